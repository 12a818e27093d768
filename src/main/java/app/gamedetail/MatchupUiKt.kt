/*
 * Renders the game detail matchup screen with Compose. MatchupScreen reads the view model's header
 * state and either shows an error or hands Content to ClickableContent. ClickableContent flattens
 * that Content through allItems and emits one lazy-list item per entry, each followed by a divider
 * item. Entries are routed by type to MatchupInfo, the records header and table, the pitcher row
 * or the stat section items. Records tables take column weights from buildWeights, so the header
 * and both value rows line up.
 */
package app.gamedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.ui.common.AppHelpers
import app.ui.common.ErrorState
import app.ui.common.LifecycleEffect
import app.ui.common.LocalAnalyticsDispatcher
import app.ui.common.LocalUriLauncher
import app.ui.common.ScreenContainer
import app.ui.common.resolveText
import app.ui.common.simpleClickable
import app.ui.components.HeaderRow
import app.ui.components.SectionContainer
import app.ui.table.TableDivider
import app.ui.table.TableRowBox
import app.ui.table.WeightedRow
import app.ui.table.conditionalContent
import app.ui.table.labelText
import app.ui.table.showAdvantageRow
import app.ui.text.appendSeparator
import app.ui.text.iconInlineContent
import app.ui.text.radioInlineContent
import app.ui.text.tvInlineContent
import com.scores.schedule.stats.football.nfl.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun MatchupScreen(
    viewModel: GameDetailViewModel,
    onPlayerTap: (GameOutcome2) -> Unit,
) {
    LifecycleEffect(viewModel)
    // Reads the latest value collected from the header state flow, which decides below between the
    // error state and the content list.
    val displayName = AppHelpers.collectWithLifecycle(viewModel.headerStateFlow).value
    when (displayName) {
        is TeamDisplayName -> ErrorState(resolveText(displayName.message))
        is Content -> ScreenContainer {
            ClickableContent(displayName, onPlayerTap)
        }
    }
}

@Composable
fun MatchupInfo(
    info: GameInfo,
) {
    // Optional game fields are read once into locals so the null checks below can smart-cast them.
    val radio = info.radio
    val tv = info.tv
    val weather = info.weather
    val venue = info.venue
    val tickets = info.tickets
    val textColor = LocalAppTheme.current.textColors.secondary

    Column(
        modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
    ) {
        val headline = info.headline
        // The headline is shown only when it is non-null and not blank, so an empty or
        // whitespace-only headline adds no Text.
        if (headline != null && !headline.isBlank()) {
            Text(
                text = headline,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 19.sp,
            )
        }

        // The venue line appears only for a non-blank venue, so without a venue the location and
        // tickets are not shown even when present.
        if (venue != null && !venue.isBlank()) {
            // Composition locals are read here, in composable scope, because the click lambda
            // below cannot read them itself.
            val uriLauncher = LocalUriLauncher.current
            val analyticsDispatcher = LocalAnalyticsDispatcher.current
            // Only clickable when there is a tickets link to open
            val venueModifier = if (tickets?.url != null) {
                Modifier.simpleClickable { openTickets(uriLauncher, info, analyticsDispatcher) }
            } else {
                Modifier
            }
            // Builds e.g. "Stadium, City" with the location part in semibold, then on a new line
            // the ticket icon and label.
            val venueText = buildAnnotatedString {
                append(venue)
                val location = info.location
                if (location != null) {
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(", " + location)
                    }
                }
                // The ticket label is shown whenever tickets exist, even when there is no URL and
                // the line is not clickable.
                if (tickets != null) {
                    append("\n")
                    // The "[t]" id must match the key in the inlineContent map below, or no icon
                    // is drawn.
                    appendInlineContent("[t]")
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(tickets.label)
                    }
                }
            }
            Text(
                text = venueText,
                modifier = venueModifier,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 19.sp,
                inlineContent = mapOf(
                    "[t]" to iconInlineContent(R.drawable.toolbar_ticket, "Tickets", 13.sp, textColor),
                ),
            )
        }

        // Joins weather, TV and radio into one line; the TV and radio parts each start with a
        // separator and their icon placeholder, and blank values are skipped.
        val details = buildAnnotatedString {
            if (weather != null) {
                val description = weather.description
                // The weather placeholder is added under the same condition as the weather entry
                // of the inline map below, so the two stay matched.
                if (weather.iconRes != null) {
                    appendInlineContent("weather")
                    append(" ")
                }
                if (description != null && !description.isBlank()) {
                    append(description)
                }
            }
            if (tv != null && !tv.isBlank()) {
                appendSeparator()
                appendInlineContent("tv")
                append(" " + tv)
            }
            if (radio != null && !radio.isBlank()) {
                appendSeparator()
                appendInlineContent("radio")
                append(" " + radio)
            }
        }
        // The map is mutable so the weather icon can be added only when one exists; TV and radio
        // icons are always registered, whether used or not.
        val inlineContent = mutableMapOf(
            "tv" to tvInlineContent(13.sp, LocalAppTheme.current.iconColors.muted),
            "radio" to radioInlineContent(13.sp, LocalAppTheme.current.iconColors.muted),
        )
        val weatherIcon = weather?.iconRes
        if (weatherIcon != null) {
            inlineContent["weather"] =
                iconInlineContent(weatherIcon, "", 16.5.sp, LocalAppTheme.current.iconColors.muted)
        }
        // Any appended text or placeholder makes the string non-empty, so the details Text is
        // skipped only when weather, TV and radio all add nothing.
        if (details.length > 0) {
            Text(
                text = details,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 19.sp,
                inlineContent = inlineContent,
            )
        }
    }
}

@Composable
fun ClickableContent(content: Content, onPlayerTap: (GameOutcome2) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // allItems builds a new list on each read, so it is read once and the same list serves
        // both the type checks and the look-ahead below.
        val items = content.allItems
        // Entries of types not matched here emit no item of their own but still get the divider
        // item after them.
        items.forEachIndexed { index, entry ->
            when (entry) {
                is GameInfo -> item { MatchupInfo(entry) }
                is RecordsSection -> item {
                    ScheduleHeader(entry)
                    StatTable(entry)
                }
                is PitchersRow -> item { PitcherSection(entry) }
                is StatSection -> statSectionItems(entry, onPlayerTap)
            }
            // The divider style depends on whether a pitchers row follows
            item { conditionalContent(items.getOrNull(index + 1) is PitchersRow) }
        }
    }
}

/**
 * Wraps one stat row in a table row box, with fixed font sizes for values, small text and labels.
 */
@Composable
fun StatCard(card: StatRow, onPlayerTap: (GameOutcome2) -> Unit) {
    val valueFontSize = 13.5.sp
    val labelFontSize = 12.sp
    val smallFontSize = 11.5.sp
    TableRowBox(true) {
        StatRowContent(card, onPlayerTap, 38, valueFontSize, smallFontSize, labelFontSize)
    }
}

@Composable
fun PitcherSection(row: PitchersRow) {
    TableRowBox(false) {
        // The two pitchers are drawn with opposite boolean flags on either side of the centered
        // label.
        showAdvantageRow(true, row.firstPitcher)
        labelText(Modifier.align(Alignment.Center), row.label)
        showAdvantageRow(false, row.secondPitcher)
    }
}

// The first column holds the row label; the remaining columns share the rest.
fun buildWeights(column: Int): ImmutableList<Float> {
    // For example, column = 4 gives [0.45, 1.0, 1.0, 0.8]; zero or a negative count gives an empty
    // list.
    return (0 until column).map { i ->
        when (i) {
            0 -> 0.45f
            1, 2 -> 1.0f
            else -> 0.8f
        }
    }.toImmutableList()
}

@Composable
fun ScheduleHeader(container: RecordsSection) {
    HeaderRow(
        container.entries.map { it.title }.toImmutableList(),
        buildWeights(container.entries.size + 1),
    )
}

@Composable
fun StatTable(section: RecordsSection) {
    Column {
        // The first row shows each entry's firstValue under firstLabel and the second each
        // secondValue under secondLabel, both with the header's weights.
        WeightedRow(
            section.firstLabel,
            section.entries.map { it.firstValue }.toImmutableList(),
            buildWeights(section.entries.size + 1),
        )
        TableDivider()
        WeightedRow(
            section.secondLabel,
            section.entries.map { it.secondValue }.toImmutableList(),
            buildWeights(section.entries.size + 1),
        )
    }
}

/**
 * Wraps a section header's content in the shared section container.
 */
@Composable
fun StatTableHeader(content: SectionHeader) {
    SectionContainer {
        SectionHeaderContent(content)
    }
}
