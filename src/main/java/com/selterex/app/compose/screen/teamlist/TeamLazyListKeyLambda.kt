/*
 * Supplies each lazy list row's key as its item's teamId, so rows are tracked by team rather than
 * by position.
 */
package com.selterex.app.compose.screen.teamlist

import app.teamlist.TeamListState

internal class TeamLazyListKeyLambda(
    private val state: TeamListState,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = state.items[index].teamId
}
