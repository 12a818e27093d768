/*
 * Renders an animated Digit as a one-character string: invoke converts digitChar to text and
 * passes it to Texts.text with the Composer and with the color, font size and weight fixed at
 * construction. Alignment is hard-coded to TextAlignment(3), and 0 is passed where the other
 * content classes pass bits taken from changed.
 */
package app.ui.scoreanim

import anim.AnimatedScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer
import textstyle.TextAlignment
import textui.Texts
import kotlin.jvm.functions.Function4

class DigitTextContent(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeight,
) : Function4<AnimatedScope, Digit, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedScope,
        digit: Digit,
        composer: Composer?,
        changed: Int
    ) {
        Texts.text(
            digit.digitChar.toString(),
            null,
            color,
            fontSize,
            null,
            fontWeight,
            null,
            0L,
            null,
            TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            0,
            0,
            261034,
        )
    }
}
