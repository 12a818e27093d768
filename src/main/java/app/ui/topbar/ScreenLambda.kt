/*
 * Stacks a game header, an optional field strip and a fixed label in one column on the theme's
 * panel background, reading everything it shows from one GameState. The header's callbacks go
 * straight to GameViewModel, so taps change view-model state rather than anything held here.
 */
package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.game.screen.GameScreen
import app.game.screen.GameState
import app.game.screen.GameViewModel
import app.game.screen.SportsTabItem
import app.theme.LocalTheme

/** Game header column with the optional field view and a site label underneath. */
@Composable
internal fun ScreenLambda(
    headerState: GameState,
    width: Int,
) {
    Column(
        modifier = Modifier.background(LocalTheme.current.panel.background, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // wrapContentWidth relaxes a larger minimum width from the parent, so the header measures
        // at width dp (360 gives 360.dp). Player selections and score removals are forwarded to
        // GameViewModel.
        GameScreen(
            Modifier
                .wrapContentWidth()
                .width(width.dp),
            headerState.gameHeaderState,
            { GameViewModel.selectPlayer(it) },
            { GameViewModel.removeScore(it) },
        )
        // The 30 dp field strip appears only when footballFieldState is non-null; otherwise the
        // label follows the header directly.
        headerState.footballFieldState?.let { fieldState ->
            SportsTabItem(
                Modifier.height(30.dp),
                fieldState,
            )
        }
        // The label fills the column width so TextAlign.Center can center it, with 2 dp kept below
        // it.
        Text(
            text = "scorecard.example",
            modifier = Modifier
                .padding(bottom = 2.dp)
                .fillMaxWidth(),
            color = LocalTheme.current.text.secondary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
