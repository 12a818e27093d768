/*
 * Orders schedule games for display by moving games with a favourite team to the front.
 */
package app.schedule2

import com.selterex.domain.model.game.Game

/**
 * Favourites first: games with a favourite team on either side come before the others; within
 * each group the order given (start time) is kept.
 */
internal fun sortGames(games: List<Game>, favoriteIds: Set<Int>): List<Game> {
    // partition keeps the input order in each half, and a game with two favourite teams still
    // appears once.
    val (favorites, others) = games.partition { game ->
        game.homeId in favoriteIds || game.awayId in favoriteIds
    }
    return favorites + others
}
