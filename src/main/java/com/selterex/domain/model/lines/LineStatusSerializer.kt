/*
 * Hands all LineStatus entries and the Unknown constant to EnumIgnoreUnknownSerializer.
 */
package com.selterex.domain.model.lines

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object LineStatusSerializer : EnumIgnoreUnknownSerializer<LineStatus>(LineStatus.entries, LineStatus.Unknown)
