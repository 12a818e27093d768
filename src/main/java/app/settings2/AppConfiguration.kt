package app.settings2

import java.time.Instant

/**
 * The app's stored settings as the ads and screens read them.
 */
interface AppConfiguration {
    /** When an interstitial ad was last shown, or null if never. */
    suspend fun lastShownTime(): Instant?
}
