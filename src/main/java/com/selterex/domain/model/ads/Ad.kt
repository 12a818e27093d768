/*
 * Maps ad slots to short string codes, ad formats to fixed heights, and ad types and networks to
 * tracking values.
 */
package com.selterex.domain.model.ads

/**
 * The when has no else branch, so a new AdSlot fails to compile until it gets its own code here.
 */
val AdSlot.code: String get() = when (this) {
    AdSlot.AdMobBannerHigh -> "a1"
    AdSlot.AdMobBannerMedium -> "a2"
    AdSlot.AdMobBanner -> "am"
    AdSlot.AdMobLargeBanner -> "aml"
    AdSlot.AdMobRectangle -> "amr"
    AdSlot.AdMobNative -> "amn"
    AdSlot.AdMobLeaderBoard -> "amb"
    AdSlot.AdMobInterstitial -> "ami"
    AdSlot.AdMobExpandableBanner -> "ame"
    AdSlot.AmazonBanner -> "az"
    AdSlot.AmazonRectangle -> "azr"
    AdSlot.AmazonLeaderboard -> "azb"
    AdSlot.AmazonInterstitial -> "azi"
    AdSlot.NimbusBanner -> "nb"
    AdSlot.NimbusRectangle -> "nbr"
    AdSlot.NimbusInterstitial -> "nbi"
    AdSlot.BackFillBanner -> "bf"
}

val AdType.height: Int get() = when (this) {
    AdType.Banner -> 52
    AdType.Native -> 110
    AdType.LargeBanner -> 110
    AdType.Rectangle -> 250
    AdType.Leaderboard -> 90
    AdType.Interstitial -> 9999
}

/**
 * Tracking values are the enum constant names, so renaming a constant changes what is tracked.
 */
val AdType.trackValue: String get() = name
val AdNetwork.trackValue: String get() = name
