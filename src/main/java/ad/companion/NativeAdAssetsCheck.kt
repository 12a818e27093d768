package ad.companion

import android.view.ViewGroup
import nimbus.NimbusAd

internal class NativeAdAssetsCheck(
    val container: ViewGroup,
    nimbusAd: NimbusAd
) : (NativeAdWrapper) -> Boolean {
    /**
     * Returns false when the ad or its assets are null, and also when assets exist.
     */
    override fun invoke(wrapper: NativeAdWrapper) = wrapper.nativeAd?.assets?.run {
        ArrayList<Any>()

        // nothing is bound here, so the check always reports false
        false
    } ?: false
}
