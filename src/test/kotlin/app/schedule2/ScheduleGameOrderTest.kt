/*
 * Checks sortGames: games with a favourite team on either side move to the front, and start order
 * is kept within each group.
 */
package app.schedule2

import com.selterex.domain.model.game.Game
import org.junit.Assert.assertEquals
import org.junit.Test

class ScheduleGameOrderTest {
    private fun game(id: Int, home: Int, away: Int) = Game(id = id, homeId = home, awayId = away, availableContent = null)

    @Test
    fun favouritesFirstOnEitherSideKeepingStartOrder() {
        val games = listOf(game(1, 10, 11), game(2, 12, 5), game(3, 13, 14), game(4, 5, 15))
        // Team 5 plays away in game 2 and at home in game 4, so those lead in their original
        // order, then 1 and 3. With no favourites the order is unchanged.
        assertEquals(listOf(2, 4, 1, 3), sortGames(games, setOf(5)).map { it.id })
        assertEquals(listOf(1, 2, 3, 4), sortGames(games, emptySet()).map { it.id })
    }
}
