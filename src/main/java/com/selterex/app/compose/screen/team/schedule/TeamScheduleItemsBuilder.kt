/*
 * Fills a lazy list from the schedule UI state, adding one list entry for each item in order. Each
 * kind of item gets its own content type, so Compose can reuse compositions of the same kind. Date
 * headers and calendar headers are sticky, while spacers, games, byes, calendar weeks and calendar
 * lines scroll normally. The game, alarm and day callbacks are passed through to the rows that use
 * them.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.selterex.app.compose.model.AlarmState
import com.selterex.app.compose.screen.schedule.components.scheduleHeader
import com.selterex.app.compose.screen.schedule.scheduleBye

@OptIn(ExperimentalFoundationApi::class)
internal class TeamScheduleItemsBuilder(
    private val state: TeamScheduleUiState,
    private val itemModifier: Modifier,
    private val onGameTap: (gameId: Int) -> Unit,
    private val onAlarmTap: (key: AlarmState.Key) -> Unit,
    private val onDayTap: (gameIds: List<Int>) -> Unit
) : (
    @Suppress("UnusedReceiverParameter") LazyListScope.() -> Unit
) {

    override fun invoke(scope: LazyListScope) {
        val items = state.items

        items.forEachIndexed { index, item ->
            val showDivider = items.getOrNull(index + 1) !is DateHeaderItem

            // Items of any other type match no branch and add nothing to the list.
            when (item) {
                is SpacerItem -> scope.item(
                    key = item.key,
                    contentType = "spacer"
                ) {
                    Spacer(modifier = Modifier.height(item.height))
                }
                is DateHeaderItem -> scope.stickyHeader(
                    key = item.key,
                    contentType = "header"
                ) {
                    scheduleHeader(text = item.title)
                }
                is TeamScheduleGameState -> scope.item(
                    key = item.key,
                    contentType = "game"
                ) {
                    teamScheduleGame(itemModifier, item, showDivider, onGameTap, onAlarmTap, 116)
                }
                is ByeItem -> scope.item(
                    key = item.key,
                    contentType = "bye"
                ) {
                    scheduleBye(Modifier, itemModifier, item.text, showDivider, 116)
                }
                is CalendarHeaderItem -> scope.stickyHeader(
                    key = item.key,
                    contentType = "cal-header"
                ) {
                    calendarHeader(state = item)
                }
                is CalendarWeekItem -> scope.item(
                    key = item.key,
                    contentType = "cal-week"
                ) {
                    calendarWeek(state = item, onDayTap = onDayTap)
                }
                is CalendarLineItem -> scope.item(
                    key = item.key,
                    contentType = "cal-line",
                    content = calendarLineContent
                )
            }
        }
    }
}
