/*
 * Fetches the Audience Network bidder token and stores it, storing null when retrieval throws.
 */
package com.valtator.request

import android.content.Context
import com.valtator.internal.Logger
import com.facebook.ads.BidderTokenProvider

internal fun loadFanBidderToken(context: Context) {
    runCatching { BidderTokenProvider.getBidderToken(context) }
        .onFailure { Logger.log("Error retrieving Facebook Bidder Token ${it.message}") }
        .getOrNull().also(FanBidderTokenStore::setToken)
}
