/*
 * Queries every stored APS loader in parallel and writes the collected results into the first
 * impression's bid extension.
 */
package com.valtator.request

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toCollection

/**
 * The loaders are copied to a list first, so clearing the set at start does not change which
 * loaders get queried.
 */
private suspend fun ApsInterceptor.modifyRequest(
    request: BidRequest
) = loaders.toList().asFlow()
    // The set is emptied before the loaders are queried again
    .onStart { clearPendingLoaders() }
    .flatMapMerge { apsBidFlow(it) }
    .map { it }
    .toCollection(mutableSetOf())
    .also { request.openRtb.imp[0].ext.bids = it }
