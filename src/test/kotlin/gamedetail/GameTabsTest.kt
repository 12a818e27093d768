/*
 * Fetches games through a GameRepository over the fixture's database and API, then checks the tab
 * labels that gameTabs builds for them. Copies of one game with other leagues and content codes
 * show which tabs depend on the sport and which on the game's content. The order of the labels is
 * part of what is checked.
 */
package gamedetail

import app.data.GameRepository
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.GameDao
import com.squareup.moshi.Moshi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.settings3.StandFixture

/** The tabs the game screen shows, by the game's sport and the content it has (games from the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class GameTabsTest {
    private val fixture = StandFixture()

    @After
    fun tearDown() = fixture.close()

    @Suppress("OPT_IN_USAGE")
    @Test
    fun tabsFollowTheSportAndTheGamesContent() = runBlocking {
        // fetchGameDetails returns a Result, so getOrThrow below turns a failed fetch into the
        // test's error.
        val games = GameRepository(GameDao(fixture.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)), fixture.api)
        fun labels(game: com.selterex.domain.model.game.Game) = gameTabs(game, fixture.formatter).map { it.label }

        val basketball = games.fetchGameDetails(1001).getOrThrow()
        // the stand-in's game has its recap ("r", games.json)
        assertEquals(listOf("Matchup", "Odds", "Plays", "Stats", "Recap"), labels(basketball))
        // Game 1901 gets Lineup and Scores but no Recap, unlike game 1001.
        assertEquals(listOf("Matchup", "Odds", "Lineup", "Plays", "Scores", "Stats"), labels(games.fetchGameDetails(1901).getOrThrow()))

        // analysis and recap once the game has them ("a", "r"); injuries for the NFL, penalties for hockey
        val withContent = basketball.copy(availableContent = listOf("a", "r"))
        assertEquals(
            listOf("Matchup", "Odds", "Analysis", "Injuries", "Plays", "Scores", "Stats", "Recap"),
            labels(withContent.copy(leagueId = AppLeague.NFL.id)),
        )
        // This case has the same content as the NFL case, but Penalties replaces Injuries and
        // comes after Scores.
        assertEquals(
            listOf("Matchup", "Odds", "Analysis", "Plays", "Scores", "Penalties", "Stats", "Recap"),
            labels(withContent.copy(leagueId = AppLeague.NHL.id)),
        )
    }
}
