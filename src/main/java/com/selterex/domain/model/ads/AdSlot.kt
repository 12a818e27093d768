/*
 * Lists each ad unit as a pair of network and format. fromCode finds a slot by searching entries
 * in declaration order and returns the first slot whose code matches. getHeight reads the height
 * in dp from the ad type.
 */
package com.selterex.domain.model.ads

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One ad unit kind: the network that serves it and the format it shows. Its short [code] is what the
 * server's waterfalls name.
 */
enum class AdSlot(val network: AdNetwork, val type: AdType) {
    /**
     * Several AdMob slots share the Banner type, so the type alone does not identify a slot.
     */
    AdMobBannerHigh(AdNetwork.AdMob, AdType.Banner),
    AdMobBannerMedium(AdNetwork.AdMob, AdType.Banner),
    AdMobBanner(AdNetwork.AdMob, AdType.Banner),
    AdMobLargeBanner(AdNetwork.AdMob, AdType.LargeBanner),
    AdMobRectangle(AdNetwork.AdMob, AdType.Rectangle),
    AdMobNative(AdNetwork.AdMob, AdType.Native),
    AdMobLeaderBoard(AdNetwork.AdMob, AdType.Leaderboard),
    AdMobInterstitial(AdNetwork.AdMob, AdType.Interstitial),
    AdMobExpandableBanner(AdNetwork.AdMob, AdType.Banner),
    AmazonBanner(AdNetwork.Amazon, AdType.Banner),
    AmazonRectangle(AdNetwork.Amazon, AdType.Rectangle),
    AmazonLeaderboard(AdNetwork.Amazon, AdType.Leaderboard),
    AmazonInterstitial(AdNetwork.Amazon, AdType.Interstitial),
    NimbusBanner(AdNetwork.Nimbus, AdType.Banner),
    NimbusRectangle(AdNetwork.Nimbus, AdType.Rectangle),
    NimbusInterstitial(AdNetwork.Nimbus, AdType.Interstitial),
    BackFillBanner(AdNetwork.BackFill, AdType.Banner);

    /**
     * Because the search stops at the first match, an earlier entry would hide a later one with
     * the same code.
     */
    companion object {
        /** The slot with this code, or null for an unknown code. */
        fun fromCode(code: String): AdSlot? = entries.firstOrNull { it.code == code }
    }
}

/**
 * Returns code through a function call, for callers that use a function rather than the property.
 */
fun AdSlot.getCode(): String = code

/** The height an ad of [type] takes. */
fun getHeight(type: AdType): Dp = type.height.dp
