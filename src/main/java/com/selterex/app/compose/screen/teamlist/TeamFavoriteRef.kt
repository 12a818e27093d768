/*
 * Resolves a team id to its team, then launches a coroutine in the view model's scope that calls
 * toggleFavorite for it. An id that findTeam does not resolve returns early, and no coroutine is
 * started.
 */
package com.selterex.app.compose.screen.teamlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TeamFavoriteRef(private val viewModel: TeamListViewModel) : Function1<Int, Unit> {
    override fun invoke(teamId: Int) {
        val team = viewModel.teamListUseCase.findTeam(teamId) ?: return
        viewModel.viewModelScope.launch {
            viewModel.toggleFavorite(team)
        }
    }
}
