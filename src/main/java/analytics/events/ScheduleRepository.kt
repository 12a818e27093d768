/*
 * Answers schedule questions from the synced data of scheduleSource and passes loading calls
 * through to remoteSource. Dates come from scheduleSource.weeks, whose first and last entries
 * serve as the range ends, and league weeks from getWeeksForLeague. refreshIfStale lets
 * loadLeagues run at most once per minute and otherwise repeats the last result.
 */
package analytics.events

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.weekId
import com.selterex.domain.model.schedule.ScheduleWeek
import app.util.toSystemLocalDate as toLocalDate
import app.util.toSystemLocalDateTime as toLocalDateTime
import kotlin.time.Duration.Companion.minutes
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.data.ScheduleWeekSync
import app.data.GameRepository
import app.data.StatsStateHolder
import app.common.RateLimiter

class ScheduleRepository(
    private val remoteSource: GameRepository,
    private val localStore: StatsStateHolder,
    private val scheduleSource: ScheduleWeekSync,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val rateLimiter = RateLimiter(1.minutes)
    private val weekFlowCache = scheduleSource.refreshTrigger

    /**
     * Result of the latest loadLeagues call, returned unchanged while the rate limit window is
     * open.
     */
    var refreshed = false

    /** The stored games (the widget reads the day's or week's games through it). */
    val gameRepository: GameRepository get() = remoteSource

    /** The ranked teams of the team records (the polls filter's team ids, as the schedule passes them). */
    val alarmTeamIds: List<Int>
        get() = localStore.teamRecords.value.filterValues { it.rank != null }.keys.toList()

    suspend fun refreshIfStale(): Boolean {
        // One shared key puts every caller under the same one-minute window; the mark is set
        // before loading, so a load that throws still blocks retries for a minute.
        if (rateLimiter.isExpired("")) {
            rateLimiter.markFetched("")
            refreshed = remoteSource.loadLeagues()
        }
        return refreshed
    }

    /**
     * A date after the current date clamps to it; otherwise it steps forward a day at a time to
     * the first synced date, stopping at the current date. E.g. current day 10, given day 7,
     * synced day 9: result day 9.
     */
    fun nextAvailableDate(date: LocalDate): LocalDate {
        return if (getCurrentDate().isBefore(date)) {
            getCurrentDate()
        } else {
            var nextDate = date
            while (getCurrentDate().isAfter(nextDate)) {
                if (!scheduleSource.weeks.value.contains(nextDate)) {
                    nextDate = nextDate.plusDays(1)
                } else {
                    break
                }
            }
            nextDate
        }
    }

    /**
     * Outside the season the nearest end week is returned; inside, a week lasts until 10:00 local
     * time on the day after its last game start, so a Sunday evening game keeps its week current
     * until Monday 10:00.
     */
    fun findWeekAt(instant: Instant, appLeague: AppLeague): ScheduleWeek {
        val weeks = scheduleSource.getWeeksForLeague(appLeague)
        if (weeks.isEmpty()) {
            return ScheduleWeek.Empty
        } else if (instant.isAfter(weeks.last().lastGameStart)) {
            return weeks.last()
        } else if (instant.isBefore(weeks.first().firstGameStart)) {
            return weeks.first()
        }
        for (week in weeks) {
            val lastWeekGame =
                week.lastGameStart.toLocalDate().atStartOfDay().plusDays(1).plusHours(10)
            if (instant.toLocalDateTime().isBefore(lastWeekGame)) {
                return week
            }
        }
        return weeks.last()
    }

    /**
     * Builds first-of-month dates from the first synced date's month, stepping a month at a time
     * until the month number equals the last date's; first date in month 9, last in month 1 gives
     * months 9, 10, 11, 12, 1.
     */
    fun getMonthStarts(): List<LocalDate> {
        val firstDate = scheduleSource.weeks.value.firstOrNull() ?: return emptyList()
        val dates = mutableListOf<LocalDate>()
        var date = firstDate.withDayOfMonth(1)
        dates.add(date)
        val lastDate = scheduleSource.weeks.value.last()
        do {
            date = date.plusMonths(1)
            dates.add(date)
        } while (date.monthValue != lastDate.monthValue)
        return dates
    }

    fun getCurrentDate(): LocalDate {
        // With no synced dates this falls back to today's system date.
        return scheduleSource.weeks.value.lastOrNull() ?: LocalDate.now()
    }

    suspend fun fetchSchedule() = remoteSource.fetchSchedule()

    /**
     * The week id match wins; otherwise the first week whose first-to-last start range holds the
     * game start, or null when none does.
     */
    fun findWeekForGame(game: Game): ScheduleWeek? {
        val weekId = game.weekId
        val byWeekId = findWeekById(weekId, game.appLeague)
        return byWeekId ?: scheduleSource.getWeeksForLeague(game.appLeague)
            .firstOrNull {
                game.start in it.firstGameStart..it.lastGameStart
            }
    }

    fun findWeekById(weekId: String, appLeague: AppLeague) =
        scheduleSource.getWeeksForLeague(appLeague).firstOrNull {
            it.weekId == weekId
        }

    /** The league's schedule weeks in season order (the calendar bar of the week schedule). */
    fun weeks(appLeague: AppLeague): List<ScheduleWeek> =
        scheduleSource.getWeeksForLeague(appLeague).sortedBy { it.firstGameStart }

    /** The days with games, in order (the calendar bar of the daily schedule). */
    fun gameDates(): List<LocalDate> = scheduleSource.getWeeks().sorted()

    /** Emits when the synced weeks or days changed: the schedule loads its list again. */
    val weekUpdates: kotlinx.coroutines.flow.Flow<Unit> get() = weekFlowCache
}
