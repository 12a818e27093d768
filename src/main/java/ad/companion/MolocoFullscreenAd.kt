/*
 * Connects a Moloco fullscreen ad to the Nimbus ad lifecycle by acting as both its load listener
 * and its show listener. Construction launches the presenter on the main dispatcher and hands it
 * this object. A show request and a successful load can arrive in either order, and showRequested
 * lets the later one start display. Clicks and impressions are sent and recorded as state. Hiding,
 * load or show failure, and rewarded video completion all end in destroy.
 */
package ad.companion

import ads.NimbusAd
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import core.mainScope
import events.sendRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MolocoFullscreenAd(
    val ad: NimbusAd,
    presenter: suspend (MolocoFullscreenAd) -> Unit,
) : BaseNimbusAd(),
    RewardedInterstitialAdShowListener,
    AdLoad.Listener {

    /**
     * Assigned outside this class; show and onAdLoadSuccess act only when it holds an
     * InterstitialAd or a RewardedInterstitialAd, and otherwise do nothing.
     */
    var fullscreenAd: FullscreenAd? = null

    init {
        // Reset before the presenter runs, so a load that finishes early does not show the ad
        // until show is called.
        showRequested = false
        mainScope.launch(Dispatchers.Main) {
            presenter(this@MolocoFullscreenAd)
        }
    }

    override fun destroy() {
        // destroy can be reached from several callbacks, and it skips teardown whenever adState is
        // already 5.
        if (adState == 5) return
        fullscreenAd?.destroy()
        updateState(AdEvent.DESTROYED)
    }

    // Shows right away once loaded; otherwise onAdLoadSuccess shows it.
    override fun show() {
        showRequested = true
        if (adState == 2) when (val it = fullscreenAd) {
            is RewardedInterstitialAd -> it.show(this)
            is InterstitialAd -> it.show(this)
        }
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        ad.sendRequest(AdEvent.CLICKED)
        updateState(AdEvent.CLICKED)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        destroy()
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        reportError(molocoAdError.asNimbusError(5))
        destroy()
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        updateState(AdEvent.LOADED)
        if (showRequested) when (val it = fullscreenAd) {
            is RewardedInterstitialAd -> it.show(this)
            is InterstitialAd -> it.show(this)
        }
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        reportError(molocoAdError.asNimbusError(5))
        destroy()
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        ad.sendRequest(AdEvent.IMPRESSION)
        updateState(AdEvent.IMPRESSION)
    }

    override fun onUserRewarded(molocoAd: MolocoAd) {}

    override fun onRewardedVideoStarted(molocoAd: MolocoAd) {}

    override fun onRewardedVideoCompleted(molocoAd: MolocoAd) {
        // COMPLETED is recorded before destroy records DESTROYED.
        updateState(AdEvent.COMPLETED)
        destroy()
    }
}
