/*
 * Holds schedule weeks as state flows: a set of dates and schedule weeks per league id.
 * Construction subscribes to the game repository's data revisions in the given scope, and each
 * revision calls refresh, which runs on the IO dispatcher. The getters read the current snapshots
 * without suspending and return empty sets until a refresh fills them. loadScheduleWeeks pairs the
 * schedule source's week ids and time ranges with a season's loaded weeks.
 */
package app.data

import analytics.events.Event
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.game.scheduleWeekIds
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.schedule.ScheduleWeek
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import java.time.LocalDate

class ScheduleWeekSync(
    val leagueRepository: Event,
    val weekRepository: WeekRepository,
    gameRepository: GameRepository,
    val scheduleSource: GameDao,
    scope: CoroutineScope,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val weeksByLeague = MutableStateFlow<Map<Int, Set<ScheduleWeek>>>(emptyMap())
    val weeks = MutableStateFlow<Set<LocalDate>>(emptySet())
    /**
     * This has no replay and no buffer: an emit with no subscriber is dropped, and with
     * subscribers the emit waits until all of them have received it.
     */
    val refreshTrigger = MutableSharedFlow<Unit>()

    /**
     * Refreshes run one at a time inside this collector. A revision that arrives during a refresh
     * is handled after it finishes, subject to the upstream flow's buffering, and an exception
     * from refresh stops the collection.
     */
    init {
        gameRepository.dataRevision
            .onEach { refresh() }
            .launchIn(scope)
    }

    fun getWeeks(): Set<LocalDate> = weeks.value

    /**
     * A league id with no entry gives an empty set.
     */
    fun getWeeksForLeague(league: AppLeague): Set<ScheduleWeek> =
        weeksByLeague.value[league.id].orEmpty()

    suspend fun refresh() {
        withContext(dispatcher) {
            // The week refresh (the billing coroutine's merged case 2) reloads the weeks and days
            // and emits the trigger when they changed.
            app.billing.PurchaseCoroutine(null, this@ScheduleWeekSync, null, 2).run(this)
        }
    }

    companion object {
        /** Builds a season's schedule weeks from its weeks and their time ranges. */
        suspend fun loadScheduleWeeks(
            sync: ScheduleWeekSync,
            season: Int,
        ): Set<ScheduleWeek> {
            // loadWeeks yields an empty set when nothing is stored for the season, and then every
            // pair below is dropped.
            val loadedWeeks = sync.weekRepository.loadWeeks(season)
            val scheduleSource = sync.scheduleSource
            // A pair is kept only if a loaded week has the same Week.weekId of game type and
            // number, and firstOrNull takes the first such week. The range's first and second
            // values become the first and last game start. For example, three ids with two matches
            // give two schedule weeks.
            val seasonWeeks = withContext(scheduleSource.dispatcher) { scheduleSource.scheduleWeekIds() }
                .mapNotNull { (weekId, timeRange) ->
                    loadedWeeks.firstOrNull { Week.weekId(it.gameType, it.number) == weekId }?.let {
                        ScheduleWeek(
                            number = it.number,
                            gameType = it.gameType,
                            name = it.name,
                            firstGameStart = timeRange.first,
                            lastGameStart = timeRange.second,
                        )
                    }
                }
            return seasonWeeks.toSet()
        }
    }
}
