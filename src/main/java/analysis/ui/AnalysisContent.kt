/*
 * Lays out the analysis tab's pages in Compose. Each page is a weighted, vertically scrolling
 * Column inside the caller's ColumnScope, so the caller supplies the ScrollState and must place
 * the page in a Column. Sections appear only when their data is present. Shared private helpers
 * give every section the same title, body, bullet and player-row styling. Player rows pass the
 * player's link to the caller's onAction only when the player has one.
 */
package analysis.ui

import analysis.BetSection
import analysis.Fantasy
import analysis.Game
import analysis.Picks
import analysis.Player
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTheme
import app.ui.common.AppImage
import app.ui.components.RemoteImage

/*
 * The game analysis tab's pages (GameAnalysisContent in app/schedule/filter2/DraftFilterLambda.kt picks one by the
 * view model's state): a message, the game analysis (insights, matchups, keys to success, prediction, players to
 * watch), the bet picks and the fantasy players to start and sit. A tap on a player hands on the player's link.
 * Section titles as the tree's other copy of these views (the R8 merge app/store/JsonFactory.kt) writes them.
 */

/** A message in place of the analysis (loading, or why there is none for this game). */
@Composable
internal fun SimpleMessageContent(textRes: Int) {
    // Centred with wide padding so that a short message sits in the middle of the otherwise empty
    // tab, in the tertiary text colour.
    Text(
        stringResource(textRes),
        Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 48.dp),
        color = LocalAppTheme.current.textColors.tertiary,
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
    )
}

/** The game analysis: each section only when the analysis has it. */
@Composable
internal fun ColumnScope.InteractiveMessageContent(game: Game, scrollState: ScrollState, onAction: (Any?) -> Unit) {
    // weight(1f) makes the page fill what the caller's column leaves. The bottom padding comes
    // after verticalScroll, so it scrolls with the content and appears after the last section.
    Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(scrollState).padding(bottom = 18.dp)) {
        game.headline?.let {
            Text(
                it,
                Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
                color = LocalAppTheme.current.textColors.primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // One insights title covers both trends and edge and is drawn if either is present; a
        // missing list is skipped.
        if (game.trends != null || game.edge != null) {
            SectionTitle("Superfan Insights")
            game.trends?.let { BulletList(it) }
            game.edge?.let { BulletList(it) }
        }
        game.keyMatchups?.let {
            SectionTitle("Key Matchups")
            BulletList(it)
        }
        game.pitching?.let {
            SectionTitle("Pitching Matchup")
            BodyText(it)
        }
        game.keysToSuccess?.let { keys ->
            SectionTitle("Keys To Success")
            // Each key gives a team name line, empty when teamName is null, followed by its
            // summary, empty when null.
            keys.forEach { key ->
                Text(
                    key.teamName?.displayName(false).orEmpty(),
                    Modifier.padding(horizontal = 18.dp),
                    color = LocalAppTheme.current.textColors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                BodyText(key.summary.orEmpty())
            }
        }
        game.prediction?.let {
            SectionTitle("Superfan Game Prediction")
            it.forEach { line -> BodyText(line) }
        }
        // Players to watch need a non-empty list; an empty list adds no title.
        if (!game.keyPlayers.isNullOrEmpty()) {
            SectionTitle("Players to Watch")
            PlayerList(game.keyPlayers, game.showHeadshots, game.showLogos, onAction)
        }
    }
}

/** The bet picks by section, then the outlook. */
@Composable
internal fun ColumnScope.StaticMessageContent(picks: Picks, scrollState: ScrollState) {
    Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(scrollState).padding(top = 6.dp, bottom = 18.dp)) {
        picks.betSections?.let { sections ->
            SectionTitle("Superfan Bet Predictions")
            sections.forEachIndexed { index, section ->
                BetSectionRows(section)
                // A divider goes between sections only: with three sections, one follows the first
                // and one the second.
                if (index != sections.lastIndex) {
                    HorizontalDivider(Modifier.padding(horizontal = 18.dp, vertical = 14.dp), color = LocalAppTheme.current.lineColors.divider)
                }
            }
        }
        // The outlook gets its own title after the bet sections and is drawn only when betOverview
        // is present.
        picks.betOverview?.let {
            SectionTitle("Summary")
            BodyText(it)
        }
    }
}

/** The fantasy players to start and to sit, then the outlook; a note when the game has none of them. */
@Composable
internal fun ColumnScope.ActionMessageContent(fantasy: Fantasy, scrollState: ScrollState, onAction: (Any?) -> Unit) {
    Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(scrollState).padding(top = 6.dp, bottom = 18.dp)) {
        val start = fantasy.fantasyPlayersToStart
        val sit = fantasy.fantasyPlayersToSit
        val overview = fantasy.fantasyOverview
        // The note shows only when all three parts are null. Empty start and sit lists with no
        // overview leave the page blank.
        if (start == null && sit == null && overview == null) {
            BodyText("Fantasy analysis is not available for this game")
        }
        // The start and sit lists each need at least one player before their title and rows are
        // drawn.
        if (!start.isNullOrEmpty()) {
            SectionTitle("Superfan Players to Start")
            PlayerList(start, fantasy.showHeadshots, fantasy.showLogos, onAction)
        }
        if (!sit.isNullOrEmpty()) {
            SectionTitle("Superfan Players to Sit")
            PlayerList(sit, fantasy.showHeadshots, fantasy.showLogos, onAction)
        }
        overview?.let {
            SectionTitle("Summary")
            BodyText(it)
        }
    }
}

/**
 * A bet section: its title, then for each bet a 12 dp gap, a line of team and bet beside the
 * probability, and the analysis.
 */
@Composable
private fun BetSectionRows(section: BetSection) {
    Text(
        section.title.orEmpty(),
        Modifier.padding(horizontal = 18.dp),
        color = LocalAppTheme.current.textColors.primary,
        fontSize = 16.5.sp,
        fontWeight = FontWeight.SemiBold,
    )
    // A null bets list draws only the title.
    section.bets?.forEach { bet ->
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth().padding(horizontal = 18.dp)) {
            // A blank team name is dropped, so team "NYY" with bet "-1.5" gives "NYY -1.5", and a
            // blank team gives "-1.5".
            Text(
                listOfNotNull(bet.teamShortName?.takeIf { it.isNotBlank() }, bet.bet).joinToString(" "),
                Modifier.weight(1f),
                color = LocalAppTheme.current.textColors.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                "Probability: " + bet.probability,
                color = LocalAppTheme.current.textColors.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        BodyText(bet.analysis)
    }
}

/** The players, each with headshot (or team logo), name, team, number and position, and the reason; a tap opens the player. */
@Composable
private fun PlayerList(players: List<Player>, showHeadshots: Boolean, showLogos: Boolean, onAction: (Any?) -> Unit) {
    players.forEachIndexed { index, player ->
        val link = player.playerLink
        // Only players with a link get a clickable modifier. The padding comes after it, so the
        // padded area is part of the tap target.
        Row(
            Modifier.fillMaxWidth()
                .then(if (link != null) Modifier.clickable { onAction(link) } else Modifier)
                .padding(horizontal = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val headshot = player.headshotUrl
            val logo = player.teamLogo
            // A headshot takes precedence. The logo is used only when headshots are off or the
            // player has none, and with neither the text starts flush with no spacer.
            if (showHeadshots && headshot != null) {
                RemoteImage(headshot, Modifier.size(52.dp))
                Spacer(Modifier.width(8.dp))
            } else if (showLogos && logo != null) {
                // The logo is a drawable resource loaded with painterResource, while the headshot
                // goes through RemoteImage.
                AppImage(painterResource(logo), null, Modifier.size(52.dp))
                Spacer(Modifier.width(8.dp))
            }
            Column {
                Text(player.playerName, color = LocalAppTheme.current.textColors.primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                // Blank team names are dropped and the jersey gets a "#", so "KC", 15 and "QB"
                // read "KC  #15  QB".
                Text(
                    listOfNotNull(player.teamShortName?.takeIf { it.isNotBlank() }, player.playerJersey?.let { "#$it" }, player.playerPosition)
                        .joinToString("  "),
                    color = LocalAppTheme.current.textColors.secondary,
                    fontSize = 14.sp,
                )
            }
        }
        BodyText(player.reason)
        // Dividers separate players, and none follows the last one.
        if (index != players.lastIndex) {
            HorizontalDivider(Modifier.padding(vertical = 12.dp), color = LocalAppTheme.current.lineColors.divider)
        }
    }
}

@Composable
private fun SectionTitle(title: String, top: Dp = 18.dp) {
    Text(
        title,
        Modifier.padding(start = 18.dp, end = 18.dp, top = top, bottom = 8.dp),
        color = LocalAppTheme.current.accentColor,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun BulletList(lines: List<String>) {
    // Each line becomes a body paragraph prefixed with a bullet character.
    lines.forEach { line -> BodyText("\u2022 $line") }
}

@Composable
private fun BodyText(text: String) {
    // The shared body style; 6 dp above and below gives 12 dp between consecutive paragraphs.
    Text(
        text,
        Modifier.padding(horizontal = 18.dp, vertical = 6.dp),
        color = LocalAppTheme.current.textColors.primary,
        fontSize = 15.sp,
        lineHeight = 21.sp,
    )
}
