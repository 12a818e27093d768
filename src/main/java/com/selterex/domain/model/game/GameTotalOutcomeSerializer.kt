/*
 * Serializes GameTotalOutcome through the shared enum base, passing every entry plus Unknown as
 * the second argument.
 */
package com.selterex.domain.model.game

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object GameTotalOutcomeSerializer : EnumIgnoreUnknownSerializer<GameTotalOutcome>(
    GameTotalOutcome.entries,
    GameTotalOutcome.Unknown,
)
