/*
 * Keeps the state, the scroll callback and the changed flags, so the state overload of
 * TeamRosterTab can be called again with the same arguments on recomposition.
 */
package com.selterex.app.compose.screen.team.roster

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Recomposition restart lambda for the state overload of TeamRosterTab.
internal class TeamRosterTabKtTeamRosterTab5(
    private val state: RosterUiState,
    private val onScroll: (Any?) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        // changed has its lowest bit set before it is passed on, so 2 becomes 3.
        RosterScreenKt.TeamRosterTab(state, onScroll, composer, w_2.X(changed or 1))
    }

}
