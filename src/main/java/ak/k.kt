/*
 * Builds lazy-list item content for settings pickers and for a baseball play row. The picker
 * overload casts its untyped view model and row by kind and lays them out through PickerRow. On a
 * tap it records the choice and then calls onSelected. The play overload fills tk.PlayLineRow from
 * a Play2, so 2 outs read "2 out". Both overloads reject kinds they do not handle with
 * IllegalArgumentException, so a caller must pass the kind that matches the objects it supplies.
 */
package ak

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.settings3.FavoriteTeamsItem
import app.settings3.FavoriteTeamsViewModel
import app.settings3.ThemeColorOption
import app.settings3.ThemeOptionTeam
import app.settings3.TimeZoneOption
import app.settings3.TimeZoneViewModel
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.coroutines.launch

/**
 * A settings picker's row content (R8 merged these item lambdas under this name), by [kind]:
 * 3 a theme row of the theme picker ([viewModel] FavoriteTeamsViewModel): its colour swatch (a team's
 * second colour as a stripe), label, record and selection; a tap applies the theme and closes the picker;
 * 4 a time zone row ([viewModel] TimeZoneViewModel): label, offset, selection; a tap stores the zone and
 * closes the picker.
 */
fun k(viewModel: Any, row: Any, onSelected: () -> Unit, kind: Int): @Composable LazyItemScope.() -> Unit = {
    when (kind) {
        3 -> {
            // A mismatched kind fails with ClassCastException at these casts, before anything is
            // drawn.
            val model = viewModel as FavoriteTeamsViewModel
            val item = row as FavoriteTeamsItem
            // The tap maps the option to a Theme. A ThemeOptionTeam becomes Theme.Team of its team
            // id. Anything else must be a ThemeColorOption whose name matches a ThemeColor
            // constant, or the cast or valueOf throws. applyTheme runs in the view model's scope,
            // so onSelected fires at once without waiting for it.
            PickerRow(
                selected = item.selected,
                onClick = {
                    val theme = when (val option = item.option) {
                        is ThemeOptionTeam -> Theme.Team(option.teamId)
                        else -> Theme.Color(ThemeColor.valueOf((option as ThemeColorOption).name))
                    }
                    model.viewModelScope.launch { model.appConfig.applyTheme(theme) }
                    onSelected()
                },
            ) {
                // A 28 dp rounded swatch in the primary colour, grey when there is none. The
                // optional stripe is a 5 by 28 dp bar centred inside it.
                Box(
                    Modifier.size(28.dp).clip(RoundedCornerShape(5.dp)).background(item.primaryColor ?: Color.Gray),
                    contentAlignment = Alignment.Center,
                ) {
                    val stripe = item.tvNetworks
                    if (stripe != null) Box(Modifier.size(width = 5.dp, height = 28.dp).background(stripe))
                }
                Spacer(Modifier.width(12.dp))
                // weight(1f) lets the label take the space left after the swatch, the record and
                // the radio button.
                Text(item.label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                item.record?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
        4 -> {
            val model = viewModel as TimeZoneViewModel
            val zone = row as TimeZoneOption
            // updateTimeZone is called directly in the click handler, not in a coroutine, and
            // before onSelected.
            PickerRow(
                selected = zone.selected,
                onClick = {
                    model.timeZoneProvider.updateTimeZone(zone.timeZoneId)
                    onSelected()
                },
            ) {
                Text(zone.label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                zone.offset?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}

/** A picker row: [content], then the selection mark; the whole row taps. */
@Composable
private fun PickerRow(
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    // The row and its RadioButton share one onClick, so tapping the row or the button does the
    // same thing.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // content runs inside the Row, so its children can use RowScope's weight, as the labels
        // do.
        content()
        RadioButton(selected = selected, onClick = onClick)
    }
}

/**
 * A baseball play of the game's plays list (DispatchingLambda case 21, `ak.k(9, onPlayDetailsTap, play, state)`):
 * outs, description, summary, the score after a scoring play; a play with details hands its id to [onTap].
 */
fun k(kind: Int, onTap: (Any?) -> Unit, item: app.bradevan.Play2, state: app.bradevan.ContentModel): @Composable LazyItemScope.() -> Unit = {
    require(kind == 9) { "kind $kind" }
    val detailsId = item.playDetailsId
    tk.PlayLineRow(
        item.outs?.let { "$it out" },
        item.description ?: item.summary.orEmpty(),
        if (item.description != null) item.summary else null,
        if (item.isScore) tk.scoreText(item.awayScore, item.homeScore) else null,
        item.isScore,
        detailsId?.let { { onTap(it) } },
    )
}
