/*
 * Runs one of two suspend jobs chosen by the constructor. Variant 0 scrolls a LazyListState to the
 * index the ScreenState asks for. Variant 1 loads a week of games from the source's repository and
 * returns them as mapped by that same source.
 */
package app.schedule2

import androidx.compose.foundation.lazy.LazyListState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import scrolling.ScrollChecks
import weekschedule.WeekScheduleSource

/**
 * Coroutine body that either scrolls the schedule list to the requested item
 * or loads a week of games and maps them.
 */
class AdRefreshCoroutine private constructor(
    private val variant: Int,
    private val uiState: ScreenState?,
    private val listState: LazyListState?,
    private val source: WeekScheduleSource?,
    private val season: Int,
    private val date: LocalDate?,
    private val week: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(uiState: ScreenState, listState: LazyListState) :
        this(0, uiState, listState, null, 0, null, 0)

    constructor(source: WeekScheduleSource, season: Int, date: LocalDate, week: Int) :
        this(1, null, null, source, season, date, week)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                // With no requested index the job ends at once, before any delay.
                val targetIndex = uiState!!.scrollToIndex ?: return Unit
                val state = listState!!
                // Gives the list a moment to lay out before scrolling.
                delay(150L)
                // The animated scroll happens only when ScrollChecks.needsScroll returns true for
                // this list state and index.
                if (ScrollChecks.needsScroll(state, targetIndex)) {
                    state.animateScrollToItem(targetIndex)
                }
                return Unit
            }
            else -> {
                val weekSource = source!!
                val repository = weekSource.repository
                val weekDate = date!!
                // Loading runs on the repository's dispatcher, which must be a CoroutineDispatcher
                // or the cast throws. The arguments go as date, week, season, not in constructor
                // order, and mapGames runs after resuming on the caller's context.
                val games = withContext(repository.dispatcher as CoroutineDispatcher) {
                    repository.loadGames(weekDate, week, season)
                }
                return weekSource.mapGames(games)
            }
        }
    }
}
