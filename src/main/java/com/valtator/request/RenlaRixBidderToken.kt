/*
 * Requests RenlaRix bidding token data for the Nimbus partner and suspends until the callback
 * resumes with the token map.
 */
package com.valtator.request

import com.valtator.internal.ApplicationProvider
import com.renlarix.sdk.internal.RenlaRixBiddingTokenProvider
import com.renlarix.sdk.internal.RenlaRixBiddingTokenRequest
import com.renlarix.sdk.internal.bidding.Partner
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Because the wait is cancellable, a caller's timeout, such as the 200 ms in addRenlaRixData,
 * abandons it.
 */
internal suspend fun fetchRenlaRixTokenData() = suspendCancellableCoroutine<Map<String, Any?>> { continuation ->
    RenlaRixBiddingTokenProvider.getTokenData(
        RenlaRixBiddingTokenRequest.forPartner(Partner.NIMBUS),
        ApplicationProvider.application(),
        BaseballPlateItem(continuation)
    )
}
