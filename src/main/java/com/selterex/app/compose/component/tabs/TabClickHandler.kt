/*
 * Click handler that launches, in the given scope, an animated pager scroll to the clicked tab's
 * page.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal fun TabClickHandler(pagerState: PagerState, scope: CoroutineScope): (Int) -> Unit = { index ->
    scope.launch { pagerState.animateScrollToPage(index) }
}
