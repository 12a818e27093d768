/*
 * Moves and resizes a tab-row indicator to follow a pager as it scrolls. The current page is
 * mapped to a tab. The indicator's width and left edge are then blended between that tab and the
 * neighbour the pager is moving toward, using the page offset fraction. The child is measured at
 * exactly that width and placed with IndicatorPlacement. With no tabs, EmptyIndicatorPlacement is
 * used at zero height.
 */
package com.selterex.app.compose.component.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.lerp
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalFoundationApi::class)
fun Modifier.pagerTabIndicatorOffset(
    tabPositions: List<TabPosition>,
    pageIndexMapping: (Int) -> Int,
    pagerState: PagerState
): Modifier =
    this.layout { measurable, constraints ->
        if (tabPositions.isEmpty()) {
            // If there are no pages, nothing to show
            layout(constraints.maxWidth, 0, placementBlock = EmptyIndicatorPlacement)
        } else {
            // A mapped index past the end falls back to the last tab.
            val currentIndex = min(tabPositions.lastIndex, pageIndexMapping(pagerState.currentPage))
            val currentTab = tabPositions[currentIndex]
            val previousTab = tabPositions.getOrNull(currentIndex - 1)
            val nextTab = tabPositions.getOrNull(currentIndex + 1)
            val fraction = pagerState.currentPageOffsetFraction
            // A positive fraction blends toward the next tab and a negative one toward the
            // previous tab; zero, or a missing neighbour, keeps the current tab. Example: fraction
            // 0.25, current tab 80dp wide at 100dp, next tab 120dp wide at 180dp gives width 90dp
            // and left edge 120dp.
            val indicatorWidth = if (fraction > 0 && nextTab != null) {
                lerp(currentTab.width, nextTab.width, fraction).roundToPx()
            } else if (fraction < 0 && previousTab != null) {
                lerp(currentTab.width, previousTab.width, -fraction).roundToPx()
            } else {
                currentTab.width.roundToPx()
            }
            val indicatorOffset = if (fraction > 0 && nextTab != null) {
                lerp(currentTab.left, nextTab.left, fraction).roundToPx()
            } else if (fraction < 0 && previousTab != null) {
                lerp(currentTab.left, previousTab.left, -fraction).roundToPx()
            } else {
                currentTab.left.roundToPx()
            }
            val placeable = measurable.measure(
                Constraints(
                    minWidth = indicatorWidth,
                    maxWidth = indicatorWidth,
                    minHeight = 0,
                    maxHeight = constraints.maxHeight
                )
            )
            // Height is at least the minimum, so the indicator sits at the bottom.
            layout(constraints.maxWidth, max(placeable.height, constraints.minHeight), placementBlock = IndicatorPlacement(placeable, indicatorOffset, constraints))
        }
    }
