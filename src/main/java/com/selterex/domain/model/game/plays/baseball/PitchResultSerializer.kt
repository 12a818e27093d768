/*
 * Binds PitchResult to the shared enum serializer, passing all entries and Unknown as fallback.
 */
package com.selterex.domain.model.game.plays.baseball

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object PitchResultSerializer : EnumIgnoreUnknownSerializer<PitchResult>(PitchResult.entries, PitchResult.Unknown)
