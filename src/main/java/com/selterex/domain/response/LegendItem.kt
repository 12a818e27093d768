/*
 * Label and description pair, serialized through LegendValueSerializer as a two-string list.
 */
package com.selterex.domain.response

import kotlinx.serialization.Serializable

@Serializable(with = LegendValueSerializer::class) data class LegendItem(val label: String, val description: String)
