/*
 * Draws the legend sheet from the view model's state flow. legendPanel reads the state through
 * collectWithLifecycle and hands a loaded LegendState to legendRow, which lays out every section
 * in one scrolling column. Each new state the flow emits recomposes the sheet.
 */
package legendui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.legend.LegendState
import app.legend.LegendViewModel
import app.util.collectWithLifecycle

/**
 * The Legend sheet: [legendPanel] follows the view model's state and, once a legend has loaded, draws it with
 * [legendRow]: each section's title, then its entries (abbreviation and meaning), then the fallback text if any.
 * (The tree's restart lambdas, DispatchLambda kinds 8 and 9, name these two with their state and view model.)
 */
internal object LegendComposables {
    @Composable
    fun legendPanel(viewModel: LegendViewModel) {
        // Nothing is drawn until the legend has loaded (null state).
        viewModel.uiState.collectWithLifecycle().value?.let { legendRow(it) }
    }

    @Composable
    fun legendRow(state: LegendState) {
        // The column scrolls as a whole rather than lazily, so every entry is composed at once.
        // Because the padding comes after verticalScroll, it pads the content that scrolls.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            for (section in state.sections) {
                Text(section.label, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
                for (item in section.items) {
                    Row(Modifier.padding(vertical = 2.dp)) {
                        // Each row sizes to its own label, so the meanings do not line up in a
                        // column; the end padding only keeps a gap after the abbreviation.
                        Text(item.label, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(end = 12.dp))
                        Text(item.description)
                    }
                }
            }
            // The text follows the sections even when sections exist; a null value adds nothing.
            state.emptyText?.let { Text(it) }
        }
    }
}
