/*
 * Starts an APS ad load, suspends until the callback resumes with a loader or null, then emits
 * that value.
 */
package com.valtator.request

import com.amazon.device.ads.DTBAdLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun FlowCollector<DTBAdLoader?>.loadAdAndEmit(
    loader: DTBAdLoader,
    ads: MutableSet<DTBAdLoader>,
) = suspendCancellableCoroutine<DTBAdLoader?> { continuation ->
    loader.loadAd(BradeVanViewModel(ads, continuation))
}.let { emit(it) }
