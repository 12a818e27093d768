/*
 * Loads settings into AppConfig in a fixed order. It first refreshes the configuration on its
 * dispatcher, then fills theme, item request and three setting values, each falling back to a
 * default on null, and finally copies the configuration snapshot.
 */
package app.settings2

import app.schedule.ItemRequest
import app.prefs.SettingsRepository
import com.selterex.domain.model.theme.Theme
import kotlinx.coroutines.withContext
import app.coroutines2.p

internal class ThemeLoadState(
    private val settings: AppConfig
) {
    suspend operator fun invoke() {
        val configuration = settings.configuration
        withContext(configuration.dispatcher) {
            configuration.refresh()
        }
        settings.theme = settings.themeFlow.p() ?: Theme.Color(settings.defaultColor)
        settings.itemRequest = settings.itemRequestFlow.p() ?: ItemRequest.Auto
        settings.settingEnabled = (settings.store as SettingsRepository).readSettingEnabled() ?: false
        settings.settingLevel = (settings.store as SettingsRepository).readSettingLevel() ?: 0
        settings.settingVisible = (settings.store as SettingsRepository).readSettingVisible() ?: true
        // Taken last, so the snapshot reflects the refresh above.
        settings.configurationSnapshot = settings.configuration.snapshot
    }
}
