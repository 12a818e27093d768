/*
 * Turns Vungle SDK ad callbacks into Nimbus ad events for the wrapped NimbusAd. Impressions and
 * clicks are each sent with AppUtils.sendRequest and then dispatched as events. Load or playback
 * failures report a NimbusError with code 5 and then call finish(), as ad end does. Start and
 * left-application callbacks do nothing.
 */
package ad.companion

import com.valtator.NimbusError
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseAdListener
import com.vungle.ads.VungleError
import nimbus.NimbusAd
import app.util.AppUtils

abstract class VungleAdListener(val nimbusAd: NimbusAd) : BaseNimbusAd(), BaseAdListener {
    final override fun onAdStart(baseAd: BaseAd) = Unit

    final override fun onAdEnd(baseAd: BaseAd) {
        finish()
    }

    final override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        reportError(NimbusError(5, "Error during Vungle ad load ${adError.errorMessage}", adError))
        finish()
    }

    final override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        reportError(NimbusError(5, "Error during Vungle ad playback ${adError.errorMessage}", adError))
        finish()
    }

    final override fun onAdImpression(baseAd: BaseAd) {
        AppUtils.sendRequest(nimbusAd, AdEvent.IMPRESSION)
        dispatchEvent(AdEvent.IMPRESSION)
    }

    final override fun onAdLeftApplication(baseAd: BaseAd) = Unit

    final override fun onAdClicked(baseAd: BaseAd) {
        AppUtils.sendRequest(nimbusAd, AdEvent.CLICKED)
        dispatchEvent(AdEvent.CLICKED)
    }

    /**
     * This is the only callback left open to subclasses, and an override that skips super never
     * dispatches LOADED.
     */
    override fun onAdLoaded(baseAd: BaseAd) {
        dispatchEvent(AdEvent.LOADED)
    }
}
