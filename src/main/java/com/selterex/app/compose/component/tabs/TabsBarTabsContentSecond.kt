/*
 * Builds the same lambda as TabRowTabs under a scrollable-row name: tabs, font size, pager state
 * and click callback all go to Tabs unchanged.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

import scores.ScoreList

@OptIn(ExperimentalFoundationApi::class)
internal fun ScrollableTabRowTabs(
    tabs: ScoreList,
    fontSize: TextUnit,
    pagerState: PagerState,
    onTabClick: (Int) -> Unit
): @Composable () -> Unit = {
    Tabs(
        tabs = tabs,
        fontSize = fontSize,
        pagerState = pagerState,
        onClick = onTabClick
    )
}
