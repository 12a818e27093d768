/*
 * Builds an HTTPS ad request URI once, at construction. The path segments come from the app, the
 * store and the version code. The install id, the first favorite team and a foldable flag are
 * added as optional query parameters.
 */
package ads.mediation

import com.selterex.domain.model.app.getRequestValue
import com.selterex.domain.model.league.getRequestValueShort

internal class AdRequestUrlBuilder(
    adConfig: ads2.AdInventory,
    appInfo: analytics.events.Event,
    teamFavoritesProvider: app.settings2.FavoriteTeamsProvider
) {

    val url: android.net.Uri

    private val favoritesProvider = teamFavoritesProvider

    init {
        val instId = adConfig.installId
        val firstTeam = lazy { favoritesProvider.getFirstTeam() }
        // The cast throws ClassCastException unless appInfo is a DeviceAppInfo.
        val s = appInfo as app.settings2.DeviceAppInfo
        url = android.net.Uri.Builder()
            .scheme("https")
            .authority("api.adhost.example")
            .appendPath("ad")
            .appendPath("app")
            .appendPath(s.app.getRequestValue())
            .appendPath(s.store.getRequestValueShort())
            .appendPath(s.versionCode.toString())
            .apply {
                // Blank values are left out instead of being sent empty, so a blank install id or
                // team gives no lo or ti parameter. The lazy team value is read right here, so it
                // is computed once, during construction.
                if (instId.isNotBlank()) appendQueryParameter("lo", instId)
                val first = firstTeam.value
                if (first.isNotBlank()) appendQueryParameter("ti", first)
                if (s.isFoldable) appendQueryParameter("te", "1")
            }
            .build()
    }
}
