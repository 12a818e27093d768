/*
 * Keeps the PlateInfoState, modifier and both flag words of a PlateInfoRow call, and replays them
 * as a Function2 whose only outside inputs are the Composer and an Int it ignores.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.PlateInfoState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs PlateInfoRow with the captured arguments when its scope recomposes.
internal class PlateInfoRowLambda(
    val state: PlateInfoState,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // default passes straight through. changed goes through or 1 and then w_2.X, so a captured
        // 4 is sent as the result for 5.
        BaseballPlayRowKt.PlateInfoRow(state, modifier, composer, w_2.X(changed or 1), default)
    }
}
