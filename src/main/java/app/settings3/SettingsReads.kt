package app.settings3

import app.settings2.TeamLogoResolver
import app.settings2.TimeZoneController
import app.settings2.TimeZoneData
import com.selterex.domain.model.app.headshotsAvailable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.TimeZone

/** The time zones the selector offers (TimeZoneController.zoneOptions, in its order), each with its name. */
val TimeZoneController.zones: StateFlow<List<TimeZoneData>>
    get() = MutableStateFlow(zoneOptions.map { (id, name) -> TimeZoneData(TimeZone.getTimeZone(id), name) })

/** Whether the app shows player headshots (App.headshotsAvailable), as read again on each resume. */
val TeamLogoResolver.hasHeadshots: Boolean get() = appConfig.app.headshotsAvailable
