/*
 * A single shared lambda object takes the Composer and change flags. When the skip check in its
 * body fails, it shows an AdView banner keyed by the "stat-leaders" string. Every argument except
 * the composer is a constant, so each call gives the same ad request.
 */
package com.selterex.app.compose.screen.statleaders

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import i1.*
import androidx.compose.runtime.p_2
import ads2.AdPlacement
import com.selterex.app.compose.component.ad.AdView
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal object StatLeadersLambda1 : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip to the end of the group when nothing changed and the composer is skipping
        if ((changed and 0xb) == 2 && (composer as o_2).C()) {
            (composer as o_2).V()
        } else {
            val composerAction = p_2.a
            // The arguments are positional. If AdView's parameters are reordered, the null, false
            // and 0.0f values will silently bind to different parameters. Only AdPlacement.Banner
            // and "stat-leaders" identify this ad.
            AdView(
                null,
                AdPlacement.Banner,
                "stat-leaders",
                false,
                false,
                0.0f,
                composer,
                432,
                57,
            )
        }
    }
}
