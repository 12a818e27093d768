/*
 * Looks up the tapped team by id and reports an apparel tap to the analytics tracker, passing true
 * as the second argument. An id that findTeam does not resolve returns without reporting anything.
 */
package com.selterex.app.compose.screen.teamlist

import analytics.AnalyticsTracker

internal class ApparelTapRef(private val viewModel: TeamListViewModel) : Function1<Int, Unit> {
    override fun invoke(teamId: Int) {
        val team = viewModel.teamListUseCase.findTeam(teamId) ?: return
        (viewModel.eventTracker as AnalyticsTracker).onApparelTap(team, true)
    }
}
