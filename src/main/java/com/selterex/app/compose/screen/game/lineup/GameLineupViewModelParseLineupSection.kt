/*
 * Appends one stats section to a StatsTableBuilder: a header row with the uppercased label and
 * column headers, then one data row per player in list order, keyed by the section index so keys
 * stay unique across sections.
 */
package com.selterex.app.compose.screen.game.lineup

import com.selterex.app.compose.component.stats.DataRow
import com.selterex.app.compose.component.stats.HeaderRow
import com.selterex.app.compose.component.stats.StatsImageCell
import com.selterex.app.compose.component.stats.StatsTableBuilder
import com.selterex.data.repository.LeagueRepositoryImpl
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.selterex.domain.model.stats.game.PlayerGameStats
import com.selterex.domain.model.stats.headshotUrl
import java.util.Locale
import util.ScoreListFactory

internal class GameLineupViewModelParseLineupSection(
    @JvmField
    var builder: StatsTableBuilder,
    @JvmField
    var index: Int,
    @JvmField
    var statsSection: PlayerGameStatSection,
    @JvmField
    var players: List<PlayerGameStats>,
    @JvmField
    var showHeadshots: Boolean,
    @JvmField
    var viewModel: GameLineupViewModel) : Function0<Unit> {

    override fun invoke() {
        // Locale.ROOT keeps the uppercasing independent of the device language.
        val label = statsSection.label.uppercase(Locale.ROOT)
        builder.add(HeaderRow("header-$index", label, null, ScoreListFactory.fromIterable(statsSection.headers)))
        // Row keys follow "row-$index-$rowIndex", so section 1's third player gets "row-1-2".
        players.forEachIndexed { rowIndex, stats ->
            val key = "row-$index-$rowIndex"
            val firstInitialLast = stats.player.firstInitialLast
            // Only the first section numbers its rows
            val rank = if (index == 0) "${rowIndex + 1}." else null
            // Null jersey or position values are dropped, so jersey 23 and position F give "23 F"
            // and a lone position gives just that position.
            val subtitle = listOfNotNull(stats.player.jersey, stats.player.position).joinToString(" ")
            val values = ScoreListFactory.fromIterable(stats.stats)
            val image = if (showHeadshots) {
                // Requires leagueRepository to be a LeagueRepositoryImpl with a non-null league
                // whenever headshots are shown.
                val url = stats.player.headshotUrl((viewModel.leagueRepository as LeagueRepositoryImpl).league!!)
                // A player without a headshot URL gets a null image.
                if (url != null) StatsImageCell(url) else null
            } else {
                null
            }
            builder.add(DataRow(key = key, title = firstInitialLast, values = values, subtitle = subtitle,
                    rank = rank, image = image))
        }
    }
}
