/*
 * Reads one game by id through the repository's DAO; any other repository type fails the cast.
 */
package com.selterex.app.provider

import com.selterex.data.repository.GameDataRepository

internal suspend fun GameInstanceProvider.initialize(gameId: Int) = (repository as GameDataRepository).dao.getGame(gameId)
