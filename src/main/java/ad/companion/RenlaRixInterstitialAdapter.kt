package ad.companion

import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.internal.mute.MutableAd
import nimbus.NimbusAd

/**
 * Shows the RenlaRix interstitial once it is both loaded and requested, whichever happens last.
 */
internal class RenlaRixInterstitialAdapter(
    nimbusAd: NimbusAd,
    val renlaRixAd: RenlaRixInterstitialAd
) : BaseNimbusAd(nimbusAd), RenlaRixInterstitialAd.Listener {

    /**
     * No show has been requested until show() is called.
     */
    init {
        showRequested = false
    }

    // State 5 marks an ad that is already destroyed
    override fun destroy() {
        if (state != 5) notifyEvent(AdEvent.DESTROYED)
    }

    override fun show() {
        showRequested = true
        // Otherwise the ad is shown from onAdLoaded
        if (state == 2) renlaRixAd.showAd()
    }

    override fun getMutableAd(): MutableAd = renlaRixAd

    /**
     * Shows straight away if show() ran before loading finished.
     */
    override fun onAdLoaded() {
        notifyEvent(AdEvent.LOADED)
        if (showRequested) renlaRixAd.showAd()
    }
}
