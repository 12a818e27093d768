/*
 * Stores every argument of one PlayRowScores call (scope, both scores, both names and
 * homeTeamScored) as fields, and exposes them as a two-argument function of Composer and Int, so
 * the call can be made again with the same values.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs PlayRowScores with the captured arguments when its scope recomposes.
internal class PlayRowScoresLambda(
    val scope: r0_2,
    val awayScore: Int,
    val homeScore: Int,
    val awayName: String,
    val homeName: String,
    val homeTeamScored: Boolean,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The Int given to invoke is not read. The flags come from the captured changed value with
        // bit 0 set before w_2.X receives them, so a captured 4 is passed as 5.
        PlayComponentsKt.PlayRowScores(scope, awayScore, homeScore, awayName, homeName, homeTeamScored, composer, w_2.X(changed or 1))
    }
}
