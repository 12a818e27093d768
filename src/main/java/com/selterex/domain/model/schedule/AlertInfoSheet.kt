/*
 * Holds an alert sheet's text, links and display settings, read and written by
 * kotlinx.serialization under short one- or two-letter keys instead of the property names.
 */
package com.selterex.domain.model.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only respectRemoveAds has no default, so decoding input that lacks "r" fails, while any other
 * missing key leaves its property null; skipIfOtherAppInstalledId is a var and can be changed
 * after decoding.
 */
@Serializable
public data class AlertInfoSheet(
    @SerialName("i") public val id: String? = null,
    @SerialName("t") public val title: String? = null,
    @SerialName("m") public val message: String? = null,
    @SerialName("c") public val callToAction: String? = null,
    @SerialName("a") public val actionUrl: String? = null,
    @SerialName("d") public val dismissText: String? = null,
    @SerialName("iu") public val iconUrl: String? = null,
    @SerialName("e") public val event: String? = null,
    @SerialName("p") internal val delaySeconds: Int? = null,
    @SerialName("sa") public val showAfterInstallDays: Int? = null,
    @SerialName("r") public val respectRemoveAds: Int,
    @SerialName("sk") internal var skipIfOtherAppInstalledId: Int? = null,
)
