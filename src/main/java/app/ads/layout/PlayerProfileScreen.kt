/*
 * Builds the player profile screen in Compose. PlayerProfile collects two view-model flows, passes
 * a top-bar state up to its caller, and shows either an error or the profile content. The content
 * has a coloured header with the name and headline stats, with tabs below it. renderProfileSection
 * sends each tab section, by type, to either a two-column bio list or a scrollable stats table.
 * The game and legend tap callbacks pass unchanged from PlayerProfile down to the stats table.
 */
package app.ads.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.schedule.items.PlayerState
import app.scoreboard.model.LegendScreenLink
import app.tablestats.LocalTableStyle
import app.tablestats.rememberColumnWidths
import app.tablestats.rememberTableScrollState
import app.tablestats.statsTable
import app.theme.ThemeProvider
import app.ui.message.EmptyMessage
import app.ui.compose.ErrorMessage
import app.ui.compose.ProfileTabs
import app.ui.compose.StackedContent
import app.ui.compose.measureTextWidth
import app.util.LifecycleEffect
import app.util.collectWithLifecycle

@Composable
fun renderBio(bio: Bio) {
    // An empty list ends here with a message. The else branch can therefore call maxOf, which
    // throws on an empty collection.
    if (bio.stats.isEmpty()) {
        EmptyMessage(text = "Player bio information is currently not available.")
    } else {
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        // Widest label decides the width of the label column
        val maxLabelSize = remember(bio.stats) {
            bio.stats.maxOf { measureTextWidth(textMeasurer, density, it.label, TextStyle(fontSize = 15.sp)) }
        }

        Box(
            modifier = Modifier.fillMaxWidth()
                .background(ThemeProvider.current.surfaceAlt)
                .padding(horizontal = 18.dp),
        ) {
            StackedContent {
                bio.stats.forEach { stat ->
                    Row {
                        // Every label gets the same width, so the values line up in a single
                        // column after the longest label.
                        Text(text = stat.label, modifier = Modifier.width(maxLabelSize))
                        Text(text = stat.stat, fontSize = 15.sp)
                    }
                }
            }
        }
    }
}

@Composable
fun renderHeaderRow(modifier: Modifier, bgColor: Color, headerInfo: HeaderInfo) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(bgColor),
    ) {
        // With zero spacing, the first name, last name and stats row stack tightly inside the
        // fixed-height header.
        StackedContent(spacing = 0.dp) {
            Text(text = headerInfo.firstName, color = Color.White, fontSize = 12.5.sp)
            Text(text = headerInfo.lastName, color = Color.White, fontSize = 15.sp)
            // When headerStats is null, no stats row is drawn. An empty list still adds a Row, but
            // it shows nothing.
            headerInfo.headerStats?.let { stats ->
                Row {
                    stats.forEach { stat -> renderStatRow(stat = stat) }
                }
            }
        }
    }
}

@Composable
fun renderProfileContent(
    content: Content,
    onGameTap: (Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    Column {
        renderHeaderRow(
            modifier = Modifier.height(if (content.isTall) 170.dp else 156.dp),
            bgColor = content.headerColor,
            headerInfo = content.headerInfo,
        )
        ProfileTabs(selectedIndex = 0) {
            // Each tab section goes through renderProfileSection, which chooses the renderer by
            // the section's type.
            content.tabs.forEach { section ->
                renderProfileSection(section, onGameTap, onLegendTap)
            }
        }
    }
}

@Composable
fun PlayerProfile(
    viewModel: PlayerDetailViewModel = hiltViewModel(),
    onTopBarStateChange: (PlayerState) -> Unit,
    onGameTap: (Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    LifecycleEffect(viewModel)

    // The flow named title supplies the Failure or Content state. The flow named uiState supplies
    // the title, refresh flag and seasonId for the top bar.
    val uiState by viewModel.title.collectWithLifecycle()
    val toolbar by viewModel.uiState.collectWithLifecycle()
    // seasonId is passed as it is to Color to make the top-bar colour.
    val topBarState = PlayerState(toolbar.title, toolbar.isRefreshing, Color(toolbar.seasonId))

    // This call runs each time this function composes, so the caller gets a new PlayerState after
    // every change to either flow.
    onTopBarStateChange(topBarState)

    when (val state = uiState) {
        is Failure -> ErrorMessage(state.error)
        is Content -> renderProfileContent(
            content = state,
            onGameTap = onGameTap,
            onLegendTap = onLegendTap,
        )
    }
}

@Composable
fun renderStats(
    stats: Stats,
    onGameTap: (Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    // A cache size of 500 lets many cell strings keep their measurements while the column widths
    // are computed.
    val textMeasurer = rememberTextMeasurer(cacheSize = 500)
    val tableStyle = LocalTableStyle.current
    val scope = rememberCoroutineScope()
    // The scroll state is keyed on the stats label and sections, so a different stats tab gets its
    // own state.
    val scrollState = rememberTableScrollState(stats.label, stats.sections, scope)
    val columnWidths = rememberColumnWidths(stats.sections, textMeasurer, tableStyle)

    LazyColumn(
        modifier = Modifier.fillMaxWidth()
            .background(ThemeProvider.current.surfaceAlt),
    ) {
        // statsTable runs in the LazyColumn's item scope and supplies all of the table rows from
        // the precomputed column widths.
        statsTable(
            columnWidths = columnWidths,
            stats = stats,
            onLegendTap = onLegendTap,
            scrollState = scrollState,
            onGameTap = onGameTap,
        )
    }
}

@Composable
fun renderStatRow(stat: Stat) {
    // The 18dp end padding separates each label and value pair from the next one in the header's
    // horizontal Row.
    Column(modifier = Modifier.padding(end = 18.dp)) {
        Text(
            text = stat.label,
            color = Color.White,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 9.sp,
        )
        Text(
            text = stat.stat,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun renderProfileSection(
    section: CompositeMarker,
    onGameTap: (Int) -> Unit,
    onLegendTap: (LegendScreenLink) -> Unit,
) {
    // A section that is neither Bio nor Stats produces nothing here.
    when (section) {
        is Bio -> renderBio(section)
        is Stats -> renderStats(section, onGameTap, onLegendTap)
    }
}
