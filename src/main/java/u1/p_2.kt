package u1

import androidx.compose.ui.Modifier

/** Minified name of Modifier's companion: `b` is the empty Modifier. */
object p_2 {
    @JvmField
    val b: Modifier = Modifier
}
