/*
 * Adds direction to the value of pagerState.j() and passes that target, with pagerState, to q_2.h.
 */
package com.selterex.app.compose.component.pager

import androidx.compose.foundation.pager.q_2

internal suspend fun scrollToAdjacentPage(pagerState: q_2, direction: Int) {
    val adjacentPage = pagerState.j() + direction
    q_2.h(
        pagerState,
        adjacentPage,
    )
}
