/*
 * Wraps Tabs in a composable lambda for a tab row's content, forwarding the tabs, font size, pager
 * state and click callback unchanged.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

import scores.ScoreList

@OptIn(ExperimentalFoundationApi::class)
internal fun TabRowTabs(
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
