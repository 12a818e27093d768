package com.selterex.domain.model.game

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

/**
 * There is no Unknown entry, so Scheduled is the fallback value.
 */
object GameStatusSerializer : EnumIgnoreUnknownSerializer<GameStatus>(GameStatus.entries, GameStatus.Scheduled)
