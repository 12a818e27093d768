/*
 * Turns a ScrollDelta from a tab tap into a pager move by passing it, with the held PagerState and
 * CoroutineScope, to scrollToPage.
 */
package com.selterex.app.compose.screen.standings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import com.selterex.app.compose.component.pager.scrollToPage
import kotlinx.coroutines.CoroutineScope
import scroll.ScrollDelta

@Suppress("FunctionNaming")
@OptIn(ExperimentalFoundationApi::class)
internal class StandingsScreenPagerTapLambda(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (ScrollDelta) -> Unit {
    override fun invoke(delta: ScrollDelta) = scrollToPage(pagerState, delta, scope)
}
