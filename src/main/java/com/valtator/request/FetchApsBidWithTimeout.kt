/*
 * Bounds an APS ad load by ApsTimeouts.BID; past that limit, withTimeout cancels the wait and
 * throws a timeout exception.
 */
package com.valtator.request

import com.amazon.device.ads.DTBAdLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeout

internal suspend fun FlowCollector<DTBAdLoader?>.fetchApsBidWithTimeout(
    loader: DTBAdLoader,
    ads: MutableSet<DTBAdLoader>,
) = withTimeout(ApsTimeouts.BID) { loadAdAndEmit(loader, ads) }
