/*
 * Runs one loader's timed APS bid fetch as a flow on the IO dispatcher.
 */
package com.valtator.request

import com.amazon.device.ads.DTBAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal fun ApsInterceptor.apsBidFlow(loader: DTBAdLoader) = flow<DTBAdLoader?> {
    // Any exception from the fetch, including the timeout, is logged by catch and the flow ends
    // without emitting.
    fetchApsBidWithTimeout(loader, loaders)
}.flowOn(Dispatchers.IO).catch { logApsFailure(it) }
