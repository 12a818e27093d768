/*
 * Shows the play details from the view model's details and loading flows. While the details are
 * null it shows a spinner or nothing; then it shows the player rows, the outs, one row per pitch
 * and the play's text. PlayerRow draws a name with a stat line and forwards taps when there is a
 * link.
 */
package app.baseball2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.bradevan.Stat
import app.scoreboard.model.PlayerScreenLink
import app.util.collectWithLifecycle

/**
 * The baseball play details sheet (Route.Sheet.BaseballPlayDetails): the pitcher and the batter of
 * the at-bat, the outs before it, its pitches, then the play's summary and description. A spinner
 * until the details load; an unknown play leaves the sheet empty. (The decompiled sheet,
 * `PlayerDetailSheet` in BaseballPitchUiKt.kt, is of another version of these states: see README.)
 */
@Composable
fun BaseballPlayDetailsSheet(
    viewModel: BaseballPlayDetailsViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onPlayerTap: (PlayerScreenLink) -> Unit,
) {
    val details by viewModel.details.collectWithLifecycle()
    val loading by viewModel.isLoading.collectWithLifecycle()
    // The delegated value is copied to a local so that the null check below can smart-cast it.
    val state = details
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp, horizontal = 12.dp).navigationBarsPadding()) {
        if (state == null) {
            // With no details and nothing loading, the sheet stays empty instead of showing a
            // spinner.
            if (loading) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(32.dp))
                }
            }
            // Leaves only the column's content, so nothing below it is drawn without details.
            return@Column
        }
        val plate = state.plateInfo
        // The pitcher comes before the batter, and a missing player leaves out that row.
        plate.pitcher?.let { PlayerRow(it.name, it.stats, it.playerLink, onPlayerTap) }
        plate.batter?.let { PlayerRow(it.name, it.stats, it.playerLink, onPlayerTap) }
        state.outsBeforePlay?.let { Text(it, fontSize = 13.sp) }
        // A divider comes before each pitch row, and a null strike zone or pitch list draws no
        // rows.
        plate.strikeZoneState?.pitches?.forEach { pitch ->
            HorizontalDivider()
            Row(Modifier.padding(vertical = 4.dp)) {
                Text(pitch.number?.toString() ?: "", Modifier.padding(end = 8.dp), fontSize = 14.sp)
                // The description takes the leftover width, which pushes the count to the end of
                // the row.
                Text(pitch.description, Modifier.weight(1f), fontSize = 14.sp)
                Text(pitch.count, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        HorizontalDivider()
        Text(state.summary, Modifier.padding(top = 6.dp), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text(state.description, fontSize = 14.sp, lineHeight = 17.sp)
    }
}

@Composable
private fun PlayerRow(name: String, stats: List<Stat>?, link: PlayerScreenLink?, onPlayerTap: (PlayerScreenLink) -> Unit) {
    // The tap handler is added only when there is a link, and before the padding so the padded
    // area can be tapped too.
    Column(Modifier.fillMaxWidth().then(if (link != null) Modifier.clickable { onPlayerTap(link) } else Modifier).padding(vertical = 4.dp)) {
        Text(name, fontSize = 13.5.sp, fontWeight = FontWeight.SemiBold)
        // Each stat shows its value and then its label, with two spaces between stats. IP 5.0 and
        // an unlabelled 2-4 read 5.0 IP  2-4.
        stats?.let { list ->
            Text(list.joinToString("  ") { listOfNotNull(it.value, it.label).joinToString(" ") }, fontSize = 13.5.sp)
        }
    }
}
