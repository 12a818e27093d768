/*
 * Turns the ad configuration into what the ad code uses: per-placement waterfalls and timing
 * configs for interstitials and the expandable banner. The timing configs combine the configured
 * minutes with the first-launch and last-shown times read from the app configuration. shouldShowAd
 * and allowsAd then compare the current time with the time dueAt gives.
 */
package app.adlogic

import ads2.AdInventory
import ads2.AdPlacement
import ads2.AdWaterfall
import ads2.IndexedInlinePosition
import analytics.events.AdViewCallback
import app.settings2.AppConfiguration
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.AdFrequency
import com.selterex.domain.model.ads.AdFrequencyConfig
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.InterstitialConfig
import com.selterex.domain.model.ads.Waterfalls
import java.time.Instant
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

/**
 * The configuration's waterfalls, by the server's keys: "g" game list, "n" news, "b" banner,
 * "i" interstitial. A missing key gives an empty list (the waterfall then takes the placement's
 * default slots); without any waterfalls the inventory's defaults are used.
 */
fun AdConfiguration.codesFor(inventory: AdInventory): Waterfalls {
    // With no waterfall map at all, the inventory's fixed waterfalls are returned whole instead of
    // being read key by key.
    val map = waterfalls ?: return AdInventory.waterfalls
    // Each placement reads its own key, and a key that is absent from the map gives an empty list
    // rather than null.
    return Waterfalls(
        news = map["n"].orEmpty(),
        schedule = map["g"].orEmpty(),
        banner = map["b"].orEmpty(),
        interstitial = map["i"].orEmpty(),
    )
}

/** The waterfall of one placement, keeping at most [waterfallLimit] entries when given. */
fun createWaterfallProvider(codes: Waterfalls, placement: AdPlacement, waterfallLimit: Int?): AdWaterfall =
    AdWaterfall(
        codes = when (placement) {
            // The game list uses the schedule codes, which come from the key g.
            AdPlacement.GameList -> codes.schedule
            AdPlacement.News -> codes.news
            AdPlacement.Banner -> codes.banner
            AdPlacement.Interstitial -> codes.interstitial
        },
        placement = placement,
        waterfallLimit = waterfallLimit,
    )

/**
 * When interstitials may show: from the configuration's interstitial frequency, the first launch
 * and the last interstitial. Null (no interstitial) without a frequency or a stored first launch.
 */
suspend fun AdConfiguration.loadFrequencyConfig(configuration: AppConfiguration, inventory: AdInventory): InterstitialConfig? {
    // Null comes back when the frequency, the first launch or either minute count is missing.
    val frequency = interstitialFrequency ?: return null
    val installDate = configuration.firstLaunchTime() ?: return null
    // The returns inside the arguments leave before anything is built. Initial 5 with no repeat
    // gives null, while 5 and 30 give 5 and 30 minutes.
    return InterstitialConfig(
        appInstallDate = installDate,
        lastShown = configuration.lastShownTime(),
        initialShow = (frequency.initialMinutes ?: return null).minutes,
        repeatShow = (frequency.repeatMinutes ?: return null).minutes,
    )
}

/** The same for the expandable banner, from its own frequency. */
suspend fun loadFrequencyConfig(config: AdConfiguration, configuration: AppConfiguration): AdFrequencyConfig? {
    val frequency: AdFrequency = config.expandableBannerFrequency ?: return null
    val installDate = configuration.firstLaunchTime() ?: return null
    return AdFrequencyConfig(
        appInstallDate = installDate,
        lastShown = configuration.lastShownTime(),
        initialShow = (frequency.initialMinutes ?: return null).minutes,
        repeatShow = (frequency.repeatMinutes ?: return null).minutes,
    )
}

/**
 * Due once the initial time after install has passed, then each time the repeat time after the
 * last show has passed.
 */
fun InterstitialConfig.shouldShowAd(now: Instant = Instant.now()): Boolean =
    !now.isBefore(dueAt(appInstallDate, lastShown, initialShow.toJavaDuration(), repeatShow.toJavaDuration()))

/**
 * The expandable banner's counterpart of shouldShowAd, using the same due time and the same
 * inclusive test.
 */
fun AdFrequencyConfig.allowsAd(now: Instant = Instant.now()): Boolean =
    !now.isBefore(dueAt(appInstallDate, lastShown, initialShow.toJavaDuration(), repeatShow.toJavaDuration()))

/**
 * Before any show the due time counts from install, and afterwards only from the last show.
 * Install 10:00 with 5 initial minutes is due 10:05; shown at 10:20 with 30 repeat minutes, it is
 * due again 10:50.
 */
private fun dueAt(installDate: Instant, lastShown: Instant?, initial: java.time.Duration, repeat: java.time.Duration): Instant =
    if (lastShown == null) installDate.plus(initial) else lastShown.plus(repeat)

/**
 * Whether a rectangle may stand at this position: on the game list only from the inline position
 * [firstRectangleIndex] on; elsewhere always.
 */
fun shouldShowAd(callback: AdViewCallback, screen: AdScreen, firstRectangleIndex: Int): Boolean =
    !(screen is AdScreen.Schedule && callback is IndexedInlinePosition && callback.index < firstRectangleIndex)
