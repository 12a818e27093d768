/*
 * Builds bidding requests (AdRequest2) for each ad type and offers helpers that tear down a
 * container's ad views. createAdRequest first registers custom attributes with the Amazon SDK and
 * falls back to ApsNetworkConfig.initialize if that throws. It then sets the request by type:
 * rectangles get a fixed 300x250 format, interstitials go through AdRequestHelper with
 * interstitial targeting, and other types get an AdSizeSpec size with banner targeting. When
 * debugEnabled is set, ad unit ids from preferences are applied. clearContainer and
 * destroyWebViews destroy WebView children before their views are removed.
 */
package ads.mediation

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdType
import ads2.AdInventory
import ads2.BottomInlinePosition
import ads2.IndexedInlinePosition
import ads2.TopInlinePosition
import analytics.events.AdViewCallback
import app.ads.bidding.AdRequest2
import app.ads.bidding.AdRequestHelper
import app.ads.bidding.AdTargetingHelper
import app.util.AppUtils
import android.view.ViewGroup
import android.webkit.WebView
import ad.companion.ExposureView
import rtb.AdExtras
import rtb.AdFormat
import rtb.AdSizeSpec
import kotlin.NoWhenBranchMatchedException

/**
 * Factory for building [AdRequest2] objects.
 *
 * Picks the size and inline position for each ad type and sets the OMID partner
 * attributes on the Amazon SDK.
 */
class AdRequestFactory(
    val adConfig: AdInventory,
    val debugEnabled: Boolean,
    val testMode: Boolean,
) {
    val nimbusInfo = DTBAdNetworkInfo(DTBAdNetwork.NIMBUS)

    /**
     * viewCallback must be a TopInlinePosition, BottomInlinePosition or IndexedInlinePosition for
     * rectangle and banner-style types; any other type throws NoWhenBranchMatchedException.
     * Interstitials don't read it.
     */
    fun createAdRequest(
        context: Context,
        type: AdType,
        label: String,
        viewCallback: AdViewCallback,
        screen: AdScreen,
    ): AdRequest2 {
        val config = adConfig
        // Both attributes are added on every call. If that throws, the APS config is initialized
        // with this context and inventory, and the request is still built.
        try {
            AdRegistration.addCustomAttribute("omidPartnerName", "Valtator")
            AdRegistration.addCustomAttribute("omidPartnerVersion", "2.34.0")
        } catch (e: Throwable) {
            ApsNetworkConfig.initialize(context, config)
        }

        when (type) {
            AdType.Rectangle -> {
                // Medium rectangle
                val position = when (viewCallback) {
                    is TopInlinePosition -> 4
                    is BottomInlinePosition -> 5
                    is IndexedInlinePosition -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only the first ad unit is configured, so units must hold at least one element.
                val request = AdRequest2(label)

                request.adUnits.units[0].format = AdFormat(300, 250, position.toByte(), AdRequest2.formatBytes, null, 156)
                if (debugEnabled) AppUtils.setBannerAdUnit(request, config.preferences.rectangleAdUnit)
                // Schedule screens get no extras on the rectangle unit; all other screens do.
                if (screen !is AdScreen.Schedule) request.adUnits.units[0].extras = AdExtras(AdRequest2.extrasBytes, 3932143, byteArrayOf(7))
                return request
            }
            AdType.Interstitial -> {
                // Interstitial
                val request = AdRequestHelper.create(label)
                // Interstitial requests get no explicit AdFormat here, only interstitial targeting
                // and, in debug, the interstitial ad unit.
                AdTargetingHelper.applyTargeting(request, config.preferences.interstitialTargeting)
                if (debugEnabled) AppUtils.setBannerAdUnit(request, config.preferences.interstitialAdUnit)
                return request
            }
            else -> {
                // Banner-style ad types
                val size = when (type) {
                    AdType.Rectangle -> AdSizeSpec.rectangle
                    AdType.LargeBanner -> AdSizeSpec(320, 100)
                    AdType.Leaderboard -> AdSizeSpec.leaderboard
                    AdType.Interstitial -> AdSizeSpec.interstitial
                    else -> AdSizeSpec.banner
                }
                val position = when (viewCallback) {
                    is TopInlinePosition -> 4
                    is BottomInlinePosition -> 5
                    is IndexedInlinePosition -> 1
                    else -> throw NoWhenBranchMatchedException()
                }
                val request = AdRequest2(label)

                // Example: LargeBanner with a BottomInlinePosition gives AdFormat(320, 100, 5,
                // ...).
                request.adUnits.units[0].format = AdFormat(size.width, size.height, position.toByte(), AdRequest2.formatBytes, null, 156)
                AdTargetingHelper.applyTargeting(request, config.preferences.bannerTargeting)
                if (debugEnabled) AppUtils.setBannerAdUnit(request, config.preferences.bannerAdUnit)
                // Large screens also accept leaderboard and 468x60 sizes for banners
                if (config.isLargeScreen && type == AdType.Banner) {
                    val unit = request.adUnits.units.firstOrNull()
                    unit?.format?.sizes = arrayOf(AdSizeSpec.banner, AdSizeSpec.leaderboard, AdSizeSpec(468, 60))
                }
                return request
            }
        }
    }

    companion object {
        @JvmStatic
        fun clearContainer(factory: AdRequestFactory, group: ViewGroup) {
            val child = group.getChildAt(0)
            if (child is ExposureView) {
                destroyWebViews(child)
                child.destroy()
            } else if (child is ViewGroup) {
                destroyWebViews(child)
                child.removeAllViews()
            }
            group.removeAllViews()
        }

        @JvmStatic
        fun destroyWebViews(group: ViewGroup) {
            val c = group.childCount
            for (i in 0 until c) {
                val child = group.getChildAt(i)
                val webView = if (child is WebView) child else null
                webView?.destroy()
            }
        }
    }
}
