/*
 * Holds the InningState, modifier and the changed and default flag words of an InningRow call, and
 * replays them with whatever Composer invoke is given.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.InningState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs InningRow with the captured arguments when its scope recomposes.
internal class InningRowLambda(
    val state: InningState,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The Composer comes from the caller, but the flags do not. changed goes through or 1,
        // turning 6 into 7, then through w_2.X, while default is passed through as captured.
        BaseballPlayRowKt.InningRow(state, modifier, composer, w_2.X(changed or 1), default)
    }
}
