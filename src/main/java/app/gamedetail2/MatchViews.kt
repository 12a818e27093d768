/*
 * Renders head-to-head and match-history lists as table rows with four equal-weight columns: a
 * matchup with its date, a result, an against-the-spread cell and a total cell. resultHeader draws
 * the column titles with the same padding, weights and 4dp spacers as gameRow and matchRow, so the
 * titles sit over the row cells. The cells after the matchup pair an icon or logo with a text
 * label. When an outcome is missing, resultStatus and outcomeIcon draw an empty box of icon size
 * so the labels stay aligned. Tapping a row passes that row back through the caller's callback.
 */
package app.gamedetail2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.scores.schedule.stats.football.nfl.R
import headers.UppercaseText
import images.logoImage
import texts.buildTextWithSubtitle
import texts.labelText
import texts.styledAnnotatedText
import app.theme.ThemeProvider

/**
 * Icon edge length in dp. Every badge and the empty placeholder for a null outcome use it, so
 * changing it resizes all cells together.
 */
val iconSize = 17f

/**
 * The loss badge uses the theme's loss color and the win badge uses the win color. Over, under,
 * push and tie all use the neutral color.
 */
@Composable
fun lossIcon() {
    Icon(
        painter = painterResource(R.drawable.l_circle),
        contentDescription = "Loss",
        modifier = Modifier.size(iconSize.dp),
        tint = ThemeProvider.colorScheme.current.typography.lossColor
    )
}

/**
 * Draws one head-to-head game, and the whole row hands that same row to onGameTap. The matchup
 * always reads "@ homeName", unlike matchRow, which picks "@" or "vs".
 */
@Composable
fun gameRow(row: HeadToHeadRow, onGameTap: (HeadToHeadRow) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onGameTap(row) }
            .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            styledAnnotatedText(
                Modifier.weight(1f),
                buildTextWithSubtitle(
                    "@ ${row.homeName}",
                    row.date,
                    ThemeProvider.colorScheme.current.shapes.secondary
                ),
                TextAlign.Start
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Result cell. The winner is shown either as an 18dp logo or as its name, and both
            // branches add a 4dp gap before the score, so the score starts the same way in both
            // cases.
            Row (Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                row.logoRes?.let {
                    logoImage(
                        painterResource(it),
                        row.winningTeamName,
                        Modifier.size(18.dp),
                        null,
                        null,
                        0f
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // Without a logo the team name is shown as text instead
                if (row.logoRes == null) {
                    // A null winner name falls back to a short blank string, so the cell still has
                    // some width before the score.
                    labelText(text = row.winningTeamName ?: "   ", textAlign = TextAlign.Start)
                    Spacer(modifier = Modifier.width(4.dp))
                }
                    labelText(text = row.score, textAlign = TextAlign.Start)

            }
            Spacer(modifier = Modifier.width(4.dp))
            Row (Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // Spread cell. Passing false makes WIN and LOSS show the plain win and loss
                // badges.
                resultStatus(row.spreadOutcome, false)
                labelText( text = " ${row.spread}", textAlign = TextAlign.Start)
            }
            Spacer(modifier = Modifier.width(4.dp))
            Row (Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // Total cell. Passing true turns WIN into the Over badge and LOSS into the Under
                // badge, so a totalOutcome of WIN draws Over next to the total.
                resultStatus(row.totalOutcome, true)
                labelText(text = " ${row.total}", textAlign = TextAlign.Start)
            }
    }

}

/**
 * Draws the column titles for the row tables, with the placeholder text shown as a title above
 * them.
 */
@Composable
fun resultHeader(placeholder: String) {
    Column(
        Modifier
            .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        labelText(
            Modifier.padding(horizontal = 10.dp),
            placeholder,
            fontWeight = i3.j_2.w
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first title is blank, so the matchup column has no heading but keeps its weight
            // and stays aligned.
            UppercaseText(Modifier.weight(1f), " ", TextAlign.Start)
            Spacer(modifier = Modifier.width(4.dp))

            UppercaseText(Modifier.weight(1f), stringResource(id = R.string.result), TextAlign.Start)
            Spacer(modifier = Modifier.width(4.dp))

            UppercaseText(Modifier.weight(1f), stringResource(id = R.string.ats), TextAlign.Start)
            Spacer(modifier = Modifier.width(4.dp))

            UppercaseText(Modifier.weight(1f), stringResource(id = R.string.total), TextAlign.Start)
        }

    }
}

/**
 * Draws one game from a match history. homeGame true gives "@ opponent" and false gives "vs
 * opponent", both with the date as a subtitle.
 */
@Composable
fun matchRow(row: MatchRow, onGameTap: (MatchRow) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onGameTap(row) }
            .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            styledAnnotatedText(
                Modifier.weight(1f),
                buildTextWithSubtitle(
                    "${if (row.homeGame) "@" else "vs"} ${row.opponent}",
                    row.date,
                    ThemeProvider.colorScheme.current.shapes.secondary
                ),
                TextAlign.Start
            )
            Spacer(modifier = Modifier.width(4.dp))
            Row (Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // The game result badge comes from GameOutcome2, not from the Outcome type used
                // for the spread and total cells.
                outcomeIcon(row.gameOutcome)
                // The leading space keeps the label clear of the icon, and the spread and total
                // labels do the same.
                labelText(text =  " ${row.score}", textAlign = TextAlign.Start)
            }

            Spacer(modifier = Modifier.width(4.dp))
            Row (Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                resultStatus(row.spreadOutcome, false)
                labelText( text =  " ${row.spread}", textAlign = TextAlign.Start)
            }
            Spacer(modifier = Modifier.width(4.dp))
            Row (Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                resultStatus(row.totalOutcome, true)
                labelText(text =  " ${row.total}", textAlign = TextAlign.Start)
            }
    }

}

@Composable
fun overIcon() {
    Icon(
        painter = painterResource(R.drawable.o_circle),
        contentDescription = "Over",
        modifier = Modifier.size(iconSize.dp),
        tint = ThemeProvider.colorScheme.current.typography.neutralColor
    )
}

/**
 * Maps a spread or total outcome to its badge. isOverUnder only changes WIN and LOSS; PUSH shows
 * the push badge in both modes.
 */
@Composable
fun resultStatus(outcome: Outcome?, isOverUnder: Boolean){
    when(outcome) {
        // With no outcome, an empty box of icon size is drawn so the label after it lines up with
        // the labels in other rows.
        null -> Spacer(Modifier.size(iconSize.dp))
        Outcome.WIN  ->  if(isOverUnder) overIcon()  else winIcon()
        Outcome.LOSS  ->   if (isOverUnder) underIcon() else lossIcon()
        Outcome.PUSH -> pushIcon()
    }
}

/**
 * Maps a game result to its badge. A null result gives the same icon-sized gap as resultStatus.
 */
@Composable
fun outcomeIcon(outcome: GameOutcome2?) {
    when(outcome) {
        null -> Spacer(Modifier.size(iconSize.dp))
        GameOutcome2.WIN  ->  winIcon()
        GameOutcome2.LOSS  ->  lossIcon()
        // Both loss variants draw the plain loss badge, so the result column does not tell them
        // apart from an ordinary loss.
        GameOutcome2.LOSS_SPREAD  ->  lossIcon()
        GameOutcome2.LOSS_TOTAL -> lossIcon()
        GameOutcome2.TIE -> tieIcon()
    }
}

@Composable
fun pushIcon() {
    Icon(
        painter = painterResource(R.drawable.p_circle),
        contentDescription = "Push",
        modifier = Modifier.size(iconSize.dp),
        tint = ThemeProvider.colorScheme.current.typography.neutralColor
    )
}

@Composable
fun tieIcon() {
    Icon(
        painter = painterResource(R.drawable.t_circle),
        contentDescription = "Tie",
        modifier = Modifier.size(iconSize.dp),
        tint = ThemeProvider.colorScheme.current.typography.neutralColor
    )
}

@Composable
fun underIcon() {
    Icon(
        painter = painterResource(R.drawable.u_circle),
        contentDescription = "Under",
        modifier = Modifier.size(iconSize.dp),
        tint = ThemeProvider.colorScheme.current.typography.neutralColor
    )
}

@Composable
fun winIcon() {
    Icon(
        painter = painterResource(R.drawable.w_circle),
        contentDescription = "Win",
        modifier = Modifier.size(iconSize.dp),
        tint = ThemeProvider.colorScheme.current.typography.winColor
    )
}
