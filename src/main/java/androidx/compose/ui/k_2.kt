package androidx.compose.ui

/** Minified name of Modifier's companion: `c` is the empty Modifier. */
object k_2 {
    @JvmField
    val c: Modifier = Modifier
}
