/*
 * Draws one tappable game card. The home and away team labels are stacked on the left, then comes
 * a divider, then a fixed-width right state area, with the matchup card underneath. The card uses
 * 7dp top padding and 4dp bottom padding around the team row, plus a 3dp spacer after the matchup
 * card. An extra 8dp spacer is added only when expanded.
 */
package app.ui.alarm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.schedule2.Game2
import app.ui.compose.RightStateRow
import app.ui.components.MatchupCard
import app.ui.teams.ImageLabel
import app.theme.LocalAppTheme

object GameCard {

    const val largeSpacing = 7f
    const val smallSpacing = 4f
    /**
     * 7f - 4f gives 3f. This gap goes below MatchupCard.
     */
    const val spacingGap = largeSpacing - smallSpacing

    @Composable
    fun GameRow(
        modifier: Modifier,
        innerModifier: Modifier,
        game: Game2,
        expanded: Boolean,
        onTap: (Game2) -> Unit,
        width: Float,
        onAlarmTap: (Game2) -> Unit
    ) {
        // modifier wraps both the card and the expansion spacer, while innerModifier applies only
        // to the card itself.
        Column(modifier = modifier) {
            Box(modifier = innerModifier) {
                Column(
                    modifier = Modifier
                        .clickable {
                            onTap(game)
                        }.padding(horizontal = 8.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = largeSpacing.dp, bottom = smallSpacing.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .fillMaxWidth()
                                .wrapContentHeight()
                        ) {
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .weight(1f)
                                    .padding(vertical = 4.dp)
                            ) {
                                ImageLabel(team = game.homeTeam)
                                Spacer(Modifier.height(5.dp))
                                ImageLabel(team = game.awayTeam)
                            }
                            VerticalDivider(
                                thickness = 1.dp,
                                color = LocalAppTheme.current.colors.divider
                            )
                            RightStateRow(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .width(width.dp)
                                    .padding(start = 8.dp),
                                state = game.rightState,
                                onClick = onAlarmTap
                            )
                        }
                    }
                    MatchupCard(state = game.bottomState)
                    Spacer(Modifier.height(spacingGap.dp))
                }
            }
            // Expansion only adds space below the card. It does not change the card's content.
            if (expanded) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
