/*
 * Turns each received value into a page request, handing its a field, the captured pager state and
 * the coroutine scope to PagerScroll.dispatchScroll.
 */
package com.selterex.app.compose.screen.team.standings

import androidx.compose.foundation.pager.q_2
import com.selterex.app.compose.component.pager.PagerScroll
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.v_2
import t0.l_2

/**
 * Forwards the received scroll value to the pager, launching on [scope].
 */
internal class TeamStandingsPagerScrollLambda(
    private val pagerState: q_2,
    private val scope: v_2,
) : Lambda<Unit>(1), Function1<l_2, Unit> {
    override fun invoke(p0: l_2) {
        // Only field a is read, and it is passed on as the target page; nothing else in the value
        // is used.
        val targetPage = p0.a
        PagerScroll.dispatchScroll(pagerState = pagerState, targetPage = targetPage, scope = scope)
    }
}
