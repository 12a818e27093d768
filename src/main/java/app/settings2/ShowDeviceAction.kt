/*
 * Saves the route derived from a PlayerMode into a string preference, then sets it on the tracker
 * as a lowercase property. Variant 0 writes index 1 under show_radio; any other variant writes
 * index 2 under show_tv.
 */
package app.settings2

import app.prefs.SetStringPrefJob
import app.prefs.SettingsRepository
import app.schedule.PlayerMode
import app.ui.common.screenToRoute
import kotlinx.coroutines.withContext

class ShowDeviceAction(
    private val variant: Int, // 0=Radio, 1=TV
    private val settings: AppConfig,
    private val device: PlayerMode
) {
    suspend fun execute() {
        when (variant) {
            0 -> saveRoute(1, "show_radio")
            else -> saveRoute(2, "show_tv")
        }
    }

    private suspend fun saveRoute(index: Int, key: String) {
        // Throws ClassCastException if the data source is not a SettingsRepository.
        val repo = settings.settingsDataSource as SettingsRepository
        val route = screenToRoute(device)
        withContext(repo.dispatcher, SetStringPrefJob(repo, route, index))
        settings.tracker.setLowercaseProperty(key, screenToRoute(device))
    }
}
