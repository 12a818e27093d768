/*
 * Puts a new POBBannerView into the frame each time the update block runs, replacing whatever the
 * frame held before. The banner is built from the adapter's ids and sizes, and results are
 * reported through PubmaticListener. The frame is resized to the first size's height before loadAd
 * is called.
 */
package com.selterex.app.compose.component.ad

import android.view.ViewGroup
import android.widget.FrameLayout
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.selterex.app.ads.AdState
import com.selterex.app.ads.AdStateDefaults
import ob.PubmaticAdapter
import ob.PubmaticListener
import qb.ListUtils

internal fun PubmaticAdLoader(adapter: PubmaticAdapter, onAdEvent: (AdState) -> Unit) = implicitReceiver@{ frameLayout: FrameLayout ->
    val forwarder = PubmaticAdEventForwarder(onAdEvent)

    val pubmaticListener = PubmaticListener(frameLayout, forwarder, adapter)

    val sizes = adapter.sizes

    val bannerView = POBBannerView(
        frameLayout.context,
        adapter.publisherId,
        adapter.profileId,
        adapter.adUnitId,
        *sizes
    )

    // The listener is attached before loadAd, so results from the load can reach the forwarder.
    bannerView.setListener(pubmaticListener)

    frameLayout.removeAllViews()
    frameLayout.addView(bannerView)
    val layoutParams: ViewGroup.LayoutParams = frameLayout.layoutParams
    // The frame's height follows the first entry in sizes. If sizes is empty, first() throws here,
    // after the banner has already been added to the frame.
    layoutParams.height = ListUtils.dpToPx(sizes.first().adHeight, frameLayout.context)
    frameLayout.layoutParams = layoutParams
    bannerView.loadAd()

    // The initial state is sent once loading starts; the outcome arrives later through the
    // listener.
    forwarder(AdStateDefaults.initial)
}
