/*
 * Draws the injuries tab from the view model's collected state, which is either a Message carrying
 * a string resource or a Content carrying rows. MessageOrRows receives whichever of the two the
 * state holds. Each row is a team Header, an Injury drawn by InjuryRow, or any other row type,
 * which shows the no-injuries note. Taps on a player that has a link go straight to the caller's
 * onPlayerTap.
 */
package app.injury

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.game.screen.MessageOrRows
import app.lifecycle.LifecycleCallbacksEffect
import app.scoreboard.model.PlayerScreenLink
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R

/**
 * The game screen's injuries tab on [InjuryViewModel]: each team's header, then its injured players (name, position
 * and number, status, practice, the injury); a player with a link opens the player. A team with none says so.
 */
@Composable
fun InjuriesPage(viewModel: InjuryViewModel, onPlayerTap: (PlayerScreenLink) -> Unit) {
    LifecycleCallbacksEffect(viewModel)
    val state by viewModel.content.collectWithLifecycle()
    // Copied to a local so both casts below test one read of the delegated state. A state that is
    // neither type gives a null message and no rows.
    val model = state
    MessageOrRows((model as? Message)?.messageResource, (model as? Content)?.items.orEmpty()) { row ->
        when (row) {
            is Header -> Column {
                HorizontalDivider()
                Text(row.teamName, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontWeight = FontWeight.Bold)
            }
            is Injury -> InjuryRow(row, onPlayerTap)
            else -> Text(stringResource(R.string.no_injuries_yet), Modifier.padding(horizontal = 12.dp, vertical = 6.dp), fontSize = 13.sp)
        }
    }
}

@Composable
private fun InjuryRow(injury: Injury, onPlayerTap: (PlayerScreenLink) -> Unit) {
    val link = injury.playerLink
    Column(
        Modifier.fillMaxWidth().then(if (link != null) Modifier.clickable { onPlayerTap(link) } else Modifier)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        // Null parts drop out, so "Player", "WR" and 11 give "Player WR #11", while a null
        // position gives "Player #11".
        Text(listOfNotNull(injury.playerName, injury.position, injury.jersey?.let { "#$it" }).joinToString(" "), fontWeight = FontWeight.SemiBold)
        val status = listOfNotNull(injury.status?.let { stringResource(it) }, injury.practice?.let { stringResource(it) }, injury.description)
        // status and practice are resource ids resolved here. When all three parts are null the
        // line is left out; otherwise, for example, the status, the practice and "Knee" are joined
        // with bullets.
        if (status.isNotEmpty()) Text(status.joinToString(" \u2022 "), fontSize = 13.sp)
    }
}
