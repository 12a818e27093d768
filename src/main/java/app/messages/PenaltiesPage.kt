/*
 * Draws the penalties tab. PenaltiesPage reads the view model's state and hands MessageOrRows
 * either the message resource or the row list. Each row is then drawn as a period header or as a
 * penalty row. PeriodHeader is public, while PenaltyRow is private to this file.
 */
package app.messages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.game.screen.MessageOrRows
import app.util.collectWithLifecycle

/**
 * The game screen's penalties tab on [GameViewModel]: each period's header, then its penalties (the team's logo or
 * short name, the clock and kind of penalty, the play's text), as the decompiled ScoreComposables.kt draws them.
 */
@Composable
fun PenaltiesPage(viewModel: GameViewModel) {
    val uiState by viewModel.uiState.collectWithLifecycle()
    // Read once into a local so both casts below see the same value.
    val state = uiState
    // A message state passes no items, and a Content state passes a null message. Any other state
    // passes both empty. A row that is neither Period nor Penalty draws nothing.
    MessageOrRows((state as? ResourceMessage)?.messageResource, (state as? Content)?.items.orEmpty()) { item ->
        when (item) {
            is Period -> PeriodHeader(item.label)
            is Penalty -> PenaltyRow(item)
        }
    }
}

/** A period's header over its rows (the penalties tabs of both generations). */
@Composable
fun PeriodHeader(label: String) {
    // The background comes before the padding in the modifier chain, so the surface colour also
    // fills the padded area.
    Text(
        label,
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(horizontal = 12.dp, vertical = 6.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
private fun PenaltyRow(penalty: Penalty) {
    Column {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // A resolved logo takes the place of the short name, and the team's full name serves
            // as the image's content description.
            val logo = penalty.teamLogoResource
            if (logo != null) {
                Image(painterResource(logo), penalty.teamLogoContentDescription, Modifier.size(24.dp))
            } else {
                Text(penalty.teamShortName, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
            // The weight gives this column the rest of the row after the 24 dp logo or the short
            // name.
            Column(Modifier.weight(1f).padding(start = 8.dp)) {
                // An empty summary, where there is no clock and no kind, is skipped, so no blank
                // line sits above the description.
                if (penalty.summary.isNotEmpty()) Text(penalty.summary, fontSize = 12.sp)
                Text(penalty.description, fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 17.sp)
            }
        }
        // The divider is inside the Column under each penalty, so every penalty row, including the
        // last, ends with a line.
        HorizontalDivider()
    }
}
