/*
 * Draws the two row shapes of a game's plays list from plain strings, so callers flatten their
 * play models before calling. A header row is a full-width band on an opaque surface-variant
 * background. A play row lays out an optional lead, a stacked text block that takes the remaining
 * width, and an optional trailing score. scoreText formats that score and gives null unless both
 * sides are known, which hides it.
 */
package tk

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The rows of the game's plays list (DispatchingLambda case 21): a sticky section header and a play line. */

/** A section header (period, drive, inning): [title], then [detail] at the end; opaque, as it sticks. */
@Composable
fun PlaysHeaderRow(title: String, detail: String?) {
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the space the detail leaves, which pushes the detail to
        // the row's end.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        if (detail != null) Text(detail, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A play: [lead] (clock or count) before [text], [subtext] under it, [score] at the end (bold when the play
 * scored); taps go to [onClick] when given.
 */
@Composable
fun PlayLineRow(lead: String?, text: String, subtext: String?, score: String?, scored: Boolean, onClick: (() -> Unit)? = null) {
    // Without onClick the row gets no clickable modifier, so it draws no ripple and ignores taps.
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (lead != null) Text(lead, Modifier.padding(end = 12.dp), style = MaterialTheme.typography.bodySmall)
        Column(Modifier.weight(1f)) {
            Text(text, style = MaterialTheme.typography.bodyMedium)
            // An empty subtext is skipped like a null one, so no blank line appears under the
            // text.
            if (!subtext.isNullOrEmpty()) Text(subtext, style = MaterialTheme.typography.bodySmall)
        }
        // scored only changes the font weight, and only when a score is given.
        if (score != null) {
            Text(
                score,
                Modifier.padding(start = 12.dp),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = if (scored) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/** "away - home" when both scores are known. */
fun scoreText(awayScore: Int?, homeScore: Int?): String? =
    if (awayScore != null && homeScore != null) "$awayScore - $homeScore" else null
