/*
 * Builds a tab's label composable from the TabItem's label text, at medium weight and the given
 * size. It uses the theme's selected tab text colour when the pager's current page equals this
 * tab's index, and the unselected colour otherwise.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import com.selterex.app.compose.theme.ThemeLocals

@OptIn(ExperimentalFoundationApi::class)
internal fun TabLabel(
    tab: TabItem,
    pagerState: PagerState,
    index: Int,
    fontSize: TextUnit
): @Composable () -> Unit = {
    Text(
        text = tab.label(),
        color = if (pagerState.currentPage == index) ThemeLocals.colors.current.tabTextColors.selected else ThemeLocals.colors.current.tabTextColors.unselected,
        fontWeight = FontWeight.Medium,
        fontSize = fontSize,
    )
}
