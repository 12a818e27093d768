/*
 * Turns the stat leaders' state into screens. StatLeadersScreen pages through the sections with a
 * horizontal pager. For each section that has content it calls StatLeadersList, which maps every
 * Item to lazy-list entries by the item's kind. Both functions run their bodies with the caller's
 * Composer through inComposer; row taps report the team id and row type, and footer taps report
 * the section and filter indexes.
 */
package com.selterex.app.compose.screen.statleaders

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item
import com.selterex.app.compose.screen.statleaders.components.StatLeaderBigHeader
import com.selterex.app.compose.screen.statleaders.components.StatLeaderHeader
import com.selterex.app.compose.screen.statleaders.components.StatLeaderRow
import kotlinx.collections.immutable.ImmutableList

/*
 * The stat leaders' list and screen of this generation, in the compiled form their restart lambdas call
 * (arguments, the composer, the changed flags, then the defaults mask where there is one).
 */

@Suppress("UNCHECKED_CAST")
private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * A section's list: the big header, the column header (sticky when asked), the rows with a divider between
 * two rows, the footer linking to the full list (its section and filter).
 */
@OptIn(ExperimentalFoundationApi::class)
fun StatLeadersList(
    modifier: Modifier?,
    items: ImmutableList<Item>,
    showingImage: Boolean,
    stickyHeaders: Boolean,
    onRowTap: (Int, Item.Type) -> Unit,
    onViewMoreTap: (Int, Int) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = inComposer(composer) {
    // A null modifier falls back to Modifier.
    LazyColumn((modifier ?: Modifier).fillMaxSize()) {
        // The index is kept so that a row can look at the item after it.
        items.forEachIndexed { i, item ->
            when (item) {
                is Item.BigHeader -> item(key = item.key, contentType = "big-header") { StatLeaderBigHeader(item) }
                is Item.Header -> {
                    // A sticky header stays pinned at the top while its section's rows scroll
                    // under it, until the next header pushes it off.
                    if (stickyHeaders) {
                        stickyHeader(key = item.key, contentType = "sticky-header") { StatLeaderHeader(item, showingImage) }
                    } else {
                        item(key = item.key, contentType = "header") { StatLeaderHeader(item, showingImage) }
                    }
                }
                is Item.Footer -> item(key = item.key, contentType = "footer") {
                    // The footer is drawn inline here, and its tap reports the footer's section
                    // and filter indexes.
                    Text(
                        stringResource(R.string.stat_leaders_view_more),
                        Modifier.fillMaxWidth().clickable { onViewMoreTap(item.sectionIndex, item.filterIndex) }.padding(12.dp),
                        color = LocalAppColors.current.text.accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
                is Item.Row -> {
                    // Rows are keyed by id, so two rows with the same id make the lazy column
                    // throw.
                    item(key = item.key, contentType = "row") { StatLeaderRow(item, showingImage, onRowTap) }
                    // A divider goes only between two consecutive rows; for example, Header, Row,
                    // Row, Footer gives one divider, after the first row.
                    if (items.getOrNull(i + 1) is Item.Row) {
                        // Dividers have no key, so the list keys them by position.
                        item(contentType = "divider") { HorizontalDivider(color = LocalAppColors.current.background.divider) }
                    }
                }
            }
        }
    }
}

/** The screen: a page a section (filter), each its list; a section without content yet shows nothing. */
fun StatLeadersScreen(
    state: StatLeadersState,
    onRowTap: (Int, Item.Type) -> Unit,
    onViewMoreTap: (Int, Int) -> Unit,
    composer: Composer,
    changed: Int,
) = inComposer(composer) {
    // The count lambda reads sections each time, so the page count follows the state's sections.
    val pagerState = rememberPagerState(pageCount = { state.sections.size })
    HorizontalPager(pagerState, Modifier.fillMaxSize().background(LocalAppColors.current.background.primary)) { page ->
        val content = state.sections.getOrNull(page)?.content
        // A section whose content is null composes nothing, and the page's background shows
        // through.
        if (content != null) {
            // No modifier is passed, so the list fills the page, and sticky headers are on for
            // every page.
            StatLeadersList(null, content.items, content.showingImage, true, onRowTap, onViewMoreTap, currentComposer, 0, 1)
        }
    }
}
