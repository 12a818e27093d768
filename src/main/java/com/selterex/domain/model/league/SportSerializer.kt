/*
 * Decodes Sport from its lowercase names, mapping anything else to Unknown.
 */
package com.selterex.domain.model.league

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object SportSerializer : EnumIgnoreUnknownSerializer<Sport>(Sport.entries, Sport.Unknown)
