/*
 * Hands all LineScope entries and the Unknown constant to EnumIgnoreUnknownSerializer.
 */
package com.selterex.domain.model.lines

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object LineScopeSerializer : EnumIgnoreUnknownSerializer<LineScope>(LineScope.entries, LineScope.Unknown)
