package app.settings2

import java.time.Instant

/**
 * The app's stored settings as the ads and screens read them.
 */
interface AppConfiguration {
    /** When an interstitial ad was last shown, or null if never. */
    suspend fun lastShownTime(): Instant?

    /** When the app was first launched (the install date the ad frequencies count from), or null if not yet stored. */
    suspend fun firstLaunchTime(): Instant?

    /** Stores now as the time an interstitial ad was last shown. */
    suspend fun saveInterstitialShown()

    /** The user has ads removed (a verified purchase): no interstitial is shown. */
    val hasPremium: Boolean

    /** The server's switch for features not yet shown to everyone; off where nothing stores it. */
    suspend fun showHiddenFeatures(): Boolean = false
}
