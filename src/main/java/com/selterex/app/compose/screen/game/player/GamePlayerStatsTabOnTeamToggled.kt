/*
 * Passes a team segment choice to the bound GamePlayerStatsViewModel. It replaces the selected
 * team option in the view model's mutable state, then reparses player stats for the view model's
 * game.
 */
package com.selterex.app.compose.screen.game.player

import com.selterex.app.compose.component.segmentedbutton.SegmentedButtonOption
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to GamePlayerStatsViewModel.onTeamToggled
internal class GamePlayerStatsTabOnTeamToggled(boundReceiver: Any?) :
    FunctionReferenceImpl(1, boundReceiver, GamePlayerStatsViewModel::class.java, "onTeamToggled", "onTeamToggled(I)V", 0),
    (Int) -> Unit {

    override fun invoke(index: Int) {
        // The cast throws if the bound receiver is not a GamePlayerStatsViewModel.
        val gamePlayerStatsViewModel = receiver as GamePlayerStatsViewModel
        val state = gamePlayerStatsViewModel.state
        // Choosing the current index again does nothing, so there is no state copy and no reparse.
        if (index != state.value.teamOption.selectedIndex) {
            val mutableState = gamePlayerStatsViewModel.mutableState
            mutableState.value = mutableState.value.copy(
                teamOption = SegmentedButtonOption.select(state.value.teamOption, index)
            )
            // The new selection is stored before the reparse starts.
            gamePlayerStatsViewModel.parsePlayerStats(gamePlayerStatsViewModel.game)
        }
    }
}
