/*
 * Decides when to show an interstitial ad and loads one from an ad waterfall, as a lifecycle
 * observer of the activity. The waterfall is built once from a static config or rebuilt on each
 * repository emission. onStart runs the eligibility check, which launches a coroutine that
 * compares stored timestamps against the current time and calls loadAd. onStop cancels that
 * coroutine. The checkInFlight flag is shared between the check and onStop so that only one check
 * runs at a time.
 */
package com.selterex.app.ads

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.b_2
import com.selterex.app.provider.EntitlementChecker
import com.selterex.domain.model.ads.AdNetwork
import com.selterex.domain.usecase.AnalyticsTracker
import com.selterex.domain.usecase.AppConfigProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import purchases.PurchaseRepository
import utils.SettingsUtils
import waterfall.WaterfallRepository

class InterstitialAdProvider(
    private val activity: ComponentActivity,
    private val configUseCase: AppConfigProvider,
    private val purchaseRepository: PurchaseRepository,
    private val subscriptionChecker: EntitlementChecker,
    private val waterfallRepository: WaterfallRepository,
    private val adConfig: AdConfig,
    private val adEventHandler: AdEventHandler,
    private val tracker: AnalyticsTracker
): DefaultLifecycleObserver {
    private var checkInFlight = false
    private val placement = AdPlacement.Interstitial
    /**
     * Set in init, either right away or on the first waterfall emission, so loadAd depends on that
     * having happened first.
     */
    private lateinit var waterfall: AdWaterfall
    /**
     * True only when both initialShow and repeatShow equal 1. For example, initialShow 1 with
     * repeatShow 2 gives false.
     */
    private var repeatEnabled = false

    init {
        if (adConfig.useStaticWaterfall) {
            waterfall = AdConfig.createWaterfall(placement)
        } else {
            waterfallRepository.adWaterfalls
                .onEach {
                    // Each emission rebuilds the waterfall from the repository's current value,
                    // not from the emitted item.
                    waterfall = SettingsUtils.buildWaterfall(placement, waterfallRepository.adWaterfalls.value)
                }
                .launchIn(activity.lifecycleScope)
        }
    }

    /**
     * Runs on every start, so returning to the activity re-evaluates eligibility.
     */
    override fun onStart(owner: LifecycleOwner) {
        checkShowInterstitial()
    }

    override fun onStop(owner: LifecycleOwner) {
        job?.cancel()
        // Without this reset, a check cancelled mid-run would leave the flag set and block every
        // later check.
        checkInFlight = false
    }

    private var job: Job? = null

    /**
     * Returns early when the purchase repository reports isRemoved, when there is no interstitial
     * config, or while a check is already in flight.
     */
    fun checkShowInterstitial() {
        Logger.debug(this, "~ checkShowInterstitial: checked? $checkInFlight")

        if (purchaseRepository.isRemoved) {
            return
        }

        if (configUseCase.interstitialConfig() == null)
            return

        if (checkInFlight) {
            return
        }

        if (subscriptionChecker.isSubscribed()) {
            checkInFlight = true
            // Cancels any earlier coroutine, so at most one timer runs at a time.
            job?.cancel()
            job = activity.lifecycleScope.launch {
                val config = configUseCase.interstitialConfig()

                if (config != null) {
                    repeatEnabled = config.initialShow == 1 && config.repeatShow == 1

                    // A zero install date means nothing can be shown yet.
                    val shouldShow = if (config.appInstallDate != 0L) {
                        val dateForReference =
                            if (config.lastShown == 0L)
                                // The first show is measured from the install date offset by
                                // initialShow. Once lastShown is set, later shows are measured
                                // from it offset by repeatShow.
                                config.appInstallDate + b_2.R(config.initialShow)
                            else config.lastShown + b_2.R(config.repeatShow)
                        dateForReference <= System.currentTimeMillis()
                    } else {
                        false
                    }

                    // isActive skips loading if onStop cancelled the job during this check.
                    if (shouldShow && isActive) {
                        loadAd()
                    } else {
                        Logger.debug(this, "~ checking interstitial, should not show yet")
                    }
                }

                // When repeat is enabled, the flag is cleared and the check re-runs itself after
                // the b_2.R(1) delay, which makes it loop until onStop cancels the job.
                if (repeatEnabled) {
                    checkInFlight = false
                    Logger.warn(this, "spamming interstitials")
                    delay(b_2.R(1))
                    checkShowInterstitial()
                }
            }
        }
    }

    private suspend fun loadAd() {
        Logger.debug(this, "~ loading interstitial in 5 seconds")
        // Waits 5 * 1000 = 5000 ms before requesting a slot.
        delay(5 * 1000L)
        // A null slot means the waterfall has nothing left, and nothing is loaded.
        val slot = waterfall.nextSlot()
        if (slot != null) {
            val adapter = when (slot.network) {
                AdNetwork.Google -> com.selterex.app.ads.adapter.AdMobAdapter(slot = slot, isNative = false, adConfig = adConfig, adEventHandler = adEventHandler)
                AdNetwork.Default-> adnetworks.AdAdapter(slot, adConfig = adConfig)
                AdNetwork.Amazon -> adnetworks.AmazonAdapter(slot, adConfig)
                AdNetwork.InterstitialNetwork -> adnetworks.InterstitialAdapter(slot, "interstitial", adConfig)
                else -> null
            }
            // When the network has no adapter, or load yields null, the elvis operator calls
            // loadAd again for the next slot.
            adapter?.load(activity) {
                when (it) {
                    is AdLoaded -> {
                        val appConfig = configUseCase.appConfig()
                        // Stores the load time as lastShown, which moves the next eligibility
                        // check onto the repeatShow branch.
                        val updatedAppConfig = appConfig.copy(lastShown = System.currentTimeMillis())
                        configUseCase.saveAppConfig(updatedAppConfig)
                        waterfall.onLoaded()
                        Logger.info(this, "~ $slot: loaded")
                        tracker.adLoaded(slot)
                    }
                    is AdRequested -> {
                        Logger.info(this, "~ $slot: requested")
                        tracker.adRequested(slot)
                    }
                    is AdClicked -> {
                        Logger.info(this, "~ $slot: clicked")
                        tracker.adClicked(slot)
                    }
                    is AdFailed -> {
                        Logger.info(this, "~ $slot: failed, ${it.reason}")
                        tracker.adFailed(slot)
                    }
                }
            } ?: loadAd() // no adapter for this network: try the next slot
        }
    }
}
