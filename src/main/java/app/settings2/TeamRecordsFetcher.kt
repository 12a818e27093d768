/*
 * Runs one read or write of the settings' preference store as a suspend function, with the
 * operation chosen by index. Stored times are epoch milliseconds and are turned into Instant
 * values, while null stays null. Missing values fall back to defaults from the settings object or
 * to fixed booleans.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope
import java.time.Instant

/**
 * Reads or updates one value of [AppSettings] through its preference store; [index] selects which.
 */
class SettingsOperation(
    val settings: AppSettings,
    val index: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val preferences = settings.preferences
        return when (index) {
            0 -> preferences.displayMode()
            1 -> preferences.startPage()
            // Epoch milliseconds: for example, 1000 becomes one second after the epoch.
            2 -> preferences.firstLaunchTime()?.let { Instant.ofEpochMilli(it) }
            3 -> preferences.launchCount()
            4 -> preferences.lastRatingPromptTime()?.let { Instant.ofEpochMilli(it) }
            5 -> preferences.ratingPromptCount()
            6 -> preferences.regionCode() ?: settings.defaults.regionCode
            7 -> preferences.notificationsEnabled() ?: false
            8 -> preferences.soundEnabled() ?: false
            9 -> preferences.lastRefreshTime()?.let { Instant.ofEpochMilli(it) }
            10 -> preferences.refreshCount()
            11 -> preferences.lastInterstitialTime()?.let { Instant.ofEpochMilli(it) }
            // No first launch time stored yet
            12 -> preferences.firstLaunchTime() == null
            // Stores the current wall-clock time in milliseconds. The caller gets whatever the
            // setter returns.
            13 -> preferences.setLastRatingPromptTime(System.currentTimeMillis())
            14 -> preferences.setLastInterstitialTime(System.currentTimeMillis())
            15 -> {
                // The in-memory flag is set before the store is written.
                settings.onboardingCompleted = true
                preferences.markOnboardingComplete()
            }
            16 -> preferences.clearRecentSearches()
            17 -> preferences.favoriteTeamIds()
            18 -> preferences.showScores() ?: settings.showScoresDefault
            else -> preferences.vibrationEnabled() ?: true
        }
    }
}
