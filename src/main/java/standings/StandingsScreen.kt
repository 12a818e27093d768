/*
 * Renders standings as tabbed pages of tables whose value columns scroll sideways in step.
 * StandingsScreen collects the view model's loading flag and UI state, reports loading to the top
 * bar, and shows either a message or a pager with one table per tab. StandingsTable flattens each
 * section's header and team rows into lazy list items and hands one scroll state to every
 * DataCells call, so all value columns move together. Taps pass a team's id or a legend's link to
 * the callbacks.
 */
package standings

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.scoreboard.model.LegendScreenLink
import app.lifecycle.LifecycleCallbacksEffect
import app.scrolltable.ScrollableTableState
import app.scrolltable.StandingsHeader
import app.scrolltable.TextValue
import app.theme.LocalAppTheme
import app.ui.common.ScreenContainer
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle
import ui.tabs.TabPager
import app.scrolltable.Row as TableRow

/**
 * The league standings (the graph's Standings route): a page a tab (StandingsContent kind 0: the tabs' pager),
 * each a table of its sections: a header with the column titles, then the teams with their values. The team
 * columns stay in place while the values scroll sideways together; a team's row opens the team, the legend row
 * under the table its legend.
 */
@Composable
fun StandingsScreen(
    viewModel: StandingsViewModel = hiltViewModel(),
    onTopBarStateChange: (Any?) -> Unit,
    onTeamTap: (Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    LifecycleCallbacksEffect(viewModel)
    val loading by collectWithLifecycle(viewModel.loading)
    // Runs on every recomposition of this body, so the top bar is handed the current loading value
    // each time.
    onTopBarStateChange(loading)
    val uiState by collectWithLifecycle(viewModel.uiState)
    // Binding the value to a local lets the smart casts in the branches hold, which the delegated
    // property would not allow.
    when (val state = uiState) {
        is StatusMessage -> EmptyMessage(stringResource(state.message))
        is Standings -> ScreenContainer {
            // The page count is the tab count, so with no tabs the pager has no pages.
            val pagerState = rememberPagerState { state.tabs.size }
            // Each tab is titled by its label, and each page looks its tab up by index.
            TabPager(state.tabs, pagerState, null, { Text(it.label) }) { page ->
                // A page past the last tab (while the tabs change) shows nothing.
                state.tabs.getOrNull(page)?.state?.let { StandingsTable(it, onTeamTap, onLegendTap) }
            }
        }
    }
}

/** One tab's table: the rows of its sections, then the legend link. */
@Composable
fun StandingsTable(state: ScrollableTableState, onTeamTap: (Int) -> Unit, onLegendTap: (LegendScreenLink) -> Unit) {
    // The header and the team rows all draw with these colours.
    val colors = LocalAppTheme.current.colors
    // One scroll state for the whole table: every header and row passes it to DataCells, so
    // dragging the values of any row moves all columns by the same offset.
    val scroll = rememberScrollState()
    LazyColumn(Modifier.background(LocalAppTheme.current.backgroundColors.list)) {
        // Sections are flattened in order into one list; item keys come from the entries, so they
        // must be unique across the tab's sections, because LazyColumn throws on duplicate keys.
        state.sections.forEach { section ->
            section.rows.forEach { entry ->
                when (entry) {
                    is StandingsHeader -> item(key = entry.key, contentType = "header") {
                        Row(
                            Modifier.fillMaxWidth().background(LocalAppTheme.current.backgroundColors.sectionHeader)
                                .padding(start = 12.dp, top = 8.dp, bottom = 6.dp),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // DataCells is measured first at 55% of the row, and this weighted
                            // title column gets the width left over.
                            Column(Modifier.weight(1f)) {
                                // The small title sits above the label and is left out when
                                // smallTitle is null.
                                entry.smallTitle?.let { Text(it, color = colors.secondaryText, fontSize = 12.sp) }
                                Text(entry.label, color = colors.primaryText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                            }
                            // Header cells show the column titles in secondary colour and medium
                            // weight, scrolled with the rows.
                            DataCells(entry.data, scroll, colors.secondaryText, FontWeight.Medium)
                        }
                    }
                    is TableRow -> item(key = entry.key, contentType = "row") {
                        // A tap on any part of the row passes the team id held in the row's id.
                        Row(
                            Modifier.fillMaxWidth()
                                .then(entry.background?.let { Modifier.background(it) } ?: Modifier)
                                .clickable { onTeamTap(entry.id.id) }
                                .padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val standing = entry.label
                            // A null rank becomes empty text, which still takes the 24 dp column,
                            // so the names stay aligned.
                            Text(standing.order.orEmpty(), Modifier.width(24.dp), color = colors.secondaryText, fontSize = 13.sp, textAlign = TextAlign.Center)
                            // A missing logo leaves no image and no spacer, so that row's name
                            // starts further left.
                            standing.logoRes?.let {
                                Image(painterResource(it), contentDescription = null, modifier = Modifier.padding(start = 4.dp).size(24.dp))
                            }
                            // extra follows the name after a space, so "Lions" with extra "(x)"
                            // shows "Lions (x)"; favourites take the accent colour and the text is
                            // kept to one line.
                            Text(
                                standing.teamName + standing.extra?.let { " $it" }.orEmpty(),
                                Modifier.weight(1f).padding(start = 8.dp),
                                color = if (standing.favorite) LocalAppTheme.current.accents.favorite else colors.primaryText,
                                fontSize = 15.sp,
                                maxLines = 1,
                            )
                            // Row values use the primary colour and normal weight, through the
                            // same shared scroll state.
                            DataCells(entry.data, scroll, colors.primaryText, FontWeight.Normal)
                        }
                        // The divider belongs to the row's item, so it is keyed and recycled
                        // together with the row.
                        HorizontalDivider()
                    }
                }
            }
        }
        // The legend item exists only when the table has a legend link; its fixed key "legend"
        // can't clash with the "header-" and "row-" keys of the entries.
        state.legendLink?.let { legend ->
            item(key = "legend", contentType = "legend") {
                // A tap anywhere in the padded column passes the legend's link on.
                Column(Modifier.fillMaxWidth().clickable { onLegendTap(legend.link) }.padding(12.dp)) {
                    Text(legend.text, color = colors.primaryText, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    // The note line is shown only when the legend has one.
                    legend.note?.let { Text(it, color = colors.secondaryText, fontSize = 12.sp) }
                }
            }
        }
    }
}

/** The values of a header or a row, in columns of one width, all scrolled by the table's one [scroll]. */
@Composable
private fun DataCells(values: List<*>, scroll: ScrollState, color: androidx.compose.ui.graphics.Color, weight: FontWeight) {
    // The cells take 55% of the parent's width and scroll when their 48 dp columns overflow it;
    // for example, 8 values need 384 dp.
    Row(Modifier.fillMaxWidth(0.55f).horizontalScroll(scroll)) {
        // A TextValue shows its text, any other value shows its toString(), and a null shows
        // "null".
        values.forEach { value ->
            Text(
                (value as? TextValue)?.value ?: value.toString(),
                Modifier.width(48.dp),
                color = color,
                fontSize = 14.sp,
                fontWeight = weight,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
