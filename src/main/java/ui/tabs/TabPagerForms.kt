/*
 * Provides the pager with an optional tab row. The labeled form shows nothing for no tabs and only
 * page 0 for one tab. Otherwise it shows a tab row, an optional divider and the page container,
 * all sharing one PagerState. The row chooses a scrollable or a fixed layout from the window's
 * width and the tab count. Taps animate the shared pager, and the indicator follows its current
 * page. The bare form passes straight through to PagerContainer.
 */
package ui.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.main.ui.TaskState.LocalScreenSizeHelper as LocalWindowInfo
import app.theme.ThemeProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * TabPager in the form the news screen calls: tabs that carry their own label, each tab drawn by
 * [tabContent]. As the first form: one tab shows its page without a tab row, none shows nothing.
 */
@Composable
fun <T : Labeled> TabPager(
    tabs: ImmutableList<T>,
    pagerState: PagerState,
    dividerColor: Color?,
    tabContent: @Composable (T) -> Unit,
    pageContent: @Composable (Int) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // With one tab, the pager state is never handed to a pager and page 0 fills the remaining
        // height.
        if (tabs.size == 1) {
            Box(modifier = Modifier.weight(1f)) { pageContent(0) }
        } else if (tabs.isNotEmpty()) {
            LabeledTabRow(tabs, pagerState, tabContent)
            if (dividerColor != null) {
                HorizontalDivider(thickness = 1.dp, color = dividerColor)
            }
            // weight(1f) gives the pages all the height left below the row and the divider.
            PagerContainer(Modifier.fillMaxWidth().weight(1f), pagerState) { page -> pageContent(page) }
        }
    }
}

/** TabPager in the form the player profile calls: the pages alone, its tab row drawn by the caller. */
@Composable
fun TabPager(modifier: Modifier, pagerState: PagerState, content: @Composable (Int) -> Unit) =
    PagerContainer(modifier, pagerState, content)

/** The tab row of the news form: TabIndicatorLayout's row and colours, each tab drawn by [tabContent]. */
@Composable
fun <T : Labeled> LabeledTabRow(tabs: ImmutableList<T>, pagerState: PagerState, tabContent: @Composable (T) -> Unit) {
    val palette = ThemeProvider.current
    val indicatorColor = palette.numericGrayMediumAlt
    val selectedTextColor = palette.numericDarkGraySheet
    // Pixel width divided by density gives dp. A 1080 px window at density 3 is 360 dp, which
    // counts as narrow, so four or more tabs scroll. Three or fewer tabs always use the fixed row.
    val scrollable = LocalWindowInfo.current.computeWindowMetrics()
        .let { it.bounds.width() / it.density <= 600f } && tabs.size > 3
    val coroutineScope = rememberCoroutineScope()
    // tabPositions is indexed by currentPage, so the pager must not have more pages than there are
    // tabs.
    val indicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.SecondaryIndicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
            color = indicatorColor
        )
    }
    // Every tab uses one text colour, at 60% alpha when unselected. A tap animates the pager in
    // the remembered scope, which is cancelled when the row leaves the composition.
    val tabRowTabs: @Composable () -> Unit = {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                text = { tabContent(tab) },
                selectedContentColor = selectedTextColor,
                unselectedContentColor = selectedTextColor.copy(alpha = 0.6f)
            )
        }
    }
    // With edgePadding at 0, the scrollable row starts flush with the edge, just as the fixed row
    // does.
    if (scrollable) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.height(TabHeight),
            containerColor = palette.numericLightGray,
            edgePadding = 0.dp,
            indicator = indicator,
            tabs = tabRowTabs
        )
    } else {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.height(TabHeight),
            containerColor = palette.numericLightGray,
            indicator = indicator,
            tabs = tabRowTabs
        )
    }
}
