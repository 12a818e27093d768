package com.selterex.data.repository

class GameDataRepository constructor() {

    suspend fun gameFromNetwork(id: Int): Result<Any> {
        val game = fetchGame(id)
        // Always succeeds, since fetchGame only builds a plain Any and cannot fail.
        return Result.success(game)
    }

    private suspend fun fetchGame(id: Int): Any {
        val game = Any()

        return game
    }

    /**
     * Currently a no-op; the games are not persisted.
     */
    suspend fun save(games: List<Any?>) {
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
