/*
 * Keeps a PitchState, a modifier and the changed and default words of a PitchRow call as fields,
 * so invoke can run the row again with identical inputs.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.PitchState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs PitchRow with the captured arguments when its scope recomposes.
internal class PitchRowLambda(
    val state: PitchState,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // default is forwarded unchanged. changed has its low bit forced by or 1 before w_2.X, so
        // 0 becomes 1 and 3 stays 3. The flags passed to invoke are ignored.
        BaseballPlayRowKt.PitchRow(state, modifier, composer, w_2.X(changed or 1), default)
    }
}
