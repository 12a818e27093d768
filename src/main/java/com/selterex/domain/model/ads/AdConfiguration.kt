/*
 * Holds ad settings that kotlinx.serialization reads from a payload with one- or two-letter keys.
 * Every property is nullable and defaults to null, so a payload that lacks a key still decodes,
 * with null in that property.
 */
package com.selterex.domain.model.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName fixes the key on the wire, so a property can be renamed safely, but changing a
 * key string stops existing payloads from filling that property.
 */
@Serializable
data class AdConfiguration(
    @SerialName("w")
    val waterfalls: Map<String, List<String>>? = null,
    @SerialName("r")
    val adRefreshSeconds: Int? = null,
    @SerialName("l")
    val adLoadSeconds: Int? = null,
    @SerialName("d")
    val inlineAdLoadDelaySeconds: Float? = null,
    @SerialName("s")
    val scheduleAdsConfig: ScheduleAdsConfig? = null,
    @SerialName("n")
    val newsInlinePositions: AdInlinePosition? = null,
    @SerialName("i")
    val interstitialFrequency: AdFrequency? = null,
    @SerialName("e")
    val expandableBannerFrequency: AdFrequency? = null,
    @SerialName("t")
    val reportingTag: String? = null,
    @SerialName("h")
    val inlineAdHeight: Int? = null,
    @SerialName("na")
    val includeAdMobWithNimbus: Int? = null,
    @SerialName("a")
    val enableAmazonWithNimbus: Int? = null
)
