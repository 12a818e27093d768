/*
 * Holds one report about a device, the app build and the user's display settings as a
 * kotlinx.serialization data class. Memory, disk, network, screen and date values are typed as
 * String, so callers format them before building it.
 */
package app.domain.analytics

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfoRequest(
    val debugId: String,
    val app: String,
    val adsRemoved: Boolean,
    val versionCode: String,
    val version: String,
    val store: String,
    val manufacturer: String,
    val brand: String,
    val model: String,
    val osVersion: String,
    val emulator: Boolean,
    val deviceMemory: String,
    val appMemory: String,
    val freeDisk: String,
    val networkAccess: String,
    val networkSpeeds: String,
    val orientation: String,
    val locale: String,
    val timeZone: String,
    val timeZoneSetting: String,
    val screenDensity: String,
    val screenDPI: String,
    val screenResolution: String,
    val appInstallDate: String,
    val showHiddenFeatures: Boolean,
    val initialScreen: String,
    val mode: String,
    val showLongTeamNames: Boolean,
    val tvDisplay: String,
    val radioDisplay: String,
    val showWeather: Boolean,
    val hideTodayScores: Boolean,
    val showLogos: Boolean,
    val showHeadshots: Boolean,
    val keepScreenOn: Boolean,
    val lockPortrait: Boolean,
    val showOdds: Boolean,
    val teamScheduleType: String,
    val teamFavoriteIds: String,
    val adReportTag: String?,
) {
    /**
     * The empty companion gives the type a Companion receiver that extension functions can target.
     */
    companion object
}
