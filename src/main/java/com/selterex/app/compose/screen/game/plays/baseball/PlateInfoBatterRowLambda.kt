/*
 * Stores the BatterStats, label resource, label width and text style of one PlateInfoBatterRow
 * call. Unlike PitcherStatsRowLambda, it takes the stats object before the label resource, and it
 * replays the call on invoke.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.selterex.app.compose.screen.game.plays.BatterStats
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs PlateInfoBatterRow with the captured arguments when its scope recomposes.
internal class PlateInfoBatterRowLambda(
    val batter: BatterStats,
    val labelResource: Int,
    val labelWidth: Float,
    val labelTextStyle: TextStyle,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The captured order is kept: batter comes first, then labelResource. changed is forced
        // odd with or 1 (2 becomes 3) before w_2.X. The Int handed to invoke plays no part.
        BaseballPlayRowKt.PlateInfoBatterRow(batter, labelResource, labelWidth, labelTextStyle, composer, w_2.X(changed or 1))
    }
}
