/*
 * Forwards the selected index it receives unchanged to viewModel.onTeamToggled.
 */
package com.selterex.app.compose.screen.game.lineup

internal class GameLineupTabOnTeamToggled(
    @JvmField
    var viewModel: GameLineupViewModel) : Function1<Int, Unit> {

    override fun invoke(selectedIndex: Int) {
        viewModel.onTeamToggled(selectedIndex)
    }
}
