/*
 * Lays out a player's details in a column. With several tabs it stacks a tab row, a divider and a
 * pager that fills the leftover height; with one tab it shows that tab's content alone. An
 * adaptive banner ad and a navigation-bar spacer always follow underneath.
 */
package app.ads.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads.banner.AdBanner
import app.ads.model.AdFormat
import app.ads.model.AdSize
import app.ui.common.Divider
import app.ui.pager.PagerTabRow
import ui.tabs.TabPager
import app.ui.theme.LocalAppColors
import com.selterex.domain.model.ads.AdScreen

/**
 * Player details inside an adaptive column: tabs with a pager when there is more than one
 * tab, otherwise the single tab directly, followed by a banner ad.
 */
@Composable
fun ColumnScope.PlayerDetailsColumn(
    state: PlayerDetailsState,
    onTeamClick: (Int) -> Unit,
    onGameClick: (Int) -> Unit
) {
    // One tab needs no tab row, and zero tabs show no content at all, only the ad below.
    if (state.tabs.size > 1) {
        // The same pager state is handed to both the tab row and the pager, and the page count is
        // read from the tab list.
        val pagerState = rememberPagerState { state.tabs.size }
        val colors = LocalAppColors.current
        PagerTabRow(
            tabs = state.tabs,
            pagerState = pagerState,
            backgroundColor = colors.tabRow.background,
            title = state.tabTitle,
            selectedColor = colors.tab.selectedContent,
            unselectedColor = colors.tab.content
        )
        Divider(thickness = 1, color = colors.divider)
        // weight(1f) gives the pager all the height left after the tab row, divider, banner and
        // spacer.
        TabPager(Modifier.fillMaxWidth().weight(1f), pagerState) { page ->
            PlayerDetailsTabContent(state.tabs[page], onTeamClick, onGameClick)
        }
    } else {
        state.tabs.firstOrNull()?.let { tab ->
            PlayerDetailsTabContent(tab, onTeamClick, onGameClick)
        }
    }
    AdBanner(
        format = AdFormat.Banner,
        size = AdSize.Adaptive,
        screen = AdScreen.PlayerDetails
    )
    // The spacer's height equals the navigation bar inset, which keeps the banner above the system
    // bar.
    Spacer(Modifier.navigationBarsPadding())
}
