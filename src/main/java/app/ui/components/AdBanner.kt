/*
 * Hosts a banner ad inside Compose. It gets an ad controller from a composition local, follows the
 * controller's ad state, and wraps a Google Mobile Ads AdView in an AndroidView for the slot that
 * state names. Data flows from the controller's state to the view, while the view's listener
 * events and load failures flow back to the controller through onEvent. Each new slot recreates
 * the view, and the previous view is destroyed when its slot leaves composition.
 */
package app.ui.components

import ads.mediation.BannerAdListener
import ads2.AdFailedEvent
import ads2.AdPlacement
import ads2.AdUnitIds
import analytics.events.AdViewCallback
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.main.ui.TaskState
import app.ui.common.ObserveLifecycle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdType

/**
 * The banner slot of a screen. The ad controller (the graph's factory, provided by MainActivityContent as
 * [TaskState.LocalAdController]) runs the configured waterfall for [placement], [screen] and [position]; the slot
 * shows the Google Mobile Ads view of the slot it publishes and reports the view's events back to it. Outside the
 * activity's content (no controller factory provided) the slot stays empty and takes no height.
 */
@Composable
fun AdBanner(placement: AdPlacement, position: AdViewCallback, screen: AdScreen, modifier: Modifier = Modifier) {
    // Looks the local up in the current map instead of reading it, so nothing is read when no
    // provider sits above. If the map is not a Map, the result is false.
    val provided = (currentComposer.currentCompositionLocalMap as? Map<*, *>)?.containsKey(TaskState.LocalAdController) == true
    if (!provided) {
        Box(modifier.fillMaxWidth())
        return
    }
    val factory = TaskState.LocalAdController.current
    // Remembered per placement, screen and position; changing any of them builds a new controller.
    // The fourth argument is always null.
    val controller = remember(placement, screen, position) { factory(placement, screen, position, null) }
    // The controller's onResume/onPause: the waterfall (re)starts on resume, the slot is dropped on pause.
    ObserveLifecycle(controller)
    val state by controller.adState.collectAsState()
    val slot = state.uniqueAdSlot
    // With no slot the box has a minimum height of zero; with a slot it reserves at least the
    // state's initial ad height.
    Box(modifier.fillMaxWidth().heightIn(min = if (slot == null) 0.dp else state.initialAdHeight)) {
        if (slot == null) return@Box
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        // key(slot) drops this subtree when the slot changes, so a new holder, AndroidView and
        // AdView are made for the new slot.
        key(slot) {
            // A one-element holder lets onDispose reach the AdView that the factory makes later;
            // it stays null if the factory never ran.
            val adView = remember(slot) { arrayOfNulls<AdView>(1) }
            AndroidView(
                factory = { context ->
                    val unitId = AdUnitIds(context).getAdUnitId(slot.adSlot)
                    val size = when (slot.adSlot.type) {
                        AdType.LargeBanner -> AdSize.LARGE_BANNER
                        AdType.Rectangle -> AdSize.MEDIUM_RECTANGLE
                        AdType.Leaderboard -> AdSize.LEADERBOARD
                        else -> AdSize.BANNER
                    }
                    val container = FrameLayout(context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    val view = AdView(context).apply {
                        adUnitId = unitId
                        setAdSize(size)
                        // The listener reports each event to the controller, tagged with this
                        // slot's AdSlot.
                        adListener = BannerAdListener(
                            scope, { event -> controller.onEvent(event, slot.adSlot) }, position, this, slot.adSlot, size, density, controller.tag,
                        )
                    }
                    adView[0] = view
                    container.addView(view)
                    // A slot no Google unit serves (no unit id) fails at once: the controller moves down the waterfall.
                    if (unitId.isEmpty()) controller.onEvent(AdFailedEvent("no ad unit for ${slot.adSlot}"), slot.adSlot)
                    else view.loadAd(AdRequest.Builder().build())
                    container
                },
                modifier = Modifier.fillMaxWidth(),
            )
            // Destroys this slot's AdView when the slot changes or the banner leaves composition.
            DisposableEffect(slot) { onDispose { adView[0]?.destroy() } }
        }
    }
}
