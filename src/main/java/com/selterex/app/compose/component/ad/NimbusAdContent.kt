/*
 * Shows a Nimbus ad: it takes the slot's NimbusAdapter, destroys it on dispose or when it is
 * replaced, and hosts a FrameLayout from NimbusAdViewFactory that NimbusAdLoader fills by sending
 * a request.
 */
package com.selterex.app.compose.component.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import com.selterex.app.ads.AdState
import com.selterex.app.ads.UniqueAdSlot
import ob.NimbusAdapter

@Composable
fun NimbusAd(
    modifier: Modifier,
    uniqueAdSlot: UniqueAdSlot,
    initialAdHeight: Int,
    label: String,
    onAdEvent: (AdState) -> Unit
) {
    val density = LocalDensity.current.density

    // If the slot has no NimbusAdapter, the function returns here and nothing is composed.
    // Otherwise the first match is used.
    val adapter = uniqueAdSlot.adapters.filterIsInstance<NimbusAdapter>().firstOrNull() ?: return

    NimbusAdDisposableEffect(adapter = adapter)

    // The update block is NimbusAdLoader. Each time it runs, it builds and sends a new request.
    AndroidView(
        factory = NimbusAdViewFactory(initialAdHeight, density),
        modifier = modifier,
        update = NimbusAdLoader(adapter, onAdEvent)
    )
}
