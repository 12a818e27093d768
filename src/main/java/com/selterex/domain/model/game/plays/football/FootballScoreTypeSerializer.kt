/*
 * Builds the FootballScoreType serializer from every entry and passes Unknown as a separate second
 * argument.
 */
package com.selterex.domain.model.game.plays.football

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object FootballScoreTypeSerializer : EnumIgnoreUnknownSerializer<FootballScoreType>(
    FootballScoreType.entries,
    FootballScoreType.Unknown,
)
