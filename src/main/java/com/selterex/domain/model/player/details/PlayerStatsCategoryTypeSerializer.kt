/*
 * Passes every PlayerStatsCategoryType entry and Unknown as the fallback value to the generic enum
 * serializer base class.
 */
package com.selterex.domain.model.player.details

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object PlayerStatsCategoryTypeSerializer : EnumIgnoreUnknownSerializer<PlayerStatsCategoryType>(
    enumEntries = PlayerStatsCategoryType.entries,
    unknownValue = PlayerStatsCategoryType.Unknown
)
