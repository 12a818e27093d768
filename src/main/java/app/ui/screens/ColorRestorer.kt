package app.ui.screens

import graphics.ColorValue
import graphics.Colors

// Turns a saved value back into a color: false means unspecified, otherwise an ARGB int.
object ColorRestorer : (Any?) -> Any? {
    /**
     * Any value other than false must be an Int, or the cast throws. True is not accepted either.
     */
    override fun invoke(value: Any?): Any? {
        if (value == false) {
            val unspecified = ColorValue.UNSPECIFIED
            return ColorValue(unspecified)
        }
        val argb = Colors.fromArgb(value as Int)
        return ColorValue(argb)
    }
}
