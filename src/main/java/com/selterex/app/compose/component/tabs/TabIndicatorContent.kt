/*
 * Supplies the tab row's indicator lambda: a 3dp Material indicator in the given colour. It is
 * positioned by pagerTabIndicatorOffset from the received tab positions and the pager state, with
 * pages mapped one-to-one to tabs.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
internal fun TabsBarIndicator(
    pagerState: PagerState,
    indicatorColor: Color
): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    TabRowDefaults.Indicator(
        modifier = Modifier.pagerTabIndicatorOffset(
            pagerState = pagerState,
            tabPositions = tabPositions,
            pageIndexMapping = IdentityPageIndexMapping
        ),
        height = 3.dp,
        color = indicatorColor
    )
}
