/*
 * Renders TeamScheduleViewModel's uiState as one LazyColumn, choosing a row composable for each
 * ListItem by its type. Whenever scrollToIndex changes, the list scrolls to that index. An empty
 * list that has an empty-state message shows only the message. Game rows, calendar days and bells
 * call back with game ids, or with AlarmKeys converted from the rows' key state by toAlarmKey.
 */
package app.teamschedule

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.LifecycleCallbacksEffect
import app.schedule.items.AlarmKeyState
import app.schedule.items.GameId
import app.schedule.items.TeamId
import app.ui.message.EmptyMessage
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.alarm.AlarmKey

/**
 * The team screen's schedule tab: the rows [TeamScheduleViewModel] builds (season headers, games from the
 * team's side, the current week, bye weeks; other sports' month calendars), scrolled to the last games played.
 * A game opens the game; its bell opens the game's notifications sheet.
 */
@Composable
fun TeamScheduleTab(
    viewModel: TeamScheduleViewModel = hiltViewModel(),
    onGameTap: (Int) -> Unit,
    onAlarmTap: (AlarmKey) -> Unit,
) {
    // Lifecycle events of this composable are forwarded to the view model.
    LifecycleCallbacksEffect(viewModel)
    val state by viewModel.uiState.collectWithLifecycle()
    val listState = rememberLazyListState()
    // The effect runs once per distinct scrollToIndex, so the same index again does not scroll
    // again. A negative index is clamped, so -1 scrolls to the top.
    LaunchedEffect(state.scrollToIndex) {
        state.scrollToIndex?.let { listState.scrollToItem(it.coerceAtLeast(0)) }
    }
    val empty = state.emptyState
    // Both conditions are needed: an empty list without a message still draws an empty LazyColumn.
    if (state.items.isEmpty() && empty != null) {
        EmptyMessage(text = stringResource(empty))
        return
    }
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        // Row keys come from item.key and must be unique across the list, or the lazy list throws.
        items(state.items, key = { it.key }) { item ->
            when (item) {
                is Header2 -> SectionLabel(item.label)
                is Header -> SectionLabel(item.label)
                is CalendarHeader -> CalendarHeaderRow(item)
                is WeekLabel -> Text(
                    item.label, fontSize = 12.sp, textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                )
                is ByeWeek -> Text(item.week, fontSize = 14.sp, modifier = Modifier.fillMaxWidth().padding(12.dp))
                is Game2 -> GameRow(item, onGameTap, onAlarmTap)
                is CalendarWeek -> CalendarWeekRow(item, onGameTap)
                else -> Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Shared by both heading kinds and by the calendar header.
 */
@Composable
private fun SectionLabel(label: String) {
    Text(label, fontWeight = FontWeight.SemiBold, fontSize = 15.sp, modifier = Modifier.fillMaxWidth().padding(12.dp, 8.dp))
}

/**
 * Tapping the row opens the game. The bell's IconButton takes its own clicks, so tapping the bell
 * opens only the alarm and not the game.
 */
@Composable
private fun GameRow(game: Game2, onGameTap: (Int) -> Unit, onAlarmTap: (AlarmKey) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onGameTap(game.gameId) }.padding(horizontal = 12.dp, vertical = 6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // "vs" marks a home game and "@" an away game.
            Text(if (game.isHomeTeam) "vs" else "@", fontSize = 13.sp, modifier = Modifier.padding(end = 8.dp))
            game.opponent.logoResource?.let { Image(painterResource(it), null, Modifier.size(28.dp).padding(end = 6.dp)) }
            // The name column takes the remaining width, pushing the status and bell to the end.
            Column(Modifier.weight(1f)) {
                // A rank gets a trailing space, so rank 5 gives "5 " before the name; a favourite
                // opponent's name is bold.
                val rank = game.opponent.rank?.let { "$it " } ?: ""
                Text(rank + game.opponent.teamName.displayName(false), fontSize = 15.sp,
                    fontWeight = if (game.opponent.isFavorite) FontWeight.Bold else FontWeight.Normal)
                // The record line appears only when the record is not blank.
                game.opponent.record?.takeIf { it.isNotBlank() }?.let { Text(it, fontSize = 12.sp) }
            }
            // The status is the multi-line annotated text buildGameCard made.
            Text(game.rightState.status, fontSize = 13.sp, textAlign = TextAlign.End)
            // The bell appears only when alarmState exists, which buildGameCard leaves null for
            // games that are over. It is filled while the alarm is active.
            game.rightState.alarmState?.let { alarm ->
                IconButton(onClick = { onAlarmTap(alarm.key.toAlarmKey()) }) {
                    Icon(if (alarm.active) Icons.Filled.Notifications else Icons.Outlined.Notifications, stringResource(R.string.notification_settings_text))
                }
            }
        }
        // TV, radio and odds are joined with two spaces; the line is left out when all three are
        // null.
        val bottom = listOfNotNull(game.bottomState?.tv, game.bottomState?.radio, game.rightState.odds)
        if (bottom.isNotEmpty()) Text(bottom.joinToString("  "), fontSize = 12.sp)
    }
    // The divider is part of each game row, so every game has its own separator.
    HorizontalDivider()
}

@Composable
private fun CalendarHeaderRow(header: CalendarHeader) {
    Column {
        SectionLabel(header.label)
        // Day names share the width equally, one column per day.
        Row { header.days.forEach { Text(it, fontSize = 11.sp, textAlign = TextAlign.Center, modifier = Modifier.weight(1f)) } }
    }
}

@Composable
private fun CalendarWeekRow(week: CalendarWeek, onGameTap: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Each day gets an equal-width cell 64dp high.
        week.days.forEach { day ->
            val gameId = day.gameId ?: day.gameOptions?.firstOrNull()?.gameId
            Box(Modifier.weight(1f).height(64.dp).then(if (gameId != null) Modifier.clickable { onGameTap(gameId) } else Modifier)) {
                Column(Modifier.padding(2.dp)) {
                    // The day number comes first, then whichever of text, time, result and score
                    // exist, each on one line.
                    day.dayOfMonth?.let { Text(it.toString(), fontSize = 10.sp) }
                    listOfNotNull(day.text, day.time, day.result, day.score).forEach { Text(it, fontSize = 11.sp, maxLines = 1) }
                }
            }
        }
    }
}

/** The alarm key of a row's bell (the rows carry it as the schedule items' key state). */
internal fun AlarmKeyState.toAlarmKey(): AlarmKey = when (this) {
    is GameId -> AlarmKey.GameAlarm(value)
    is TeamId -> AlarmKey.TeamAlarm(value)
    else -> error("unknown alarm key $this")
}
