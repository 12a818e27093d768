/*
 * Draws an AnnotatedText stat in an animated content slot, passing Texts.annotatedText the color,
 * font size, weight and alignment fixed at construction along with the Composer. Unlike
 * DigitTextContent, it takes its alignment from a constructor value and derives one argument from
 * changed.
 */
package app.ui.scoreanim

import anim.AnimatedScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer
import textcore.AnnotatedText
import textstyle.TextAlignment
import textui.Texts
import kotlin.jvm.functions.Function4

class StatValueContent(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeight,
    @JvmField val alignment: Int,
) : Function4<AnimatedScope, AnnotatedText, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedScope,
        stat: AnnotatedText,
        composer: Composer?,
        changed: Int
    ) {
        Texts.annotatedText(
            stat,
            null,
            color,
            fontSize,
            fontWeight,
            0L,
            TextAlignment(alignment),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            changed shr 3 and 14,
            0,
            523178,
        )
    }
}
