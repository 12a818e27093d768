package p3

import androidx.compose.ui.text.style.TextDecoration

/** TextDecoration's constants: [b] None. */
object l_2 {
    @JvmField
    val b: TextDecoration = TextDecoration.None
}
