/*
 * Builds and starts one ad load for an owner chosen by typeId, and reports load failures to that
 * owner's callback. In mode 0 it creates bannerAd on an AdEvent, registers the event as its
 * listener, applies a non-empty watermark and loads. In other modes it does the same for
 * rewardedAd on a GameUiState, setting a non-empty user id instead. The owner and adSize are cast
 * by mode, so a mismatched pair throws at the cast.
 */
package mediation.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.c0_2
import com.vungle.ads.e0_2
import com.vungle.ads.y_2
import mediation.base.LoadTask

// typeId 0 serves an AdEvent owner, any other value a GameUiState owner.
class AdLoadTask(
    val owner: com.vungle.ads.i_2,
    val context: Context,
    val placementId: String,
    val adSize: Any?,
    val userId: String?,
    val watermark: String,
    val typeId: Int
) : LoadTask {

    override fun notifyFailure(e: AdError) {
        if (typeId == 0) {
            Log.w(VungleMediationAdapter.TAG, e.toString())
            (owner as AdEvent).callback.onFailure(e)
        } else {
            Log.w(VungleMediationAdapter.TAG, e.toString())
            (owner as GameUiState).callback.onFailure(e)
        }
    }

    override fun loadAd() {
        if (typeId == 0) {
            val adEvent = owner as AdEvent
            // A null adSize also throws here, since the cast is not nullable.
            val size = adSize as c0_2
            adEvent.bannerAd = e0_2(context, placementId, size)
            adEvent.bannerAd.setAdListener(adEvent)
            this.watermark.let {
                if (!TextUtils.isEmpty(it)) {
                    adEvent.bannerAd.getAdConfig().setWatermark(it)
                }
            }
            adEvent.bannerAd.load(userId)
        } else {
            val gameUiState = owner as GameUiState
            val size = adSize as com.vungle.ads.b_2
            gameUiState.rewardedAd = y_2(context, placementId, size)
            gameUiState.rewardedAd.setAdListener(gameUiState)
            userId?.let {
                if (!TextUtils.isEmpty(it)) {
                    gameUiState.rewardedAd.setUserId(it)
                }
            }
            gameUiState.rewardedAd.load(this.watermark)
        }
    }
}
