/*
 * Re-invokes MatchupProbablePitchersHeader with the stored item and stored flags, with the lowest
 * bit set and passed through w_2.X; the incoming Int is ignored.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

internal class MatchupProbablePitchersHeaderUpdate(
    private val state: SubHeaderItem,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        MatchupProbablePitchersHeader(state, composer, w_2.X(changed or 1))
    }
}
