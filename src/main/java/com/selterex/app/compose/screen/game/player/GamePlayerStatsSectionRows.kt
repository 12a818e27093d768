/*
 * Adds one section of a game's player stats table to the shared builder: first a header row with
 * the upper-cased section label and its column headers, then one data row per player in list
 * order. Each row's subtitle is jersey and position, except in the first section of a baseball
 * game, where it is the jersey plus a win, loss or save label and record. Those decision pitchers
 * are also highlighted. Headshot cells appear only when the view model's showHeadshots flag is
 * set.
 */
package com.selterex.app.compose.screen.game.player

import collections.toScoreList
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.stats.DataRow
import com.selterex.app.compose.component.stats.HeaderRow
import com.selterex.app.compose.component.stats.StatsImageCell
import com.selterex.app.compose.component.stats.StatsTableBuilder
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.League
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.selterex.domain.model.stats.game.PlayerGameStats
import com.selterex.domain.model.stats.headshotUrl
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal class GamePlayerStatsSectionRows(
    private val builder: StatsTableBuilder,
    private val index: Int,
    private val section: PlayerGameStatSection,
    private val players: List<PlayerGameStats>,
    private val game: Game,
    private val viewModel: GamePlayerStatsViewModel,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Keys include the section index, so sections with distinct indexes never share a header
        // key.
        val headerKey = "header-$index"
        // Locale.ROOT keeps the casing the same whatever the device language is.
        val upperCase = section.label.uppercase(Locale.ROOT)
        val scoreList = section.headers.toScoreList()
        // The header is added before any player row, so it sits above its section.
        builder.add(HeaderRow(headerKey, upperCase, null, scoreList))
        players.forEachIndexed { position, next ->
            val player = next.player
            // The first section of a baseball game holds the pitchers
            val isPitching = League.isBaseball(game.leagueId) && index == 0
            // Position is the player's place in the list, so the third player of section 1 gets
            // "row-1-2".
            val rowKey = "row-$index-$position"
            val firstInitialLast = player.firstInitialLast
            val statsImageCell = if (viewModel.showHeadshots) {
                // The league repository must hold a league whenever headshots are shown, because
                // the !! throws otherwise; a null URL becomes an empty string.
                StatsImageCell(player.headshotUrl(viewModel.leagueRepository.league!!) ?: "")
            } else {
                null
            }
            var highlighted = false
            var jersey: String
            if (isPitching) {
                jersey = player.jersey ?: ""
                val resourceProvider = viewModel.resourceProvider
                // Checks run in the order win, loss, save, and only the first match is appended.
                // The label reads viewModel.game, while the highlight below reads the game passed
                // in.
                if (viewModel.game.listComplete?.winningPitcher?.playerId == player.playerId) {
                    val string = resourceProvider.getString(R.string.winning_pitcher)
                    val record = viewModel.game.listComplete?.winningPitcher?.stats?.record ?: ""
                    // With jersey "45" and a record of "10-3", this gives "45 • <winning label>,
                    // 10-3".
                    jersey = "$jersey \u2022 $string, $record"
                } else if (viewModel.game.listComplete?.losingPitcher?.playerId == player.playerId) {
                    val string2 = resourceProvider.getString(R.string.losing_pitcher)
                    val record = viewModel.game.listComplete?.losingPitcher?.stats?.record ?: ""
                    jersey = "$jersey \u2022 $string2, $record"
                } else if (viewModel.game.listComplete?.savingPitcher?.playerId == player.playerId) {
                    val string3 = resourceProvider.getString(R.string.save_pitcher)
                    val record = viewModel.game.listComplete?.savingPitcher?.stats?.record ?: ""
                    jersey = "$jersey \u2022 $string3, $record"
                }
            } else {
                // Null parts are dropped, so this gives "12 QB", just "QB" with no jersey, or an
                // empty subtitle.
                jersey = listOfNotNull(player.jersey, player.position).joinToString(" ")
            }
            val scoreList2 = next.stats.toScoreList()
            if (isPitching) {
                val playerId = player.playerId
                // A null or blank id is never highlighted, so a missing id can't match a missing
                // pitcher id through null == null.
                if (!(playerId == null || playerId.isBlank())) {
                    // Highlight the pitchers credited with the decision
                    if (game.listComplete?.winningPitcher?.playerId == player.playerId ||
                        game.listComplete?.losingPitcher?.playerId == player.playerId ||
                        game.listComplete?.savingPitcher?.playerId == player.playerId
                    ) {
                        highlighted = true
                    }
                }
            }
            builder.add(
                DataRow(
                    key = rowKey,
                    name = firstInitialLast,
                    stats = scoreList2,
                    subtitle = jersey,
                    image = statsImageCell,
                    highlighted = highlighted,
                )
            )
        }
    }
}
