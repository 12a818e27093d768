/*
 * Turns a scroll delta into a pager move by handing it to scrollToPage with the pager state and
 * coroutine scope captured at construction.
 */
package com.selterex.app.compose.screen.game.player

import androidx.compose.foundation.pager.PagerState
import com.selterex.app.compose.component.pager.scrollToPage
import geometry.ScrollDelta
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

internal class GamePlayerStatsTabPageScroll(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : Lambda<Unit>(1), (ScrollDelta) -> Unit {

    override fun invoke(delta: ScrollDelta) {
        scrollToPage(pagerState, delta, scope)
    }
}
