/*
 * Turns an AdController into a plain (AdState, AdSlot) callback, handing each event and slot
 * straight to dispatchEvent.
 */
package com.selterex.app.compose.component.ad

import com.selterex.app.ads.AdController
import com.selterex.app.ads.AdState
import com.selterex.domain.model.ads.AdSlot

internal class AdViewEventHandler(
    @JvmField val adController: AdController
) : (AdState, AdSlot) -> Unit {
    override fun invoke(adEvent: AdState, adSlot: AdSlot) {
        adController.dispatchEvent(adEvent, adSlot)
    }
}
