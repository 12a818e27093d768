/*
 * Keeps the user's chosen time-zone id as observable state and applies it to the JVM-wide default
 * TimeZone. updateTimeZone first publishes the id on zoneIdFlow and then either installs that zone
 * as the default or restores the default captured when the controller was built. zoneOptions maps
 * zone ids to display labels, and zoneIds lists those ids for selection.
 */
package app.settings2

import app.ads.AnalyticsDispatcher
import app.data.ScheduleWeekSync
import app.prefs.SettingsRepository as SettingsDataSource
import app.util.AppLogger
import app.util.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.TimeZone

class TimeZoneController(
    val settingsDataSource: SettingsDataSource,
    private val calendarRepository: ScheduleWeekSync,
    private val tracker: AnalyticsDispatcher,
    private val applicationBackgroundScope: CoroutineScope
) {
    /**
     * Starts as null, meaning no zone has been chosen. Because it is a StateFlow, setting a value
     * equal to the current one emits nothing.
     */
    val zoneIdFlow = MutableStateFlow<String?>(null)
    /**
     * A read-only view of zoneIdFlow. Because it is backed by a StateFlow, a new collector
     * receives the current id straight away.
     */
    val timeZoneIdFlow: SharedFlow<String?> = zoneIdFlow.asSharedFlow()

    /**
     * Snapshot of the process default taken at construction, before any updateTimeZone call
     * changes it. A controller created after a zone has been applied would capture that applied
     * zone instead.
     */
    val defaultTimeZone: TimeZone = TimeZone.getDefault()

    // Selectable zone ids, in the order they are offered
    val zoneIds: List<String> by lazy { zoneOptions.keys.toList() }

    /**
     * mapOf keeps insertion order, so this listing sets the order of zoneIds.
     */
    val zoneOptions: Map<String, String> = mapOf(
        "Pacific/Majuro" to "Marshall Islands",
        "Pacific/Midway" to "Midway Island",
        "Pacific/Honolulu" to "Hawaii",
        "America/Anchorage" to "Alaska",
        "America/Los_Angeles" to "Pacific Time",
        "America/Tijuana" to "Tijuana",
        "America/Phoenix" to "Arizona",
        "America/Chihuahua" to "Chihuahua",
        "America/Denver" to "Mountain Time",
        "America/Costa_Rica" to "Central America",
        "America/Chicago" to "Central Time",
        "America/Mexico_City" to "Mexico City",
        "America/Regina" to "Saskatchewan",
        "America/Bogota" to "Bogota",
        "America/New_York" to "Eastern Time",
        "America/Caracas" to "Venezuela",
        "America/Barbados" to "Atlantic Time (Barbados)",
        "America/Halifax" to "Atlantic Time (Canada)",
        "America/Manaus" to "Manaus",
        "America/Santiago" to "Santiago",
        "America/St_Johns" to "Newfoundland",
        "America/Sao_Paulo" to "Brasilia",
        "America/Argentina/Buenos_Aires" to "Buenos Aires",
        "America/Godthab" to "Greenland",
        "America/Montevideo" to "Montevideo",
        "Atlantic/South_Georgia" to "Mid-Atlantic",
        "Atlantic/Azores" to "Azores",
        "Atlantic/Cape_Verde" to "Cape Verde Islands",
        "Africa/Casablanca" to "Casablanca",
        "Europe/London" to "London, Dublin",
        "Europe/Amsterdam" to "Amsterdam, Berlin",
        "Europe/Belgrade" to "Belgrade",
        "Europe/Brussels" to "Brussels",
        "Europe/Sarajevo" to "Sarajevo",
        "Africa/Windhoek" to "Windhoek",
        "Africa/Brazzaville" to "W. Africa Time",
        "Asia/Amman" to "Amman, Jordan",
        "Europe/Athens" to "Athens, Istanbul",
        "Asia/Beirut" to "Beirut, Lebanon",
        "Africa/Cairo" to "Cairo",
        "Europe/Helsinki" to "Helsinki",
        "Asia/Jerusalem" to "Jerusalem",
        "Europe/Minsk" to "Minsk",
        "Africa/Harare" to "Harare",
        "Asia/Baghdad" to "Baghdad",
        "Europe/Moscow" to "Moscow",
        "Asia/Kuwait" to "Kuwait",
        "Africa/Nairobi" to "Nairobi",
        "Asia/Tehran" to "Tehran",
        "Asia/Baku" to "Baku",
        "Asia/Tbilisi" to "Tbilisi",
        "Asia/Yerevan" to "Yerevan",
        "Asia/Dubai" to "Dubai",
        "Asia/Kabul" to "Kabul",
        "Asia/Karachi" to "Islamabad, Karachi",
        "Asia/Oral" to "Ural'sk",
        "Asia/Yekaterinburg" to "Yekaterinburg",
        "Asia/Calcutta" to "Kolkata",
        "Asia/Colombo" to "Sri Lanka",
        "Asia/Katmandu" to "Kathmandu",
        "Asia/Almaty" to "Astana",
        "Asia/Rangoon" to "Yangon",
        "Asia/Krasnoyarsk" to "Krasnoyarsk",
        "Asia/Bangkok" to "Bangkok",
        "Asia/Jakarta" to "Jakarta",
        "Asia/Shanghai" to "Beijing",
        "Asia/Hong_Kong" to "Hong Kong",
        "Asia/Irkutsk" to "Irkutsk",
        "Asia/Kuala_Lumpur" to "Kuala Lumpur",
        "Australia/Perth" to "Perth",
        "Asia/Taipei" to "Taipei",
        "Asia/Seoul" to "Seoul",
        "Asia/Tokyo" to "Tokyo, Osaka",
        "Asia/Yakutsk" to "Yakutsk",
        "Australia/Adelaide" to "Adelaide",
        "Australia/Darwin" to "Darwin",
        "Australia/Brisbane" to "Brisbane",
        "Australia/Hobart" to "Hobart",
        "Australia/Sydney" to "Sydney, Canberra",
        "Asia/Vladivostok" to "Vladivostok",
        "Pacific/Guam" to "Guam",
        "Asia/Magadan" to "Magadan",
        "Pacific/Auckland" to "Auckland",
        "Pacific/Fiji" to "Fiji",
        "Pacific/Tongatapu" to "Tonga"
    )

    // Applies the chosen zone id, falling back to the device default when none is set
    fun updateTimeZone(zoneId: String?) {
        // Published before the zone is applied, so observers see the requested id even if applying
        // it fails.
        zoneIdFlow.value = zoneId
        // Null, empty and whitespace-only ids all restore the snapshot. For example, "  " is blank
        // and takes the else branch.
        if (zoneId != null && !zoneId.isBlank()) {
            try {
                // TimeZone.getTimeZone does not throw for an unknown id and returns GMT instead,
                // so an id like "Foo/Bar" makes GMT the default.
                TimeZone.setDefault(TimeZone.getTimeZone(zoneId))
            } catch (ex: Throwable) {
                // A failure is sent both to ErrorLogger and to the class-scoped AppLogger. The
                // flow keeps the requested id, and the process default stays as it was.
                val logger = AppLogger.loggerFor(this)
                ErrorLogger.report(ex)
                AppLogger.logError("updateTimeZone", ex, logger, true)
            }
        } else {
            // Undoes any earlier override by reinstalling the snapshot, not the current default.
            TimeZone.setDefault(defaultTimeZone)
        }
    }
}
