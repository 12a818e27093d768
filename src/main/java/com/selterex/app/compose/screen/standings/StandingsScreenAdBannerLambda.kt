/*
 * Draws the standings banner ad as a composable lambda: AdView with the Banner placement and the
 * "standings" tag.
 */
package com.selterex.app.compose.screen.standings

import androidx.compose.runtime.Composer
import ads2.AdPlacement
import com.selterex.app.compose.component.ad.AdView

@Suppress("FunctionNaming")
internal object StandingsScreenAdBannerLambda :
    (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // AdView is emitted again unless the masked flags equal 2 while the composer is skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            AdView(
                placement = AdPlacement.Banner,
                placementTag = "standings",
                composer = composer,
                changed = 432
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
