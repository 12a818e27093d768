/*
 * Shows a backfill ad: it takes the slot's BackFillAdapter, ties the adapter's cleanup to
 * composition, and hosts a FrameLayout from BackFillAdViewFactory that BackFillAdLoader fills on
 * each update. Ad states reach the caller through onAdEvent.
 */
package com.selterex.app.compose.component.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.selterex.app.ads.AdState
import com.selterex.app.ads.UniqueAdSlot
import ob.BackFillAdapter

/**
 * Backfill ad, loaded manually into a WebView.
 */
@Composable
fun BackFillAd(
    modifier: Modifier,
    uniqueAdSlot: UniqueAdSlot,
    initialAdHeight: Int,
    onAdEvent: (AdState) -> Unit,
) {
    val density = LocalDensity.current.density

    // If the slot has no BackFillAdapter, the function returns here, so nothing is composed and no
    // event is sent. If it has several, the first one is used.
    val adapter = uniqueAdSlot.adapters.filterIsInstance<BackFillAdapter>().firstOrNull() ?: return

    BackFillAdDisposableEffect(adapter)

    // The factory runs once, when the view is created, so it uses the density read above. Later
    // size changes come from the loader.
    AndroidView(
        factory = BackFillAdViewFactory(initialAdHeight, density),
        modifier = modifier,
        update = BackFillAdLoader(adapter, onAdEvent)
    )

}
