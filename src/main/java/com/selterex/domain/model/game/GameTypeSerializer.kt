/*
 * Serializes GameType through the shared enum base, passing all entries and Regular as the second
 * argument.
 */
package com.selterex.domain.model.game

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object GameTypeSerializer : EnumIgnoreUnknownSerializer<GameType>(
    GameType.entries,
    GameType.Regular,
)
