/*
 * Builds a tabbed pager screen in Compose. TabPager chooses a layout from the tab count,
 * TabIndicatorLayout draws a fixed or scrollable tab row, and PagerContainer renders the swipeable
 * pages. The PagerState passed in is the only shared state. Swiping changes currentPage, which
 * recolors the tab text and moves the indicator, and tapping a tab starts an animated scroll on
 * that same state. The page count comes from the PagerState rather than from tabs, so the caller
 * must create it with a count equal to tabs.size.
 */
package ui.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.ui.TaskState.LocalScreenSizeHelper as LocalWindowInfo
import app.theme.ThemeProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * Default for the tabHeight parameter of TabIndicatorLayout.
 */
val TabHeight: Dp = 44.dp

@Composable
fun TabPager(tabs: ImmutableList<TabItem>, pagerState: PagerState, dividerColor: Color? = null, bottomContent: @Composable () -> Unit, pageContent: @Composable (Int) -> Unit) {
    // A single tab is shown without a tab row, no tabs leave an empty space
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // With one tab, page 0 is drawn directly, so the pager is never composed and swiping is
        // not possible.
        if (tabs.size == 1) {
            // weight(1f) gives the page all the height left after bottomContent is measured.
            Box(modifier = Modifier.weight(1f)) {
                pageContent(0)
            }
        } else if (tabs.isNotEmpty()) {
            TabIndicatorLayout(tabs, pagerState)
            if (dividerColor != null) {
                HorizontalDivider(thickness = 1.dp, color = dividerColor)
            }
            // weight(1f) makes the pager fill the space between the tab row and bottomContent.
            PagerContainer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                pagerState = pagerState,
                content = { page -> pageContent(page) }
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }
        // Composed in every branch, so it always sits at the bottom of the column.
        bottomContent()
    }
}

@Composable
fun TabItems(tabs: ImmutableList<TabItem>, fontSize: TextUnit, pagerState: PagerState, rippleColor: Color, unselectedTextColor: Color, selectedTextColor: Color, onClick: (Int) -> Unit) {
    // The position of each item in the list is its page index, and that index is what onClick
    // receives.
    tabs.forEachIndexed{ index, tab ->
        val isSelected = pagerState.currentPage == index
        // selectedContentColor only sets the ripple tint, the 20% alpha indicator color, because
        // the Text sets its own color.
        Tab(
            selected = isSelected,
            onClick = { onClick(index) },
            text = {
                Text(
                    text = tab.title,
                    fontSize = fontSize,
                    color = if (pagerState.currentPage == index) selectedTextColor else unselectedTextColor
                )
            },
            selectedContentColor = rippleColor,
        )
    }
}

@Composable
fun TabIndicatorLayout(
    tabs: ImmutableList<TabItem>,
    pagerState: PagerState,
    tabHeight: Dp = TabHeight,
    fontSize: TextUnit = 14.5.sp,
    // Enable scrolling when exceeding number of small-screen tabs
    // Always disable scrolling on large screens
    scrollable: Boolean = LocalWindowInfo.current.computeWindowMetrics().let { it.bounds.width() / it.density <= 600f } && tabs.size > 3,
    containerColor: Color = ThemeProvider.current.numericLightGray,
    indicatorColor: Color = ThemeProvider.current.numericGrayMediumAlt,
    unselectedTextColor: Color = ThemeProvider.current.numericDarkGraySheet.copy(alpha = 0.6f),
    selectedTextColor: Color = ThemeProvider.current.numericDarkGraySheet
) {
    // The scope is tied to this composition, so a running tab animation is cancelled when the row
    // leaves it.
    val coroutineScope = rememberCoroutineScope()
    val rippleColor = indicatorColor.copy(alpha = 0.2f)

    // A tap only scrolls the pager. The selected tab then follows the new currentPage.
    val onClick: (Int) -> Unit = { page ->
        coroutineScope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
    // Indexes tabPositions by currentPage, so currentPage must stay below tabs.size.
    val indicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        TabRowDefaults.SecondaryIndicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
            color = indicatorColor
        )
    }

    if (scrollable) {
        // edgePadding of 0 lets the first tab start at the row's left edge.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.height(tabHeight),
            containerColor = containerColor,
            edgePadding = 0.dp,
            indicator = indicator,
            tabs = {
                TabItems(tabs, fontSize, pagerState, rippleColor, unselectedTextColor, selectedTextColor, onClick)
            }
        )
    } else {
        // A fixed TabRow divides the full width equally among the tabs.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.height(tabHeight),
            containerColor = containerColor,
            indicator = indicator,
            tabs = {
                TabItems(tabs, fontSize, pagerState, rippleColor, unselectedTextColor, selectedTextColor, onClick)
            }
        )
    }
}

@Composable
fun PagerContainer(modifier: Modifier, pagerState: PagerState, content: @Composable (Int) -> Unit) {
    // Pages are created by HorizontalPager from the state's page count, and each page index is
    // passed straight to content.
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        content(page)
    }
}
