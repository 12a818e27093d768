/*
 * Decides when an interstitial may be shown and loads it through a waterfall of ad slots.
 * checkShowInterstitial gates on premium, connectivity and a frequency config, then waits three
 * seconds and calls loadInterstitial. loadInterstitial takes the next slot and launches the
 * matching network loader with an InterstitialShowHandler. Handler callbacks come back through
 * onAdEvent, where a failure moves on to the next slot. The running job and the observer
 * registration are shared state that j clears.
 */
package ads2

import ads.mediation.ApsNetworkConfig
import analytics.events.AdClicked
import analytics.events.ConnectivityState
import androidx.lifecycle.f_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.y_2
import app.adlogic.codesFor
import app.adlogic.createWaterfallProvider
import app.adlogic.loadFrequencyConfig
import app.adlogic.shouldShowAd
import app.ads.AnalyticsDispatcher
import app.adlogic.currentAdConfiguration
import app.data.AdConfigHolder
import app.providers.AdProviderFactory
import app.settings2.NetworkConnectionChecker
import app.settings2.AppConfiguration
import app.tracking.putAdSlot
import app.util.AppLogger
import com.selterex.domain.model.ads.AdNetwork
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.code
import androidx.activity.ComponentActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class InterstitialAdManager(
    private val activity: ComponentActivity,
    private val connectivityState: ConnectivityState,
    private val adConfigurationRepository: AdConfigHolder,
    private val adConfig: AdInventory,
    private val configuration: AppConfiguration,
    private val providerFactory: AdProviderFactory,
    private val track: AnalyticsDispatcher,
) : f_2 {
    private val adPlacement = AdPlacement.Interstitial
    /**
     * Built from the configuration at construction. It is replaced whenever configFlow emits,
     * which restarts the slot sequence.
     */
    private var waterfallProvider = createWaterfallProvider(
        adConfigurationRepository.currentAdConfiguration().codesFor(adConfig),
        adPlacement,
        null
    )
    /**
     * Kept separately so that frequency and reportingTag reads see the latest emitted
     * configuration.
     */
    private var adConfiguration = adConfigurationRepository.currentAdConfiguration()
    private var job: Job? = null

    init {
        // Collected in the activity's lifecycleScope, so updates stop once that scope is
        // cancelled.
        adConfigurationRepository.configFlow.onEach { newConfig ->
            adConfiguration = newConfig
            waterfallProvider = createWaterfallProvider(
                newConfig.codesFor(adConfig),
                adPlacement,
                null
            )
        }.launchIn(activity.lifecycleScope)
    }

    /**
     * Returns true only when a load was started. It returns false for premium users, for no
     * connectivity, for a null frequency config, when the frequency check says not yet, or when a
     * job is already present.
     */
    suspend fun checkShowInterstitial(): Boolean = when {
        // The cast throws ClassCastException if connectivityState is not a
        // NetworkConnectionChecker.
        !configuration.hasPremium && (connectivityState as NetworkConnectionChecker).hasInternetCapability() -> {
            AppLogger.info(AppLogger.logger(this), "checkShowInterstitial...")
            when (val frequencyConfig = adConfiguration.loadFrequencyConfig(configuration, adConfig)) {
                null -> false
                else -> {
                    // job stays non-null after a load until j clears it, so later calls are
                    // refused until then.
                    if (frequencyConfig.shouldShowAd() && job == null) {
                        activity.lifecycle.addObserver(this@InterstitialAdManager)
                        AppLogger.info(AppLogger.logger(this), "showing interstitial in 3 seconds...")
                        // The three-second wait suspends the caller, so the result is not known
                        // until the load has been launched.
                        delay(3.seconds)
                        loadInterstitial()
                    } else {
                        AppLogger.info(AppLogger.logger(this), "checking interstitial, should not show yet")
                        false
                    }
                }
            }
        }
        else -> false
    }

    fun loadInterstitial(): Boolean {
        // A null from nextAdSlot means the waterfall is exhausted, so nothing is launched and
        // false is returned.
        return when (val adSlot = waterfallProvider.nextAdSlot()) {
            null -> false
            else -> {
                AppLogger.info(AppLogger.logger(this), "loading interstitial")
                // job holds the launched coroutine so that j can cancel it; each retry overwrites
                // it with the newest one.
                job = when (adSlot.network) {
                    AdNetwork.Amazon -> {
                        val amazonLoader = ApsNetworkConfig(providerFactory.adConfig)
                        // The index tells the handler which AdSlot to report: 1 for Amazon, 0 for
                        // Nimbus, and any other value for AdMob.
                        val handler = InterstitialShowHandler(this, 1)
                        activity.lifecycleScope.launch {
                            amazonLoader.loadInterstitial(activity, handler)
                        }
                    }
                    AdNetwork.Nimbus -> {
                        val nimbusLoader = providerFactory.nimbusInterstitialLoader()
                        val handler = InterstitialShowHandler(this, 0)
                        activity.lifecycleScope.launch {
                            nimbusLoader.loadInterstitial(activity, handler)
                        }
                    }
                    else -> {
                        val adMobLoader = providerFactory.adMobInterstitialLoader()
                        val handler = InterstitialShowHandler(this, 2)
                        activity.lifecycleScope.launch {
                            adMobLoader.loadInterstitial(activity, handler)
                        }
                    }
                }
                // true only means a loader was started, not that an ad was shown.
                true
            }
        }
    }

    /**
     * Receives events from InterstitialShowHandler, together with the slot that the handler's
     * index selected.
     */
    fun onAdEvent(adEvent: AdEvent, adSlot: AdSlot) {
        when (adEvent) {
            is AdShownEvent -> {
                activity.lifecycleScope.launch {
                    // Runs in lifecycleScope because this callback is not itself suspending.
                    configuration.saveInterstitialShown()
                }
            }
            is AdRequestedEvent -> {
                AppLogger.info(AppLogger.logger(this), "$adSlot: requested")
                track.trackAdRequested(adSlot)
            }
            is AdClickedEvent -> {
                AppLogger.info(AppLogger.logger(this), "$adSlot: clicked")
                val data: MutableMap<String, Any> = mutableMapOf<String, Any>()
                data.putAdSlot(adSlot)
                track.dispatchEvent(AdClicked.INSTANCE, data)
            }
            is AdFailedEvent -> {
                val reason = adEvent.reason
                AppLogger.log(6, "$adSlot: failed, $reason", null, AppLogger.logger(this))
                track.trackAdFailed(adSlot)
                // A failure moves on to the next waterfall slot, and once nextAdSlot returns null
                // the chain stops.
                activity.lifecycleScope.launch {
                    loadInterstitial()
                }
            }
            is AdPriceEvent -> {
                AppLogger.info(AppLogger.logger(this), "$adSlot: price = ${adEvent.cents}")
                // Revenue is reported in cents, with the slot code and the current configuration's
                // reportingTag; the second argument is left null.
                track.dispatchAdEvent(
                    adEvent.cents,
                    null,
                    adEvent.currency,
                    adSlot.code,
                    adConfiguration.reportingTag,
                )
            }
        }
    }

    /**
     * Cancels any in-flight load and clears job so that checkShowInterstitial can pass again. It
     * also unregisters, so the next successful check re-adds the observer.
     */
    override fun j(owner: y_2) {
        this@InterstitialAdManager.job?.cancel()
        this@InterstitialAdManager.job = null
        activity.lifecycle.removeObserver(this@InterstitialAdManager)
    }
}
