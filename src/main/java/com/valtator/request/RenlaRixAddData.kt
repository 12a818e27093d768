/*
 * Fetches RenlaRix token data and attaches it to the OpenRTB request's partner data, returning the
 * fetch result either way.
 */
package com.valtator.request

import com.valtator.internal.Logger
import kotlinx.coroutines.withTimeout
import openrtb.PartnerData
import openrtb.RequestExt

internal suspend fun BidRequest.addRenlaRixData(): Result<Map<String, Any?>> {
    val tokenResult = runCatching {
        // runCatching also captures the timeout, so a fetch slower than 200 ms becomes a failure
        // and leaves ext untouched.
        withTimeout(200) {
            fetchRenlaRixTokenData()
        }
    }

    tokenResult.getOrNull()?.let { data ->
        val requestExt = openRtb.ext ?: RequestExt()
        val partnerData = requestExt.partnerData ?: PartnerData()
        partnerData.data = data
        requestExt.partnerData = partnerData
        openRtb.ext = requestExt
    }

    tokenResult.exceptionOrNull()?.let {
        Logger.log("Error retrieving RenlaRix bidder token")
    }

    return tokenResult
}
