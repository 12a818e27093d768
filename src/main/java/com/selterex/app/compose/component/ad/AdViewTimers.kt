/*
 * Runs one load-timeout and refresh cycle for an ad slot as a suspending sequence. It first waits
 * for the load timeout and retries the load if the ad has not loaded, then waits out the rest of
 * the refresh interval and reloads.
 */
package com.selterex.app.compose.component.ad

import com.selterex.app.ads.AdController
import com.selterex.app.ads.UniqueAdSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger2

internal suspend fun CoroutineScope.runAdTimers(uniqueAdSlot: UniqueAdSlot?, adController: AdController) {
    // With no slot there is nothing to time, so the function returns before any logging or delay.
    if (uniqueAdSlot == null) return
    Logger2.debug(this, "~ " + uniqueAdSlot.slot + ": starting timer...")
    
    // Load timeout
    delay(adController.loadTimeoutMs)
    // Example: loadTimeoutMs 10000 pauses 10 s here; if isLoaded is still false, loadAd(false) is
    // called once.
    if (!adController.isLoaded) {
        Logger2.warn(this, "~ " + uniqueAdSlot.slot + ": load timer elapsed")
        adController.loadAd(false)
    }
    
    // Refresh timeout
    val remaining = adController.refreshIntervalMs - adController.loadTimeoutMs
    // Example: a 30000 ms refresh interval minus a 10000 ms timeout leaves 20000 ms, so the
    // refresh fires 30 s after the start. A zero or negative result makes delay return at once,
    // and cancelling the scope ends either wait.
    delay(remaining)
    Logger2.debug(this, "~ " + uniqueAdSlot.slot + ": refresh timer elapsed")
    adController.loadAd(true)
}
