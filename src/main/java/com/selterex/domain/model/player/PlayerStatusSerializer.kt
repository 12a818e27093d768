/*
 * Binds PlayerStatus to the shared enum serializer, passing every entry and Unknown.
 */
package com.selterex.domain.model.player

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object PlayerStatusSerializer : EnumIgnoreUnknownSerializer<PlayerStatus>(PlayerStatus.entries, PlayerStatus.Unknown)
