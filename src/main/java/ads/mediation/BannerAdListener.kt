/*
 * Relays AdMob banner events to eventCallback and resizes the banner's parent to fit the loaded
 * ad. Each callback first checks scope.isActive, so events that arrive after the owning scope is
 * cancelled are dropped. Clicks, failures and loads become AdClickedEvent, AdFailedEvent and
 * AdShownEvent; impressions are only logged.
 */
package ads.mediation

import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.getHeight
import analytics.events.AdViewCallback
import ads2.AdClickedEvent
import ads2.AdEvent
import ads2.AdFailedEvent
import ads2.AdShownEvent
import ads2.IndexedInlinePosition
import app.util.AppLogger
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.math.roundToInt

/** AdMob banner ad event listener that resizes the ad container on load. */
class BannerAdListener(
    private val scope: CoroutineScope,
    private val eventCallback: (AdEvent) -> Unit,
    private val adKind: AdViewCallback,
    private val adView: AdView,
    private val slot: AdSlot,
    private val adSize: AdSize,
    private val density: Density,
    private val label: String,
) : AdListener() {

    override fun onAdClicked() {
        if (scope.isActive) eventCallback(AdClickedEvent)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        if (scope.isActive) eventCallback(AdFailedEvent(error.toString()))
    }

    override fun onAdImpression() {
        if (scope.isActive) AppLogger.logMessage(AppLogger.getClassLogger(this), "$slot ($label) impression")
    }

    /**
     * Resizing is skipped for IndexedInlinePosition and when the parent isn't a ViewGroup. The
     * height is the larger of the slot type's height and the ad size height, converted to pixels,
     * rounded up, plus one. For example, slot 50, ad 90 and density 2.0 give 180, then 181 px.
     */
    override fun onAdLoaded() {
        if (!scope.isActive) return
        eventCallback(AdShownEvent)
        if (adKind is IndexedInlinePosition) return
        val parent = adView.parent as? ViewGroup ?: return
        val height = java.lang.Math.max(getHeight(slot.type).value, adSize.height.toFloat())
        parent.layoutParams.height = Math.ceil((density.density * height).toDouble()).toFloat().roundToInt() + 1
        AppLogger.logMessage(AppLogger.getClassLogger(this), "** onLoaded height=$height")
        parent.requestLayout()
    }
}
