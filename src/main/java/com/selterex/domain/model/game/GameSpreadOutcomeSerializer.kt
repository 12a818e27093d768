/*
 * Decodes GameSpreadOutcome by its one-letter names, giving Unknown for any other string.
 */
package com.selterex.domain.model.game

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object GameSpreadOutcomeSerializer : EnumIgnoreUnknownSerializer<GameSpreadOutcome>(GameSpreadOutcome.entries, GameSpreadOutcome.Unknown)
