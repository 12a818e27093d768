/*
 * Captures the modifier, score text, scored flag and short team name of one PlayRowScoresText
 * call, and replays them through a two-argument invoke that takes a Composer and an Int.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs PlayRowScoresText with the captured arguments when its scope recomposes.
internal class PlayRowScoresTextLambda(
    val modifier: Modifier,
    val scoreText: String,
    val teamScored: Boolean,
    val teamShortName: String,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored. Only changed, with its lowest bit forced on by or 1,
        // reaches w_2.X: a captured 0 becomes 1, and an odd value stays the same.
        PlayComponentsKt.PlayRowScoresText(modifier, scoreText, teamScored, teamShortName, composer, w_2.X(changed or 1))
    }
}
