/*
 * Decides what a tap on a calendar day does, based on how many games that day holds.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.lifecycle.viewModelScope
import com.selterex.app.compose.navigation.GameDetailNavigation
import com.selterex.app.provider.navigate
import kotlinx.coroutines.launch

internal class DayTapHandler(
    private val model: TeamScheduleViewModel
) : (gameIds: List<Int>) -> Unit {

    override fun invoke(gameIds: List<Int>) {
        // An empty list matches neither branch, so nothing happens; one game opens its detail
        // screen at once, and several open the game selector in a coroutine launched in the view
        // model's scope.
        when {
            gameIds.size == 1 -> {
                val gameId = gameIds.first()

                model.navigationProvider.navigate(
                    GameDetailNavigation(
                        gameId = gameId
                    )
                )
            }
            gameIds.size > 1 -> {
                model.viewModelScope.launch {
                    model.showGameSelector(gameIds = gameIds)
                }
            }
        }
    }
}
