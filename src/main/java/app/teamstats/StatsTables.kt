/*
 * Draws the team stats screen as a scrolling table with Jetpack Compose. drawScreen reads the view
 * model's state, and once it is a Content, drawContent emits one header item for every section and
 * then one item per row. drawHeader and drawRow share one column layout so that headers and values
 * line up. The layout is a weighted label column that takes the remaining width, then a
 * fixed-width team column, then an opponent column only when the section has opponent stats. The
 * shared horizontal padding keeps both kinds of line aligned at the edges.
 */
package app.teamstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.LifecycleCallbacksEffect
import app.theme.LocalAppColors
import app.ui.cells.TableHeaderText
import app.ui.list.StatsLazyColumn
import app.ui.surface.ScreenSurface
import app.ui.text.TableLabelText
import app.ui.text.TableValueText
import app.ui.text.statText
import com.scores.schedule.stats.football.nfl.R

private const val COLUMN_LABEL_WEIGHT = 1f
private const val HEADER_VERTICAL_PADDING = 7f
private const val ROW_HORIZONTAL_PADDING = 16f

// Width of each stat value column (team and opponent).
val columnWidth = 76.dp

/**
 * The opponent heading appears only when hasOpponentStats is true, which matches the columns
 * drawRow lays out for the same section.
 */
@Composable
internal fun drawHeader(header: Header, hasOpponentStats: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surface.tableHeader)
            .padding(horizontal = ROW_HORIZONTAL_PADDING.dp, vertical = HEADER_VERTICAL_PADDING.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label takes all width left after the fixed columns, and the 6 dp end gap keeps it
        // off the team column.
        TableHeaderText(
            modifier = Modifier
                .weight(COLUMN_LABEL_WEIGHT)
                .padding(end = 6.dp),
            text = header.label,
            textAlign = TextAlign.Start
        )
        // This heading sits over the team values; the view model passes an empty shortName when
        // the section has no opponent stats.
        TableHeaderText(
            modifier = Modifier.width(columnWidth),
            text = header.shortName
        )
        // Without opponent stats the header has two columns, matching its rows.
        if (hasOpponentStats) {
            TableHeaderText(
                modifier = Modifier.width(columnWidth),
                text = stringResource(R.string.stats_label_opponent_short)
            )
        }
    }
}

/**
 * Multiline rows use 6 dp vertical padding rather than 8 dp, which offsets the taller text inside
 * them.
 */
@Composable
internal fun drawRow(row: Row, hasOpponentStats: Boolean, multiline: Boolean) {
    val horizontalPadding = ROW_HORIZONTAL_PADDING
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp, vertical = if (multiline) 6.dp else 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indented rows get an extra 20 dp start inset and the secondary colour, which sets them
        // off from unindented rows.
        TableLabelText(
            modifier = Modifier
                .padding(end = 6.dp)
                .then(if (row.indent) Modifier.padding(start = 20.dp) else Modifier)
                .weight(COLUMN_LABEL_WEIGHT),
            text = row.label,
            textAlign = TextAlign.Start,
            color = if (row.indent) {
                LocalAppColors.current.text.secondary
            } else {
                LocalAppColors.current.text.primary
            }
        )
        // statText gets the value, its extra text and the secondary colour to use for the extra
        // part.
        TableValueText(
            modifier = Modifier.width(columnWidth),
            text = statText(row.stat, row.statExtra, LocalAppColors.current.text.secondary)
        )
        // Opponent cells appear only in sections whose header also shows the opponent column, so
        // every row keeps the header's column count.
        if (hasOpponentStats) {
            TableValueText(
                modifier = Modifier.width(columnWidth),
                text = statText(row.opponentStat, row.opponentStatExtra, LocalAppColors.current.text.secondary)
            )
        }
    }
}

/**
 * Flattens the sections into one lazy list in section order, with a header item and then the row
 * items. onScroll goes to StatsLazyColumn unchanged.
 */
@Composable
internal fun drawContent(state: Content, onScroll: (Boolean) -> Unit) {
    StatsLazyColumn(onScroll = onScroll) {
        state.sections.forEach { section ->
            item {
                drawHeader(section.header, section.hasOpponentStats)
            }
            items(section.rows) { row ->
                drawRow(row, section.hasOpponentStats, section.multiline)
            }
        }
    }
}

/**
 * The view model comes from Hilt unless a caller passes one in.
 */
@Composable
internal fun drawScreen(
    viewModel: TeamStatsViewModel = hiltViewModel(),
    onScroll: (Boolean) -> Unit
) {
    // The view model implements LifecycleCallbacks, so pausing and resuming the screen can cancel
    // and restart its load.
    LifecycleCallbacksEffect(viewModel)
    val state = viewModel.emptyMessageFlow.collectAsState().value
    ScreenSurface {
        // The starting TaskState and any other non-Content state leave the surface empty until the
        // first Content arrives.
        if (state is Content) {
            drawContent(state, onScroll)
        }
    }
}
