/*
 * Opens the detail screen for a tapped game by passing a GameDetailNavigation with its id to the
 * view model's navigation provider.
 */
package com.selterex.app.compose.screen.team.schedule

import com.selterex.app.compose.navigation.GameDetailNavigation
import com.selterex.app.provider.navigate

internal class GameTapHandler(
    private val model: TeamScheduleViewModel
) : (gameId: Int) -> Unit {

    override fun invoke(gameId: Int) {
        model.navigationProvider.navigate(
            GameDetailNavigation(
                gameId = gameId
            )
        )
    }
}
