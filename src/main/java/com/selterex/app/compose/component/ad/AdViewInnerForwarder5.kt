/*
 * Adapts onAdEvent to take only an AdState by adding the slot from uniqueAdSlot, which is looked
 * up anew on each invoke.
 */
package com.selterex.app.compose.component.ad

import com.selterex.app.ads.AdState
import com.selterex.app.ads.UniqueAdSlot
import com.selterex.domain.model.ads.AdSlot

internal class AdViewInnerForwarder5(
    @JvmField val onAdEvent: (AdState, AdSlot) -> Unit,
    @JvmField val uniqueAdSlot: UniqueAdSlot
) : (AdState) -> Unit {
    override fun invoke(state: AdState) {
        onAdEvent.invoke(state, uniqueAdSlot.slot)
    }
}
