/*
 * Adapts one ad slot to Google Mobile Ads by picking the ad unit id that matches the slot's type
 * and building a single keyword-tagged request and one set of native-ad options at construction.
 * As a lifecycle observer it forwards resume and pause to whatever banner view has been assigned
 * to adView. Interstitials load with the same unit id and request, and the outcome goes to
 * InterstitialLoadCallback together with onComplete.
 */
package com.selterex.app.ads.adapter

import admob.InterstitialLoadCallback
import admob.InterstitialLoader
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.selterex.app.ads.AdConfig
import com.selterex.app.ads.KeywordsProvider
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.AdType

class AdMobAdapter(
    val adSlot: AdSlot,
    val gdprComplete: Boolean,
    adConfig: AdConfig,
    keywordsProvider: KeywordsProvider
) : DefaultLifecycleObserver, InterstitialLoader {

    /**
     * The when has no else branch, so a new AdType value stops this from compiling until it gets
     * its own config entry.
     */
    val adUnitId: String = when (adSlot.type) {
        AdType.Rectangle -> adConfig.rectangle
        AdType.LargeBanner -> adConfig.largeBanner
        AdType.Native -> adConfig.native
        AdType.Leaderboard -> adConfig.leaderboard
        AdType.Banner -> adConfig.banner
        AdType.Interstitial -> adConfig.interstitial
    }

    /**
     * Keywords are read once, when the adapter is built, so later changes in the provider never
     * reach this request.
     */
    val adRequest = AdRequest.Builder().apply {
        keywordsProvider.keywords().forEach { keyword ->
            addKeyword(keyword)
        }
    }.build()

    val nativeAdOptions = NativeAdOptions.Builder()
        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
        .setAdChoicesPlacement(ADCHOICES_BOTTOM_LEFT)
        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
        .build()

    /**
     * Stays null until set from outside; while it is null, onResume and onPause do nothing.
     */
    var adView: AdView? = null

    override fun onResume(owner: LifecycleOwner) {
        adView?.resume()
    }

    override fun loadInterstitial(activity: ComponentActivity, onComplete: (Boolean) -> Unit) {
        // Reuses the same prebuilt request for every interstitial load.
        InterstitialAd.load(activity, adUnitId, adRequest, InterstitialLoadCallback(activity, onComplete))
    }

    override fun onPause(owner: LifecycleOwner) {
        adView?.pause()
    }

    companion object {
        private const val ADCHOICES_BOTTOM_LEFT = 3
    }
}
