/*
 * Persists one boolean setting and reports it to the tracker. The variant picks both the
 * preference index and the tracker key. Variants 0 to 6 use the index of the same number, and any
 * other value falls to index 7, show_weather.
 */
package app.settings2

import app.prefs.SetBooleanPrefJob
import app.prefs.SettingsRepository
import kotlinx.coroutines.withContext

class ToggleSettingAction(
    private val variant: Int, // 0=Scores, 1=Awake, 2=Rotation, 3=Headshots, 4=Logos, 5=Names, 6=Odds, 7=Weather
    private val settings: AppConfig,
    private val enabled: Boolean
) {
    suspend fun execute() {
        when (variant) {
            0 -> saveBoolean(0, "hide_scores")
            1 -> saveBoolean(1, "keep_screen_on")
            2 -> saveBoolean(2, "lock_portrait")
            3 -> saveBoolean(3, "show_headshots")
            // Logos and long names also set the in-memory AppConfig field first, so it changes
            // before the preference write starts.
            4 -> {
                settings.showLogos = enabled
                saveBoolean(4, "show_logos")
            }
            5 -> {
                settings.longTeamNames = enabled
                saveBoolean(5, "show_long_names")
            }
            6 -> saveBoolean(6, "show_odds")
            else -> saveBoolean(7, "show_weather")
        }
    }

    private suspend fun saveBoolean(index: Int, key: String) {
        // Throws ClassCastException if the data source is not a SettingsRepository.
        val repo = settings.settingsDataSource as SettingsRepository
        withContext(repo.dispatcher, SetBooleanPrefJob(repo, enabled, index))
        // The tracker is updated only after the write on the repository's dispatcher returns.
        settings.tracker.setBooleanProperty(key, enabled)
    }
}
