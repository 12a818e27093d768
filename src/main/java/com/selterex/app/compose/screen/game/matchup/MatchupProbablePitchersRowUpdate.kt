/*
 * Re-invokes MatchupProbablePitchersRow with the stored LeaderItem and stored flags, lowest bit
 * set and passed through w_2.X; the incoming Int is unused.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class MatchupProbablePitchersRowUpdate(
    private val state: LeaderItem,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        MatchupProbablePitchersRow(state, composer, w_2.X(changed or 1))
    }
}
