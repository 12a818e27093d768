/*
 * Shows a Pubmatic ad: it takes the slot's PubmaticAdapter, destroys it on dispose or when it is
 * replaced, and hosts a FrameLayout from PubmaticAdViewFactory that PubmaticAdLoader fills with a
 * banner.
 */
package com.selterex.app.compose.component.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.selterex.app.ads.AdState
import com.selterex.app.ads.UniqueAdSlot
import ob.PubmaticAdapter

@Composable
fun PubmaticAd(
    modifier: Modifier,
    uniqueAdSlot: UniqueAdSlot,
    initialAdHeight: Int,
    onAdEvent: (AdState) -> Unit
) {
    val density = LocalDensity.current.density

    // If the slot has no PubmaticAdapter, the function returns before any view or effect is set
    // up. Otherwise the first match is used.
    val adapter = uniqueAdSlot.adapters.filterIsInstance<PubmaticAdapter>().firstOrNull() ?: return

    PubmaticAdDisposableEffect(adapter = adapter)

    AndroidView(
        factory = PubmaticAdViewFactory(initialAdHeight, density),
        modifier = modifier,
        update = PubmaticAdLoader(adapter, onAdEvent)
    )
}
