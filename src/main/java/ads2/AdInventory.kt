/*
 * Holds the device traits and the ad slot lists for each placement, and turns those lists into
 * waterfalls of slot codes. On construction it reads tablet and large screen flags, the install id
 * and the ad unit ids from the context, and then starts the ad SDK. wasShownRecently checks the
 * stored last shown time against a two day window.
 */
package ads2

import android.content.Context

import app.settings2.AppConfiguration

import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.Waterfalls
import com.selterex.domain.model.ads.code

import java.time.Instant
import java.time.temporal.ChronoUnit

class AdInventory(
    context: Context,
    val configuration: AppConfiguration,
) {
    val isTablet: Boolean = context.isTablet()
    val isLargeScreen: Boolean = context.resources.configuration.isLargeScreen()
    val installId = context.installId()
    val preferences = AdUnitIds(context)

    companion object {
        // All three display lists end with AmazonBanner then BackFillBanner; the larger formats
        // add slots in front, e.g. rectangleSlots puts two rectangle slots ahead of the
        // largeBannerSlots order.
        val bannerSlots = listOf(
            AdSlot.AdMobBannerHigh,
            AdSlot.NimbusBanner,
            AdSlot.AdMobBannerMedium,
            AdSlot.AdMobBanner,

            AdSlot.AmazonBanner,
            AdSlot.BackFillBanner,
        )

        val largeBannerSlots = listOf(
            AdSlot.AdMobBannerHigh,
            AdSlot.AdMobLargeBanner,
            AdSlot.NimbusBanner,
            AdSlot.AdMobBannerMedium,
            AdSlot.AdMobNative,
            AdSlot.AdMobBanner,

            AdSlot.AmazonBanner,
            AdSlot.BackFillBanner,
        )

        val rectangleSlots = listOf(
            AdSlot.AdMobRectangle,
            AdSlot.NimbusRectangle,

            AdSlot.AdMobBannerHigh,
            AdSlot.AdMobLargeBanner,
            AdSlot.NimbusBanner,
            AdSlot.AdMobBannerMedium,
            AdSlot.AdMobNative,
            AdSlot.AdMobBanner,

            AdSlot.AmazonBanner,
            AdSlot.BackFillBanner,
        )

        val interstitialSlots = listOf(
            AdSlot.AdMobInterstitial,
            AdSlot.NimbusInterstitial,
            AdSlot.AmazonInterstitial,
        )

        // Each list is mapped to codes in place, so every waterfall keeps its source list's order.
        val waterfalls = Waterfalls(
            schedule = rectangleSlots.map { it.code },
            news = largeBannerSlots.map { it.code },
            banner = bannerSlots.map { it.code },
            interstitial = interstitialSlots.map { it.code },
        )

        // An entry can join several codes with shares, as in amr:50,nbr:50.
        private val testWaterfalls = Waterfalls(
            schedule = listOf("nbr", "amr:50,nbr:50", "bf"),
            news = listOf(
                "amn",
                "aml",
                "am",
                "nbr",
                "nb",
                "am",
                "bf"
            ),
            banner = listOf("az", "nb", "am:25,nb:25,bf:25,az:25", "bf"),
            interstitial = listOf("nbi"),
        )
    }

    /**
     * A null last shown time gives false; a time one day ago is after now minus two days, so it
     * gives true.
     */
    suspend fun wasShownRecently(): Boolean =
        configuration.lastShownTime()?.isAfter(Instant.now().minus(2, ChronoUnit.DAYS)) == true

    /**
     * This runs after every property initializer above, so the SDK starts only once the device
     * fields are set.
     */
    init {
        initializeAdSdk(context)
    }
}
