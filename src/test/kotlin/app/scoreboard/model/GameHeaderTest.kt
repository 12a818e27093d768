/*
 * Builds a game header with getGameSubtitle for a finished game whose home team has a stored
 * record. It checks the short team name, the score, record and rank for the home side, and the
 * final status with the game's date. The StatsStateHolder's records map is set by hand and passed
 * to the logo resolver, which the header reads for records.
 */
package app.scoreboard.model

import app.data.StatsStateHolder
import app.settings2.TeamLogoResolver
import app.settings3.StandFixture
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/** The game header (GameUiHelpers.getGameSubtitle): team sides and the status of a finished game. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GameHeaderTest {
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Test
    fun `a finished game's header shows the scores, short nicknames, the records' ranks and the result over its day`() = runBlocking {
        val records = StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope)
        // Only team 1 gets a record, so the away side, team 2, has none.
        records.teamRecords.value = mapOf(1 to TeamRecord(record = "10-7", rank = 5))
        val logos = TeamLogoResolver(f.context, records, f.appConfig, f.scope)
        val day = LocalDate.of(2025, 10, 5)
        val game = Game(
            id = 9, leagueId = 3, homeId = 1, awayId = 2, start = day.atTime(13, 0).atZone(ZoneId.systemDefault()).toInstant(),
            status = GameStatus.Completed, homeScore = 24, awayScore = 17, availableContent = null,
            homeTeam = Team(id = 1, leagueId = 3, name = "Buccaneers", location = "Tampa Bay"),
            awayTeam = Team(id = 2, leagueId = 3, name = "Lions", location = "Detroit"),
        )
        // Takes the fixture's formatter, the logo resolver, appConfig, false and null as its
        // remaining arguments.
        val header = game.getGameSubtitle(f.formatter, logos, f.appConfig, false, null)
        // The home team's name "Buccaneers" is shown as "Bucs".
        assertEquals("Bucs", header.homeTeam.info.teamName)
        assertEquals(24, header.homeTeam.score)
        assertEquals("10-7", header.homeTeam.info.record)
        assertEquals(5, header.homeTeam.info.rank)
        assertNull(header.awayTeam.info.record)
        // A completed game shows "Final" over the short date of its day.
        assertEquals(CompleteStatus("Final", f.formatter.formatShortDate(day)), header.status)
    }
}
