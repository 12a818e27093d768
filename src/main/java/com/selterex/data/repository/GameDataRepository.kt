package com.selterex.data.repository

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.save
import com.selterex.network.service.GameNetworkService

class GameDataRepository constructor(
    val dao: GameDao,
    private val gameNetworkService: GameNetworkService,
) {

    /** The stored game, or null when it was never saved. */
    suspend fun getGame(id: Int): Game? = dao.getGame(id)

    /**
     * Fetches the game and stores it; a failed call or an empty body gives a failure.
     */
    suspend fun gameFromNetwork(id: Int): Result<Game> = runCatching {
        val game = fetchGame(id)
        save(listOf(game))
        game
    }

    private suspend fun fetchGame(id: Int): Game {
        val response = gameNetworkService.game(id)
        return response.body() ?: throw SelteRexApiException("Error response: ${response.code()}")
    }

    suspend fun save(games: List<Game>) {
        dao.save(games)
    }

    /**
     * Currently a no-op; nothing is saved or removed.
     */
    suspend fun saveAndRemoveGames(
        sportId: Int,
        games: List<Any>,
        activeDivisionIds: List<Any>
    ) {
    }

}
