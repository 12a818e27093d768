/*
 * Drives one ad slot on a screen: it picks ads from a waterfall of slot codes, publishes the
 * chosen slot and its height through adState, and reacts to ad events, connectivity and lifecycle.
 * Construction builds the waterfall from the current ad configuration and sets the initial height.
 * Unless the app is ad-free, it also starts collectors that keep adConfiguration current and call
 * showNextAd whenever a connection is reported. showNextAd checks the frequency cap, then walks
 * the waterfall, skipping rectangles the schedule rejects and non-banner slots when the inventory
 * was shown recently, and retries every five seconds once the waterfall runs dry.
 */
package ads2

import analytics.events.AdClicked
import analytics.events.AdViewCallback
import androidx.compose.ui.unit.dp
import app.adlogic.loadFrequencyConfig
import app.ads.AnalyticsDispatcher
import app.data.AdConfigHolder
import app.adlogic.currentAdConfiguration
import app.tracking.putAdSlot
import app.lifecycle.LifecycleCallbacks
import app.settings2.AppConfig
import app.settings2.AppConfiguration
import app.settings2.NetworkMonitor
import app.adlogic.allowsAd
import app.adlogic.codesFor
import app.adlogic.createWaterfallProvider
import app.adlogic.shouldShowAd
import app.util.AppLogger
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.AdType
import com.selterex.domain.model.ads.getCode
import com.selterex.domain.model.ads.getHeight
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AdController(
    private val placement: AdPlacement,
    private val screen: AdScreen,
    private val callback: AdViewCallback,
    private val limit: Int?,
    internal val adConfig: AdInventory,
    private val configuration: AppConfiguration,
    private val connectivityObserver: NetworkMonitor,
    private val adConfigurationRepository: AdConfigHolder,
    private val appConfig: AppConfig,
    private val tracker: AnalyticsDispatcher,
    private val scope: CoroutineScope,
) : LifecycleCallbacks {

  /**
   * Built once from the configuration current at construction; later configFlow updates change
   * adConfiguration but not these codes.
   */
  private var waterfall: AdWaterfall = createWaterfallProvider(
      codes = adConfigurationRepository
          .currentAdConfiguration()
          .codesFor(inventory = adConfig),
      placement = placement,
      waterfallLimit = limit,
  )
  /**
   * The collector started in init keeps this in step with configFlow, so the rectangle index,
   * inline height and reporting tag read later come from the latest config.
   */
  private var adConfiguration: AdConfiguration = adConfigurationRepository.currentAdConfiguration()

  /**
   * Whether the current ad has loaded.
   */
  private var isLoaded: Boolean = false

  /** Log tag built from the screen label and the callback id. */
  val tag: String

  private val adSlotState: MutableStateFlow<AdState>
  val adState: StateFlow<AdState>

  init {
    // For screen label Home, id feed and index 3 this gives "Home-feed, idx=3"; without an index
    // it gives "Home-feed".
    tag = when (callback) {
      is IndexedInlinePosition -> "${screen.label}-${callback.id}, idx=${callback.index}"
      else -> screen.label + "-" + callback.id
    }
    // Holds a height: for inline positions the native height, raised to the configured inline
    // height or 62dp if that is larger; a 50dp native height with no inline height set yields
    // 62dp.
    val adType = if (callback is IndexedInlinePosition) {
      val defaultHeight = getHeight(AdType.Native).coerceAtLeast(
        adConfiguration.inlineAdHeight?.dp ?: 62.dp
      )
      defaultHeight
    } else {
      getHeight(AdType.Banner)
    }
    // Starts with no slot and the waterfall not exhausted, so observers get the height before any
    // ad is chosen.
    adSlotState = MutableStateFlow(AdState(uniqueAdSlot = null, placement, label = screen.label, adType, waterfallExhausted = false))
    adState = adSlotState.asStateFlow()

    AppLogger.debug(this, "AdController.init $tag")

    val hasTierSelection: Boolean = runBlocking {
      appConfig.isAdFree()
    }
    // Ad-free users keep the initial state: no height change, config collection or connectivity
    // handling is set up.
    if (!appConfig.isAdFree()) {
      if (callback is IndexedInlinePosition) {
        val height = if (hasTierSelection) {
          62.dp
        } else {
          // The rectangle height is used only when the schedule allows a rectangle at this
          // position (first rectangle index defaults to 2) and some waterfall entry can serve a
          // rectangle.
          val showRectangle = shouldShowAd(
              callback = callback,
              screen = screen,
              firstRectangleIndex = adConfiguration.scheduleAdsConfig?.firstRectangleIndex ?: 2,
          ) && waterfall.items.any { it.types.contains(AdType.Rectangle) }
          if (showRectangle) getHeight(AdType.Rectangle) else getHeight(AdType.Native).coerceAtLeast(adConfiguration.inlineAdHeight?.dp ?: 62.dp)
        }
        adSlotState.value = adSlotState.value.copy(initialAdHeight = height)
      }

      // The map runs only to store each emitted config; collection lives in scope and ends with
      // it.
      adConfigurationRepository.configFlow
          .map { config: AdConfiguration -> adConfiguration = config }
          .launchIn(scope)
      connectivityObserver.startCollecting(scope) {
        // On reconnect the waterfall is reset so every slot is eligible again; on loss the slot is
        // cleared and its height set to 0dp.
        if (it) {
          showNextAd(resetFirst = true)
        } else {
          adSlotState.update { state ->
            state.copy(
                uniqueAdSlot = null,
                initialAdHeight = 0.dp,
            )
          }
        }
      }
    }
  }

  /**
   * Logs and tracks ad events; a loaded ad resets the waterfall.
   */
  fun onEvent(adEvent: AdEvent, adSlot: AdSlot) {
    when (adEvent) {
      is AdShownEvent -> {
        // Clearing the seen slots makes the next request start again from the first waterfall
        // entry.
        isLoaded = true
        waterfall.resetShown()
        if (adSlot == AdSlot.AdMobExpandableBanner) {
          scope.launch { loadExpandableBanner() }
        }
        AppLogger.debug(this, "$adSlot ($tag): loaded")
        tracker.trackAdLoaded(adSlot = adSlot)
      }

      is AdRequestedEvent -> {
        AppLogger.debug(this, "$adSlot ($tag): requested")
        tracker.trackAdRequested(adSlot = adSlot)
      }

      is AdClickedEvent -> {
        AppLogger.debug(this, "$adSlot ($tag): clicked")
        val eventData = mutableMapOf<String, String>().apply {
          putAdSlot(adSlot)
        }
        tracker.dispatchEvent(event = AdClicked.INSTANCE, map = eventData)
      }

      is AdFailedEvent -> {
        // A failure does not reset the waterfall here; loadExpandableBanner runs after a 15 second
        // delay without blocking the caller.
        AppLogger.log(priority = 6, tag = this, message = "$adSlot ($tag): failed, ${adEvent.reason}", throwable = null)
        scope.launch {
          delay(15.seconds)
          loadExpandableBanner()
        }
        tracker.trackAdFailed(adSlot)
      }

      is AdPriceEvent -> {
        // Reports the price with the slot code and the reporting tag of the latest config.
        tracker.dispatchAdEvent(
            value = adEvent.cents,
            screen = screen,
            currency = adEvent.currency,
            adCode = adSlot.getCode(),
            adSource = adConfiguration.reportingTag,
        )
      }
    }
  }

  /**
   * Whether the frequency config allows an ad for [position].
   * Always returns false for positions other than [BottomInlinePosition].
   */
  suspend fun checkFrequencyCap(position: AdViewCallback): Boolean {
    // Equality with the singleton means every other callback, indexed inline positions included,
    // never gets the expandable banner.
    if (position != BottomInlinePosition.INSTANCE) return false
    // Reads the current config snapshot; a null frequency config counts as not allowed.
    val config = loadFrequencyConfig(adConfigurationRepository.configFlow.value, configuration)
    return config?.allowsAd() == true
  }

  internal suspend fun showNextAd(resetFirst: Boolean) {
    AppLogger.debug(this, "showNextAd ($tag)")
    // Without internet the state is left unchanged; the connectivity collector calls this again
    // with a reset once a connection is reported.
    if (!connectivityObserver.connectivityState.hasInternetCapability()) {
      return
    }
    isLoaded = false
    if (resetFirst) {
      waterfall.resetShown()
    }

    val frequencyOk = checkFrequencyCap(callback)
    // When the cap allows it, the expandable banner takes the place of the waterfall pick and the
    // waterfall is not advanced.
    val nextAdSlot: AdSlot? = if (frequencyOk) AdSlot.AdMobExpandableBanner else waterfall.nextAdSlot()
    AppLogger.debug(this, "nextAdSlot.type = ${nextAdSlot?.type}")
    if (nextAdSlot?.type == AdType.Rectangle) {
      val showRectangle = shouldShowAd(
          callback = callback,
          screen = screen,
          firstRectangleIndex = adConfiguration.scheduleAdsConfig?.firstRectangleIndex ?: 2,
      )
      // nextAdSlot has already marked this rectangle as seen, so the call without reset moves on
      // to the next slot.
      if (!showRectangle) {
        return showNextAd(resetFirst = false)
      }
    }
    val wasShownRecently = adConfig.wasShownRecently()
    // Banners are still shown when the inventory was shown recently; other types are skipped the
    // same way.
    if (wasShownRecently && nextAdSlot != null && nextAdSlot.type != AdType.Banner) {
      return showNextAd(resetFirst = false)
    }

    // A null slot publishes no ad with waterfallExhausted set to true, keeping the rest of the
    // state.
    adSlotState.value = adState.value.copy(
        uniqueAdSlot = nextAdSlot?.let { UniqueAdSlot(adSlot = it) },
        waterfallExhausted = nextAdSlot == null,
    )

    val isEmpty = nextAdSlot == null
    if (!isEmpty) return

    // Waterfall exhausted - wait, reset, and retry
    delay(5.seconds)
    // With every slot eligible again the retry walks the waterfall anew; this repeats every 5
    // seconds until a slot is returned or the connection is gone.
    waterfall.resetShown()
    showNextAd(resetFirst = false)
  }

  /**
   * Moves the slot on to the next ad of the waterfall (after a failure, after the expandable
   * banner showed, and on resume).
   */
  private suspend fun loadExpandableBanner() {
    ExpandableBannerCoroutine(0, this).invoke()
  }

  override fun onPause() {
    if (!appConfig.isAdFree()) {
      // Only the slot is dropped; the height stays as it was.
      adSlotState.value = adState.value.copy(uniqueAdSlot = null)
    }
  }

  override fun onResume() {
    if (!appConfig.isAdFree()) {
      // Resuming launches loadExpandableBanner in scope rather than calling showNextAd directly.
      scope.launch { loadExpandableBanner() }
    }
  }
}
