/*
 * Resolves ad network keys and unit ids from string resources and maps each AdSlot to its unit id.
 * Every value is read once, eagerly, in the constructor, so later reads never touch resources.
 * Callers that need a slot's id go through getAdUnitId. The other app keys and ids are exposed
 * only as plain properties.
 */
package ads2

import android.content.Context
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.ads.AdSlot

/**
 * Needs a Context only while the property initializers run; no reference to it is kept afterwards.
 */
class AdUnitIds(context: Context) {
    /**
     * Of this group, getAdUnitId returns only the Amazon banner, rectangle, leaderboard and
     * interstitial values.
     */
    val amazonAppKey = context.getString(R.string.key_amazon_app_key)
    val amazonBanner = context.getString(R.string.key_amazon_banner)
    val amazonRectangle = context.getString(R.string.key_amazon_rectangle)
    val amazonLeaderboard = context.getString(R.string.key_amazon_leaderboard)
    val amazonInterstitial = context.getString(R.string.key_amazon_interstitial)
    val amazonInterstitialVideo = context.getString(R.string.key_amazon_interstitial_video)
    val vungleAppId = context.getString(R.string.key_vungle_app_id)
    val vungleNative = context.getString(R.string.key_vungle_native)
    val molocoAppId = context.getString(R.string.key_moloco_app)
    val molocoNimbusBanner = context.getString(R.string.key_moloco_nimbus_banner)
    val molocoNimbusInterstitial = context.getString(R.string.key_moloco_nimbus_interstitial)
    val nimbusPublisherKey = context.getString(R.string.key_nimbus_publisher_key)
    val nimbusApiKey = context.getString(R.string.key_nimbus_api_key)
    val facebookAppId = context.getString(R.string.key_facebook_app_id)

    val admobBannerHigh = context.getString(R.string.key_admob_banner_high)
    val admobBannerMedium = context.getString(R.string.key_admob_banner_medium)
    val admobLargeBanner = context.getString(R.string.key_admob_large_banner)
    val admobExpandableBanner = context.getString(R.string.key_admob_banner_expandable)
    val admobBanner = context.getString(R.string.key_admob_banner)
    val admobNative = context.getString(R.string.key_admob_native)
    val admobRectangle = context.getString(R.string.key_admob_rectangle)
    val admobLeaderboard = context.getString(R.string.key_admob_leaderboard)
    val admobInterstitial = context.getString(R.string.key_admob_interstitial)
    /**
     * Read from the key_admob_nimbus_* resources; getAdUnitId does not return these three.
     */
    val nimbusBanner = context.getString(R.string.key_admob_nimbus_banner)
    val nimbusRectangle = context.getString(R.string.key_admob_nimbus_rectangle)
    val nimbusInterstitial = context.getString(R.string.key_admob_nimbus_interstitial)

    /**
     * The when has no else branch, so adding an AdSlot value fails to compile until it is given a
     * branch here.
     */
    fun getAdUnitId(adSlot: AdSlot): String {
        return when (adSlot) {
            AdSlot.AdMobBanner -> admobBanner
            AdSlot.AdMobBannerHigh -> admobBannerHigh
            AdSlot.AdMobBannerMedium -> admobBannerMedium
            AdSlot.AdMobRectangle -> admobRectangle
            AdSlot.AdMobLargeBanner -> admobLargeBanner
            AdSlot.AdMobNative -> admobNative
            AdSlot.AdMobLeaderBoard -> admobLeaderboard
            AdSlot.AdMobInterstitial -> admobInterstitial
            AdSlot.AdMobExpandableBanner -> admobExpandableBanner
            AdSlot.AmazonBanner -> amazonBanner
            AdSlot.AmazonRectangle -> amazonRectangle
            AdSlot.AmazonLeaderboard -> amazonLeaderboard
            AdSlot.AmazonInterstitial -> amazonInterstitial
            // Nimbus and backfill slots yield an empty string instead of a resource value.
            AdSlot.NimbusBanner,
            AdSlot.NimbusRectangle,
            AdSlot.NimbusInterstitial,
            AdSlot.BackFillBanner -> ""
        }
    }
}
