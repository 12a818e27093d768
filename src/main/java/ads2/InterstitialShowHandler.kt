package ads2

import com.selterex.domain.model.ads.AdSlot

// The index selects which interstitial slot the events are reported for.
class InterstitialShowHandler(
    private val owner: InterstitialAdManager,
    private val index: Int,
) : (AdEvent) -> Unit {

    /**
     * The index must match the value passed by InterstitialAdManager: 0 for Nimbus, 1 for Amazon,
     * and any other value falls back to AdMob.
     */
    override fun invoke(adEvent: AdEvent) {
        val adSlot = when (index) {
            0 -> AdSlot.NimbusInterstitial
            1 -> AdSlot.AmazonInterstitial
            else -> AdSlot.AdMobInterstitial
        }
        owner.onAdEvent(adEvent, adSlot)
    }
}
