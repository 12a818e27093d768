/*
 * Adapts a pager state and coroutine scope into an (Offset) -> Unit callback that forwards each
 * offset to the scrollToPage extension using that scope.
 */
package com.selterex.app.compose.screen.team.playerstats

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import com.selterex.app.compose.component.pager.scrollToPage
import kotlinx.coroutines.CoroutineScope

class TeamPlayerStatsTabScrollHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : (Offset) -> Unit {

    override fun invoke(pageAndScroll: Offset) {
        pagerState.scrollToPage(pageAndScroll, scope)
    }
}
