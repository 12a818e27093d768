/*
 * Builds the time zone picker list once, at construction: an automatic entry first, then one entry
 * for each zone option the controller provides. Each offset is formatted for the instant captured
 * at creation, so a daylight-saving change afterwards is not reflected. Selection compares each id
 * with zoneIdFlow's value read at that moment, and nothing here updates the resulting StateFlow.
 */
package app.settings3

import am.DateFormatters
import androidx.lifecycle.ViewModel
import com.scores.schedule.stats.football.nfl.R
import app.settings2.DateLabelFormatter
import app.settings2.TimeZoneController
import app.settings2.TimeZoneData
import java.time.Instant
import java.time.ZoneId
import java.util.TimeZone
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TimeZoneViewModel(
    timeZoneController: TimeZoneController,
    dateLabelFormatter: DateLabelFormatter,
) : ViewModel() {
    val timeZoneProvider = timeZoneController
    private val resources = dateLabelFormatter
    val timeZones: StateFlow<ImmutableList<TimeZoneOption>>

    init {
        val instant = Instant.now()
        val zoneState = timeZoneProvider.zoneIdFlow
        timeZones = MutableStateFlow(buildList {
            // The automatic entry has no id and is selected when the stored zone id is null. Its
            // label appends the controller's default zone display name in parentheses.
            add(
                TimeZoneOption(
                    timeZoneId = null,
                    label = "${resources.getFormattedString(R.string.timezone_auto)} (${timeZoneProvider.defaultTimeZone.displayName})",
                    offset = null,
                    selected = zoneState.value == null,
                )
            )
            addAll(timeZoneProvider.zoneOptions.map { (id, name) -> TimeZoneData(TimeZone.getTimeZone(id), name) }.map {
                val timeZone = it.timeZone
                TimeZoneOption(
                    timeZoneId = timeZone.id,
                    label = it.name,
                    offset = instant
                        .atZone(ZoneId.of(timeZone.id))
                        .format(DateFormatters.offset.value)
                        .let { offset ->
                            // Turn an offset like +0530 into +05:30
                            if (offset.length > 2 && !offset.contains(":")) {
                                // The string is split before its last two characters: "+0530"
                                // becomes "+05" and "30", then they are joined with a colon. A
                                // value that already holds a colon, or that has two characters or
                                // fewer, passes through unchanged.
                                offset.substring(
                                    0,
                                    offset.length - 2
                                ) + ":" + offset.substring(offset.length - 2)
                            } else {
                                offset
                            }
                        },
                    selected = timeZone.id == zoneState.value,
                )
            })
        }.toImmutableList()).asStateFlow()
    }
}
