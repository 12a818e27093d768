/*
 * Private suspend helpers for purchase handling, ad timeouts, banner animation and a raw file
 * fetch. handlePurchase checks a purchase against the manager's product, verifies it on the
 * manager's scope and emits the outcome on purchaseEvents. The restorePending flag on the manager
 * stops a second verification from starting while one is in progress. The other helpers stand
 * alone: they pick a load timeout, animate a banner or session, or wrap a service call in a
 * Result.
 */
package app.billing

import analytics.AnalyticsEvent
import android.content.Context
import android.net.ConnectivityManager
import api.ScheduleApi
import app.util.AppLogger
import app.util.ErrorLogger
import banner.AdBannerController
import banner.AdContext
import banner.AdRequest2
import callback.AdCallback
import com.android.billingclient.api.Purchase
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import session.AnimationFrameListener
import session.SdkSession

/**
 * Purchases that do not list manager.productId are ignored, and emit nothing.
 */
private suspend fun handlePurchase(
        scope: CoroutineScope,
        manager: BillingManager,
        purchase: Purchase,
        skipAnalytics: Boolean
    ) {
        val idsToCheck = purchase.products
        val isOurProduct = idsToCheck.contains(manager.productId)
        if (!isOurProduct) {
            return
        }
        val state = purchase.purchaseState
        val result = when (state) {
            Purchase.PurchaseState.PENDING -> {
                AppLogger.log(AppLogger.tagOf(scope), "handlePurchase, Purchase Pending", true)
                AdEvent.PENDING
            }
            else -> {
                // While a verification is running, further calls for non-pending purchases return
                // here without emitting any result.
                if (!manager.restorePending) {
                    manager.restorePending = true
                    // purchaseDetailsCoroutine runs in manager.scope's context, and its Boolean
                    // result decides between success and FailureResult.
                    val verified = withContext(manager.scope) {
                        purchaseDetailsCoroutine(manager, purchase)
                    }
                    // restorePending is cleared on both branches, so a later purchase can be
                    // verified again.
                    if (verified) {
                        manager.restorePending = false
                        val details = manager.purchaseState.value
                        AppLogger.log(AppLogger.tagOf(scope), "handlePurchase, Purchase Successful", true)
                        if (!skipAnalytics) {
                            manager.eventTracker.dispatchEvent(
                                AnalyticsEvent.PURCHASE,
                                mapOf(
                                    "item_id" to (details?.productId ?: ""),
                                    "value" to (details?.pricingItems?.get(0)?.pricing?.phases?.get(0)?.let {
                                        // Prices come in micros, so 4_990_000 micros becomes
                                        // 4.99f; the value and currency come from the first phase
                                        // of the first pricing item.
                                        it.micros / 1_000_000f
                                    } ?: 0f),
                                    "currency" to (details?.pricingItems?.get(0)?.pricing?.phases?.get(0)?.currencyCode ?: "")
                                )
                            )
                        }
                        GameSubtitleLive(skipAnalytics)
                    } else {
                        manager.restorePending = false
                        FailureResult(ErrorType.Generic)
                    }
                } else {
                    return
                }
            }
        }
        manager.purchaseEvents.emit(result)
    }

    /**
     * The timeout is 10.0 by default and 2.0 on a metered network. If the connectivity lookup
     * throws, the error is logged and 10.0 is kept.
     */
    private suspend fun getNetworkMetered(
        presenter: t_2,
        teamDisplayName: d0_2,
        isCustomFont: Boolean,
        robotoFontAssetName: String
    ): Any? {
        // Shorter timeout on metered networks.
        var timeout = 10.0
        try {
            val cm = presenter.e.a_4.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (cm.isActiveNetworkMetered) {
                timeout = 2.0
            }
        } catch (e: Exception) {
            MolocoLogger.error(
                "isNetworkMetered",
                e.toString(),
                e
            )
        }
        return presenter.g(
            teamDisplayName,
            null,
            timeout,
            presenter.g.f(),
            isCustomFont,
            robotoFontAssetName
        )
    }

    /**
     * The alpha is 1f when visible and 0f otherwise. onSuccess runs only after animateTo returns
     * normally.
     */
    private suspend inline fun AdBannerController.applyBannerAlpha(
        request: AdRequest2,
        visible: Boolean,
        crossinline onSuccess: () -> Unit
    ) {
        val alpha = if (visible) 1f else 0f
        animateTo(alpha, request)
        onSuccess()
    }

    @Suppress("NOTHING_TO_INLINE")
    private suspend inline fun SdkSession.showBanner(
        isFirstShow: Boolean,
        request: AdContext,
        callback: AdCallback
    ) {
        try {
            // On a first show the animation starts from 0f, so the banner fades in from invisible.
            if (isFirstShow) {
                this.animation.snapTo(0f)
            }
            this.animation.animateTo(
                1f,
                request,
                block = AnimationFrameListener(callback, this, 0)
            )
        } finally {
            // setRunning(false) runs even when the animation is cancelled or throws.
            this.setRunning(false)
        }
    }

    private suspend fun fetchApiResult(
        scheduleApi: ScheduleApi,
        adId: String,
        placementId: String,
        autoPreload: Boolean
    ): Result<Any?> {
        return try {
            // autoPreload is sent as 1 or 0. Any Throwable is logged and returned as a failure, so
            // it is not rethrown to the caller.
            Result.success(scheduleApi.service.getRawFileData(adId, if (autoPreload) 1 else 0, placementId))
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            Result.failure(e)
        }
    }
