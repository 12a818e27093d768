/*
 * Supplies the Vungle-specific hooks of BaseAppOpenAdapter. The bid response is read straight from
 * the app open configuration, and the configuration's watermark is copied onto the ad.
 */
package mediation.vungle

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.b_2
import mediation.base.AdHelper
import mediation.base.BaseAppOpenAdapter

class VungleAppOpenAdapter(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    adHelper: AdHelper
) : BaseAppOpenAdapter(configuration, callback, adHelper) {

    override fun getBidResponse2(configuration: MediationAppOpenAdConfiguration): String =
        configuration.bidResponse

    override fun applyWatermark(ad: b_2, configuration: MediationAppOpenAdConfiguration) {
        val watermark = configuration.watermark
        // An empty watermark is skipped, so setWatermark is only called with text.
        if (watermark.isNotEmpty()) {
            ad.setWatermark(watermark)
        }
    }
}
