/*
 * Builds the first team schedule screen state. It reads the stored schedule type on the IO
 * dispatcher, publishes a new state holding the button bar and the calendar flag, and then asks
 * the view model to refresh the schedule.
 */
package app.teamschedule

import app.schedule.ScheduleType
import app.util.indexOfOrNull
import com.scores.schedule.stats.football.nfl.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext
import ui.buttonbar.ThemedButtonBarState

class ScheduleStateLoader(private val viewModel: TeamScheduleViewModel) {
    suspend fun load() {
        val appConfig = viewModel.appConfig
        val scheduleType = withContext(appConfig.ioDispatcher) {
            appConfig.getScheduleType()
        }
        // Replaces any previous state, and the short constructor leaves items empty and the scroll
        // target null.
        viewModel.mutableState.value = TeamScheduleState(
            themedButtonBarState = genThemedButtonBarState(scheduleType),
            showingCalendar = scheduleType == ScheduleType.Calendar
        )
        viewModel.refreshSchedule()
    }

    /**
     * Only multi-sport builds get a toggle bar. Labels follow the ScheduleType.entries order, so
     * the selected index matches the stored type, and it falls back to 0 if the type is not found.
     */
    private fun genThemedButtonBarState(scheduleType: ScheduleType) = if (viewModel.isMultiSport) {
        ThemedButtonBarState(
            buttonLabels = ScheduleType.entries
                .map {
                    when (it) {
                        ScheduleType.Table -> viewModel.resources.getFormattedString(
                            R.string.schedule_type_list
                        )

                        ScheduleType.Calendar -> viewModel.resources.getFormattedString(
                            R.string.schedule_type_calendar
                        )
                    }
                }
                .toImmutableList(),
            selectedIndex = ScheduleType.entries.indexOfOrNull(scheduleType) ?: 0
        )
    } else {
        null
    }
}
