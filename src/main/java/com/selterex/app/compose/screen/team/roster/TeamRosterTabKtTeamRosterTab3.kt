/*
 * Keeps the view model, the scroll callback and both flag words, so the view model overload of
 * TeamRosterTab can be run again with the same arguments.
 */
package com.selterex.app.compose.screen.team.roster

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Recomposition restart lambda for the view model overload of TeamRosterTab.
internal class TeamRosterTabKtTeamRosterTab3(
    private val viewModel: TeamRosterViewModel,
    private val onScroll: (Any?) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        // default is passed through as stored, while changed gets its lowest bit set, so 4 becomes
        // 5.
        RosterScreenKt.TeamRosterTab(viewModel, onScroll, composer, w_2.X(changed or 1), default)
    }

}
