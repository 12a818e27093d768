/*
 * Wraps an (AdState) callback in its own object, passing every state through unchanged.
 */
package com.selterex.app.compose.component.ad

import com.selterex.app.ads.AdState

internal class AmazonAdEventForwarder(
    @JvmField val onAdEvent: (AdState) -> Unit
) : (AdState) -> Unit {
    override fun invoke(it: AdState) {
        onAdEvent.invoke(it)
    }
}
