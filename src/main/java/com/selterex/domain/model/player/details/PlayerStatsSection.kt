/*
 * Groups a list of PlayerStatsRow entries, read from key r, under a section label and column
 * headers.
 */
package com.selterex.domain.model.player.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear, even as null.
 */
@Serializable
data class PlayerStatsSection(@SerialName("l") val label: String?,
                              @SerialName("h") val headers: List<String>?,
                              @SerialName("j") val headerLabel: String?,
                              @SerialName("r") val stats: List<PlayerStatsRow>?)
