/*
 * Reads the settings DataStore with a blocking call and exposes the stored time zone.
 */
package nm

import app.prefs.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The stored settings the start applies before the first screen: the chosen time zone (null: the device's). */
data class StartSettings(val timeZoneId: String?)

/** The stored settings as they stand now, read once (SelteRex.onCreate applies the time zone from them). */
val SettingsDataSource.settings: StateFlow<StartSettings>
    get() = (this as SettingsRepository).let { repo ->
        val prefs = runBlocking { with(repo) { repo.context.dataStore.data.first() } }
        /**
         * A receiver that is not a SettingsRepository fails the cast. Each access blocks for a
         * fresh read and returns a new flow that later writes never change.
         */
        MutableStateFlow(StartSettings(prefs[repo.timeZone]))
    }
