package app.data

import android.view.ViewGroup
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.SDKUtilities
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.app.App
import app.util.AppLogger
import app.util.SevereLevelQuinary
import app.functions2.AdViewRunnable
import ads.mediation.ApsNetworkConfig
import ads.mediation.AdBidder
import ads2.AdFailedEvent
import mutation.MutationLock
import mutation.MutationOwner
import mutation.MutationPriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Returns false on any loader failure; only a verified response marks the purchase and sets
 * visibility.
 */
internal suspend fun AdController.verifyPurchase(
    app: App,
    token: String,
    orderId: String,
    sku: String,
    packageName: String
): Boolean = coroutineScope {
    // Verify it with our data source
    val result = adLoader
        .loadCountdownDetails(token, orderId, sku, packageName)
        .onFailure {
            AppLogger.logger(this).log(SevereLevelQuinary.W, "PurchaseRepository, verifyPurchase error", it)
            // Leaves the whole scope early, so getOrThrow below only runs on success.
            return@coroutineScope false
        }

    val response = result.getOrThrow()
    if (response.verified) {
        // Once the purchase has been verified, we store it for the future
        withContext(dispatcherSettings.ioContext) {
            dispatcherSettings.markVerified(isVerified = true)
        }

        visibility.value = true
    }

    response.verified
}

internal suspend fun <T, R> loadAtomic(
    priority: MutationPriority,
    lock: MutationLock,
    block: suspend T.() -> R,
    receiver: T
): R = coroutineScope {
    // Needs a Job in the context; coroutineScope always provides one, so the non-null assertion
    // holds.
    val owner = MutationOwner(priority, coroutineContext[Job]!!)
    // Claims the lock before waiting on the mutex, so a higher priority owner can be recorded
    // while this one still queues.
    MutationLock.claim(lock, owner)

    lock.mutex.withLock {
        try {
            receiver.block()
        } finally {
            // Only release the slot if it still belongs to this owner
            lock.owner.compareAndSet(owner, null)
        }
    }
}

internal suspend fun ApsNetworkConfig.loadDtbAd(
    adWrapper: AdSlot,
    onFailed: (AdFailedEvent) -> Unit,
    root: ViewGroup,
    layout: AdViewRunnable,
    mode: String
): Unit = coroutineScope {
    val bidRequest = DTBAdRequest(networkInfo)
    bidRequest.setSizes(*adSizesFor(adWrapper.type))
    val bid = AdBidder.fetchBids(bidRequest, adWrapper)

    // Nothing more to do once the scope was cancelled while waiting for the bids
    if (!isActive) return@coroutineScope
    if (bid == null) {
        onFailed(AdFailedEvent("$mode DTBAdRequest response was null"))
        return@coroutineScope
    }

    // Missing key or empty list both leave the bid price null rather than failing.
    val reportedBidSlots = bid.defaultDisplayAdsRequestCustomParams["amznslots"]

    // Only the first reported slot is used
    val bidSlot = reportedBidSlots?.firstOrNull()

    // Bid amount per 1000 impressions, looked up by the slot in AdBidder.scaleKeys
    val reportedBidPer1000Impressions = bidSlot?.let { AdBidder.scaleKeys[it] }

    // Start by clearing any views already in the container
    root.removeAllViews()
    val context = root.context

    // When removing the attributes throws, the helper clears the OMID settings instead, so the ad
    // is still requested.
    try {
        AdRegistration.removeCustomAttribute("omidPartnerName")
        AdRegistration.removeCustomAttribute("omidPartnerVersion")
    } catch (error: Throwable) {
        ApsNetworkConfig.mediationHelper.clearOmid(context, adConfig)
    }

    // The continuation is never resumed here, so this waits until the scope is cancelled
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = com.moloco.sdk.internal.services.bidtoken.t_2(
            this@coroutineScope,
            onFailed,
            root,
            layout,
            this@loadDtbAd,
            adWrapper,
            reportedBidPer1000Impressions,
            mode
        )
        // The listener receives this scope, so it can end the wait from inside its callbacks.
        DTBAdView(root.context, listener).fetchAd(SDKUtilities.getBidInfo(bid))
        // Cancellation clears the container, so the shown ad lives only as long as this call.
        continuation.invokeOnCancellation { root.removeAllViews() }
    }
}
