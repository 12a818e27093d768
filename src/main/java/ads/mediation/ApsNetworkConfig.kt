package ads.mediation

import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdSize

internal class ApsNetworkConfig(val adConfig: ads2.AdInventory) {

    /**
     * One network descriptor per config, marking bids as coming through custom mediation.
     */
    val networkInfo = DTBAdNetworkInfo(DTBAdNetwork.CUSTOM_MEDIATION)

    companion object {
        private val mediationHelper = z8.d_2()

        // Each ad type gets its own width by height in dp with its slot id from preferences;
        // anything not matched falls back to a 320 by 50 banner. Interstitials request two slots,
        // video first, then static.
        fun adSizesFor(config: ApsNetworkConfig, type: com.selterex.domain.model.ads.AdType): Array<DTBAdSize> {
            val localContext = config.adConfig
            return when (type) {
                com.selterex.domain.model.ads.AdType.Rectangle -> arrayOf(DTBAdSize(300, 250, localContext.preferences.amazonRectangle))
                com.selterex.domain.model.ads.AdType.Leaderboard -> arrayOf(DTBAdSize(728, 90, localContext.preferences.amazonLeaderboard))
                com.selterex.domain.model.ads.AdType.Interstitial -> arrayOf(
                    DTBAdSize.DTBInterstitialAdSize(localContext.preferences.amazonInterstitialVideo),
                    DTBAdSize.DTBInterstitialAdSize(localContext.preferences.amazonInterstitial)
                )
                else -> arrayOf(DTBAdSize(320, 50, localContext.preferences.amazonBanner))
            }
        }
    }
}
