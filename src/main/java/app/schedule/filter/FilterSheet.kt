/*
 * Draws the schedule filter sheet inside a caller's column: a bold title, an optional search
 * field, a scrollable list of filter entries and a dismiss button. It reads two view model flows,
 * the filter state whose items fill the list and the search state whose absence hides the field.
 * Section headers stay pinned while their rows scroll, and each row shows a check while selected.
 * A tap passes the row's item to onItemTap, which owns the toggle; FilterRow is the shared private
 * row layout.
 */
package app.schedule.filter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R

/*
 * The schedule filter sheet (Route.Sheet.ScheduleFilter) on ScheduleFilterViewModel (#23): the search field where the
 * app searches (college apps), the sections' headers pinned, the team and option rows checked while selected; a tap
 * toggles the row's filter. FilterComposables.kt is another version's sheet (its rows and view model members differ)
 * and stays out.
 */

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.FilterSheet(
    viewModel: ScheduleFilterViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    // Both flows are read as current values, so each emission recomposes the sheet with the new
    // items or search text.
    val state = viewModel.filterFlow.collectWithLifecycle().value
    val search = viewModel.searchFlow.collectWithLifecycle().value
    Text(
        stringResource(R.string.filter_show_games_for),
        Modifier.padding(18.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
    // A null search state hides the field entirely; the field shows search.search and sends every
    // keystroke to onSearch.
    if (search != null) {
        OutlinedTextField(search.search, viewModel::onSearch, Modifier.fillMaxWidth().padding(horizontal = 18.dp), singleLine = true)
    }
    // weight with fill = false lets the list shrink to its content but never push the dismiss
    // button out of the column.
    LazyColumn(Modifier.weight(1f, fill = false).fillMaxWidth()) {
        // One lazy item or sticky header is added per entry, in the order of state.items.
        state.items.forEach { entry ->
            when (entry) {
                is Header -> stickyHeader {
                    // The surfaceVariant background keeps scrolled rows from showing through the
                    // header while it is pinned.
                    Text(
                        entry.label,
                        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 18.dp, vertical = 6.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // No item keys: the list holds a row twice when the app's own teams repeat in their section.
                is TeamRow -> item {
                    // The tap sends entry.item rather than the row, so the view model toggles the
                    // filter the row stands for.
                    FilterRow(entry.teamName.displayName(false), entry.selected) { viewModel.onItemTap(entry.item) }
                }
                is app.schedule.filter.Row -> item {
                    // The entry type above is written out in full because Row alone would resolve
                    // to the imported Compose layout Row.
                    FilterRow(entry.label, entry.selected) { viewModel.onItemTap(entry.item) }
                }
            }
        }
    }
    // Aligned to the column's end; it only calls onDismiss, so closing the sheet is up to the
    // caller.
    TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End).padding(8.dp)) {
        Text(stringResource(R.string.dismiss))
    }
}

/**
 * Lays out one tappable full-width row; clickable comes before padding, so the whole padded area
 * takes taps.
 */
@Composable
private fun FilterRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width left, keeping the check icon at the right edge.
        Text(label, Modifier.weight(1f), fontSize = 16.sp)
        // The check is the only selection cue; its content description lets screen readers
        // announce the selected state.
        if (selected) Icon(Icons.Filled.Check, contentDescription = "selected", Modifier.size(20.dp))
    }
}
