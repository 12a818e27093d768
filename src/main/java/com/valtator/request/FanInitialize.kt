/*
 * Prepares Audience Network for bidding: it initializes the SDK if needed, sets the mediation
 * name, then loads the bidder token.
 */
package com.valtator.request

import android.content.Context
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun initializeFan(context: Context) {
    // Initialization runs only when the SDK reports it is not yet set up, and uses the application
    // context.
    if (!AudienceNetworkAds.isInitialized(context.applicationContext)) {
        AudienceNetworkAds.initialize(context.applicationContext)
    }

    AdSettings.setMediationService("Ads By Nimbus")

    // Token retrieval runs on the IO dispatcher, off the caller's thread.
    withContext(Dispatchers.IO) {
        loadFanBidderToken(context)
    }
}
