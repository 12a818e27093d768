/*
 * Draws a String in an animated content slot using a caller-supplied Modifier, color and
 * CacheStore style. Font size, weight and alignment are passed as 0L or null, and the style goes
 * in the slot that the other content classes leave null.
 */
package app.ui.scoreanim

import anim.AnimatedScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import textcore.CacheStore
import textui.Texts
import kotlin.jvm.functions.Function4

class StyledTextContent(
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val style: CacheStore,
) : Function4<AnimatedScope, String, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedScope,
        stat: String,
        composer: Composer?,
        changed: Int
    ) {
        Texts.text(
            stat,
            modifier,
            color,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            style,
            composer,
            changed shr 3 and 0b1110,
            0,
            131064,
        )
    }
}
