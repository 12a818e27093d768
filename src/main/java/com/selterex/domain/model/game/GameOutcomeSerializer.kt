/*
 * Hands every GameOutcome entry, with Unknown as fallback, to the shared enum serializer.
 */
package com.selterex.domain.model.game

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object GameOutcomeSerializer : EnumIgnoreUnknownSerializer<GameOutcome>(GameOutcome.entries, GameOutcome.Unknown)
