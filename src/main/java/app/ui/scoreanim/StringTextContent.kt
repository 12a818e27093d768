/*
 * Draws a plain String stat in an animated content slot. The color, font size, weight, alignment,
 * line height and soft-wrap flag are all fixed at construction, and each invoke passes them with
 * the Composer to Texts.text, so changing any of them needs a new instance.
 */
package app.ui.scoreanim

import anim.AnimatedScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer
import textstyle.TextAlignment
import textui.Texts
import kotlin.jvm.functions.Function4

class StringTextContent(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeight,
    @JvmField val alignment: Int,
    @JvmField val lineHeight: Long,
    @JvmField val softWrap: Boolean,
) : Function4<AnimatedScope, String, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedScope,
        stat: String,
        composer: Composer?,
        changed: Int
    ) {
        Texts.text(
            stat,
            null,
            color,
            fontSize,
            null,
            fontWeight,
            null,
            0L,
            null,
            TextAlignment(alignment),
            lineHeight,
            0,
            softWrap,
            0,
            0,
            null,
            composer,
            changed shr 3 and 0b1110,
            0,
            250794,
        )
    }
}
