package androidx.compose.runtime

/** Minified name of Composer's companion: `a` is Composer.Empty, the marker of an unset remembered slot. */
object p_2 {
    @JvmField
    val a: Any = Composer.Empty
}
