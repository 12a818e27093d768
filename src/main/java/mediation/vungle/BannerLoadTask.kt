/*
 * Creates a native ad on a TeamState owner and points its callbacks at the owner, then gives the
 * owner a fresh MediaView, applies a non-empty watermark and starts loading with the owner's
 * bidResponse. Failures are logged and forwarded to the owner's callback.
 */
package mediation.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.internal.ui.view.MediaView
import com.vungle.ads.t_2
import mediation.base.LoadTask

class BannerLoadTask(
    val owner: TeamState,
    val context: Context,
    val placementId: String,
    val adSize: Int,
    val watermark: String
) : LoadTask {

    override fun notifyFailure(e: AdError) {
        Log.d(VungleMediationAdapter.TAG, e.toString())
        owner.callback.onFailure(e)
    }

    override fun loadAd() {
        owner.nativeAd = t_2(context, placementId)
        // adSize is passed as the ad options position, not as a size.
        owner.nativeAd.setAdOptionsPosition(adSize)
        owner.nativeAd.setAdListener(owner)
        owner.mediaView = MediaView(context)
        val watermarkIdentifier = watermark
        if (!TextUtils.isEmpty(watermarkIdentifier)) {
            owner.nativeAd.getAdConfig().setWatermark(watermarkIdentifier)
        }
        owner.nativeAd.load(owner.bidResponse)
    }
}
