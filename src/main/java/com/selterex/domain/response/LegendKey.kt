/*
 * Inline wrapper around a String, serialized as the bare string value.
 */
package com.selterex.domain.response

import kotlinx.serialization.Serializable

@Serializable @JvmInline value class LegendKey(val value: String)
