/*
 * Wraps one BaseballPlayRow call by keeping its play state, modifier, divider choice and two flag
 * words, and exposing them as a Function2 over Composer and Int whose result is Unit.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.BaseballPlayState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs BaseballPlayRow with the captured arguments when its scope recomposes.
internal class BaseballPlayRowLambda(
    val state: BaseballPlayState,
    val modifier: Modifier,
    val includeDivider: Boolean,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // includeDivider and default reach BaseballPlayRow exactly as captured. Only changed is
        // adjusted, with or 1 setting bit 0 before w_2.X, so 10 becomes 11. The Int that invoke
        // receives is not used.
        BaseballPlayRowKt.BaseballPlayRow(state, modifier, includeDivider, composer, w_2.X(changed or 1), default)
    }
}
