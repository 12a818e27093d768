/*
 * Holds one string list for each ad kind. No field has a default, so all four keys are required.
 */
package com.selterex.domain.model.ads

import kotlinx.serialization.Serializable

@Serializable
data class Waterfalls(
    val news: List<String>,
    val schedule: List<String>,
    val banner: List<String>,
    val interstitial: List<String>
)
