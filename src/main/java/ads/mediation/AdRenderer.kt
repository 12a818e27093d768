/*
 * Builds keyword-targeted AdMob requests, holds the native ad options and the current native ad,
 * and picks banner sizes by ad type. buildRequest merges the selection's keywords with the names
 * of each favorite team found in the repository. getAdSize maps fixed types to standard sizes and
 * sends inline adaptive banners through getMaxHeight. nativeAd is shared state: NativeAdListener
 * writes it, and LoadNativeAdCoroutine destroys it before the next load. options is set once in
 * init and passed to the native loader.
 */
package ads.mediation

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.selterex.domain.model.ads.AdType
import ads2.AdInventory
import app.data.TeamWeekRepository
import app.settings2.FavoriteTeamsProvider
import app.ui.compose.ComposeUtils
import app.util.AppLogger
import teams.TeamSelection
import java.util.LinkedHashSet

class AdRenderer(
    val adConfig: AdInventory,
    val teamSource: TeamSelection,
    val maxHeight: Int?,
) {
    /**
     * Assigned only in init and read by the native AdLoader builder.
     */
    val options: NativeAdOptions
    /**
     * Latest loaded native ad; it stays here until the next native load destroys it.
     */
    var nativeAd: NativeAd? = null

    /**
     * A collapsible request carries an AdMobAdapter extras bundle with collapsible=bottom. Any
     * request gets the selection keywords followed by the favorite team names as keywords.
     */
    fun buildRequest(collapsible: Boolean): AdRequest {
        val builder = AdRequest.Builder()
        if (collapsible) {
            val bundle = Bundle()
            bundle.putString("collapsible", "bottom")

            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            AppLogger.logMessage(AppLogger.getClassLogger(builder), "expandable banner request")
        }

        val keywords = teamSource.keywords as Set<String>
        // LinkedHashSet keeps insertion order and drops duplicates, so a team whose short name
        // equals its primary name adds that name only once.
        val uniqueKeys: MutableSet<String> = LinkedHashSet()

        val favoriteIds = (teamSource.favoriteTeams as FavoriteTeamsProvider).favoriteIds
        for (i in favoriteIds.iterator()) {
            // Ids that the repository can't resolve return null and add nothing.
            val teamId = i.toInt()
            val team = (teamSource.teamRepository as TeamWeekRepository).findTeam(teamId)
            if (team != null) {
                uniqueKeys.add(team.primaryName)
                uniqueKeys.add(team.secondaryName)
                uniqueKeys.add(team.shortName)
                // The combined name joins the two with a space; for example "North" and "City"
                // give "North City".
                uniqueKeys.add(team.primaryName + " " + team.secondaryName)
            }
        }
        val combinedList = ComposeUtils.plusElements(keywords, uniqueKeys)
        // Each element of the merged collection becomes one addKeyword call.
        for (i in combinedList.iterator()) {
            builder.addKeyword(i as String)
        }

        val request = builder.build()
        return request
    }

    /** Inline banner height: 62, or [maxHeight] when set and the ad config reports false. */
    suspend fun getMaxHeight(): Int {
        // Example: with maxHeight = 90 and wasShownRecently() false, the result is 90. If it
        // returns true, or maxHeight is null, the result stays 62.
        var i = 62
        if (!adConfig.wasShownRecently()) {
            val custom = maxHeight
            if (custom != null) {
                i = custom
            }
        }
        return i
    }

    /**
     * Video ads start muted; the AdChoices placement and media aspect ratio are fixed for every
     * native request this renderer builds.
     */
    init {
        val builder2 = NativeAdOptions.Builder()
        builder2.setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
            .setAdChoicesPlacement(3)
            .setMediaAspectRatio(2)
        val options = builder2.build()

        this.options = options
    }

    companion object {
        /** Picks the AdMob banner size for [type] at the given width. */
        @JvmStatic
        suspend fun getAdSize(renderer: AdRenderer, type: AdType, isInline: Boolean, context: Context, width: Int): AdSize {
            // Rectangle keeps the medium rectangle height but adapts to width. Any type not
            // listed, such as Banner, is inline adaptive capped by renderer.getMaxHeight() when
            // isInline, else anchored adaptive for the current orientation.
            when (type) {
                AdType.Rectangle -> {
                    return AdSize.getInlineAdaptiveBannerAdSize(width, AdSize.MEDIUM_RECTANGLE.height)
                }
                AdType.LargeBanner -> {
                    return AdSize.LARGE_BANNER
                }
                AdType.Leaderboard -> {
                    return AdSize.LEADERBOARD
                }
                else -> {
                    if (isInline) {
                        return AdSize.getInlineAdaptiveBannerAdSize(width, renderer.getMaxHeight())
                    }
                    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width)
                }
            }
        }
    }
}
