/*
 * Holds the schedule list's ad placement settings, serialized under one-letter keys. Both position
 * fields may be null. The placement defaults to inline with a large banner at the bottom of the
 * list.
 */
package com.selterex.domain.model.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleAdsConfig(
    @property:SerialName("p")
    val positions: AdInlinePosition? = null,

    @property:SerialName("c")
    val completedPositions: AdInlinePosition? = null,

    @property:SerialName("l")
    val adLocations: AdLocations = AdLocations.InlineWithLargeBannerAtBottomOfList,

    @property:SerialName("r")
    val firstRectangleIndex: Int?,
) {

    /**
     * Encoding goes through AdLocationsSerializer rather than the generated enum serializer.
     * Unknown has no SerialName, so its serial name is the constant name itself.
     */
    @Serializable(with = AdLocationsSerializer::class)
    enum class AdLocations {
        @SerialName("i")
        Inline,

        @SerialName("ib")
        InlineWithBannerAtBottomOfList,

        @SerialName("il")
        InlineWithLargeBannerAtBottomOfList,

        @SerialName("ir")
        InlineWithRectangleAtBottomOfList,

        @SerialName("t")
        Top,

        @SerialName("tb")
        TopWithBannerAtBottomOfList,

        @SerialName("tl")
        TopWithLargeBannerAtBottomOfList,

        @SerialName("tr")
        TopWithRectangleAtBottomOfList,

        @SerialName("b")
        Bottom,

        Unknown,
    }

}
