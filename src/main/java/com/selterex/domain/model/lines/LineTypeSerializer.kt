/*
 * Hands all LineType entries and the Unknown constant to EnumIgnoreUnknownSerializer.
 */
package com.selterex.domain.model.lines

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object LineTypeSerializer : EnumIgnoreUnknownSerializer<LineType>(LineType.entries, LineType.Unknown)
