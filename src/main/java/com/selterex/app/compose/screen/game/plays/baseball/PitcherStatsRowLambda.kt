/*
 * Captures a label resource, a PitcherStats2 value, a label width and a TextStyle from a
 * PitcherStatsRow call, and reissues that call through a two-argument invoke. The argument order
 * here differs from PlateInfoBatterRowLambda, because the label resource comes first.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.selterex.app.compose.screen.game.plays.PitcherStats2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs PitcherStatsRow with the captured arguments when its scope recomposes.
internal class PitcherStatsRowLambda(
    val labelResource: Int,
    val pitcher: PitcherStats2,
    val labelWidth: Float,
    val labelTextStyle: TextStyle,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Arguments go out in the same order they were captured. Only changed is modified: bit 0
        // is set before w_2.X, so 14 becomes 15, and the flags argument of invoke is not read.
        BaseballPlayRowKt.PitcherStatsRow(labelResource, pitcher, labelWidth, labelTextStyle, composer, w_2.X(changed or 1))
    }
}
