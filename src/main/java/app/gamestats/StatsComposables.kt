/*
 * Builds the game stats screen in Compose. showScreen reads the view model's stats state and
 * button bar state and passes them to showState. showState always draws a card holding the button
 * bar, then picks the body by the state's subtype: an error message, a StatsView fed by GameStats,
 * or the loaded player stats built by showLoadedState. showComparisonTable measures the first cell
 * of the home and away rows so that the header and both body rows share one fixed label column.
 * showLabeledList renders "label: value" lines with a highlight mode.
 */
package app.gamestats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttonbar.ButtonBar
import app.callback.ButtonBarState
import app.card.StatsCard
import app.common.collectState
import app.error.ErrorMessage
import app.screen.LocalScreenSizeHelper
import app.statsrow.RowDivider
import app.statsrow.TableCell
import app.statsrow.TableRow
import app.statstable.TableDivider
import app.statstable.TableHeaderCell
import app.statstable.TableHeaderRow
import app.statstable.rememberColumnLayout
import app.statstable.rememberSectionSelection
import app.statsview.StatsView
import app.theme.LocalAppTheme
import kotlinx.collections.immutable.ImmutableList

@Composable
fun showLegendItem(
    buttonBarState: ButtonBarState?,
    onClick: (Int) -> Unit
) {
    // When there is no button bar state the function returns before drawing anything, but
    // showState still draws the surrounding card.
    val tabs = buttonBarState ?: return
    // Large screens get extra horizontal inset around the bar.
    ButtonBar(
        Modifier.padding(vertical = 10.dp)
            .then(
                if (LocalScreenSizeHelper.current.isLargeScreen)
                    Modifier.padding(horizontal = 64.dp)
                else
                    Modifier
            ),
        tabs,
        onClick
    )
}

/**
 * The first cell is the fixed-width, start-aligned label without a divider. Every later cell gets
 * an equal weight of the remaining width. With three cells, cells 1 and 2 each take half of the
 * width left after labelWidth.
 */
@Composable
fun showBorderedBox(cells: ImmutableList<StatCell>, labelWidth: Dp) {
    TableRow(false) {
        cells.forEachIndexed { index, cell ->
            TableCell(
                modifier = if (index == 0) Modifier.width(labelWidth) else Modifier.weight(1f),
                text = cell.text,
                textAlign = if (index == 0) TextAlign.Start else TextAlign.Center,
                fontWeight = if (cell.highlighted) FontWeight.x else FontWeight.d,
                showDivider = index != 0
            )
        }
    }
}

@Composable
fun showComparisonTable(table: StatsTable) {
    val awayRow = table.awayRow
    val homeRow = table.homeRow
    // The measurer is used only to read text sizes. 500 is its layout cache size.
    val measurer = rememberTextMeasurer(500)
    // The label column is as wide as the widest first cell of both rows, plus a small gap.
    val labelWidth = listOfNotNull(homeRow.firstOrNull()?.text, awayRow.firstOrNull()?.text)
        .map { label ->
            with(LocalDensity.current) {
                // The pixel width is converted to Dp with the current density. For example, labels
                // of 40dp and 52dp give a labelWidth of 52 + 8 = 60dp.
                measurer.measure(AnnotatedString(label), TextStyle(fontSize = 14.sp)).size.width.toDp()
            }
        }
        .max() + 8.dp
    Column {
        TableDivider(emphasized = true)
        // Header column 0 uses the same labelWidth as the body rows, so header and body columns
        // line up.
        TableHeaderRow(Modifier.fillMaxWidth(1f)) {
            table.columns.forEachIndexed { index, cell ->
                TableHeaderCell(
                    if (index == 0) Modifier.width(labelWidth) else Modifier.weight(1f),
                    cell.text,
                    TextAlign.Center,
                    if (cell.highlighted) FontWeight.x else FontWeight.d
                )
            }
        }
        // The home row is drawn above the away row, with a RowDivider between them.
        showBorderedBox(homeRow, labelWidth)
        RowDivider()
        showBorderedBox(awayRow, labelWidth)
    }
}

@Composable
fun showClickableBox(state: GameStats) {
    // Each onUpdate hands the StatsView to state.applyTo, so the view's content comes from the
    // GameStats object alone.
    StatsView(modifier = Modifier.fillMaxSize(), onUpdate = { view -> state.applyTo(view) })
}

@Composable
fun showState(
    state: ScreenState,
    buttonBarState: ButtonBarState?,
    onToggle: (Int) -> Unit,
    onPlayerTap: (String) -> Unit,
    onLegendTap: (String) -> Unit
) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        StatsCard {
            showLegendItem(buttonBarState, onToggle)
        }
        // Only the GameStats branch is wrapped in a card here. A Message is shown bare, and
        // showLoadedState draws its own card.
        when (state) {
            is Message -> ErrorMessage(state.message)
            is GameStats -> StatsCard {
                showClickableBox(state)
            }
            is PlayerStats2 -> showLoadedState(state, onPlayerTap, onLegendTap)
        }
    }
}

@Composable
fun showScreen(viewModel: GameStatsViewModel, onPlayerTap: (String) -> Unit, onLegendTap: (String) -> Unit) {
    // Both values are read fresh on each composition and passed down, so showScreen keeps no state
    // of its own.
    val state = viewModel.statsState.collectState().value
    val buttonBarState = viewModel.buttonBarState.collectState().value
    // viewModel::onToggle becomes the button bar's click handler through showLegendItem.
    showState(state, buttonBarState, viewModel::onToggle, onPlayerTap, onLegendTap)
}

@Composable
fun showLabeledList(list: List<ListItem>, highlighted: Boolean) {
    Column(Modifier.padding(horizontal = 18.dp, vertical = 12.dp)) {
        list.forEachIndexed { index, item ->
            val text = buildAnnotatedString {
                // The highlighted flag swaps the weights: the label gets FontWeight.d and the
                // value gets FontWeight.c in the accent colour. When not highlighted, the label
                // gets FontWeight.x and the value gets FontWeight.d in the secondary colour.
                withStyle(SpanStyle(fontWeight = if (highlighted) FontWeight.d else FontWeight.x)) {
                    append("${item.label}: ")
                }
                val valueColor = if (highlighted) {
                    LocalAppTheme.current.text.accent
                } else {
                    LocalAppTheme.current.text.secondary
                }
                withStyle(SpanStyle(color = valueColor, fontWeight = if (highlighted) FontWeight.c else FontWeight.d)) {
                    append(item.value)
                }
            }
            Text(
                text = text,
                color = LocalAppTheme.current.text.secondary,
                fontSize = 14.sp,
                lineHeight = 19.sp
            )
            // Spacers go only between items, so three items get two 6dp gaps and none after the
            // last.
            if (index != list.lastIndex) Spacer(Modifier.height(6.dp))
        }
    }
}

@Composable
fun showLoadedState(state: PlayerStats2, onPlayerTap: (String) -> Unit, onLegendTap: (String) -> Unit) {
    val textMeasurer = rememberTextMeasurer(700)
    val screenSize = LocalScreenSizeHelper.current
    val scope = rememberCoroutineScope()
    // The coroutine scope is created here and handed to the selection helper, which receives the
    // headers and sections.
    val selection = rememberSectionSelection(state.headers, state.sections, scope)
    // The column layout is measured from the sections with a 700-entry cache measurer and depends
    // on the current screen size.
    val layout = rememberColumnLayout(state.sections, textMeasurer, screenSize)
    StatsCard(0.dp) {
        LoadedStatsContent(layout, selection, onPlayerTap, state, onLegendTap)
    }
}
