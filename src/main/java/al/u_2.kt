/*
 * Draws the schedule screen from a ScheduleViewModel.UiState. u_2 is the restartable entry the
 * caller invokes with a Composer. It either skips, or casts its untyped captures and hands them to
 * ScheduleList. ScheduleList lays out the calendar bar, then the empty message or a lazy list of
 * schedule items. Game rows, bells and the banner call back through the captured lambdas, while
 * the calendar and the clear-filters link go to the view model.
 */
package al

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.glance.appwidget.protobuf.y0_2.CalendarBar
import app.alarm.AlarmStateIcon
import app.schedule.items.toAlarmKey
import app.schedule2.ByeWeek
import app.schedule2.ClearFiltersLambda
import app.schedule2.Complete
import app.schedule2.FavoriteTeamBanner
import app.schedule2.Game
import app.schedule2.Header
import app.schedule2.Live
import app.schedule2.ScheduleViewModel
import app.schedule2.Scheduled
import app.schedule2.Spacer
import app.schedule2.Team
import app.schedule2.TeamsOnBye
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.button.LinkButton
import kotlinx.coroutines.launch

/**
 * The schedule screen's content (showScheduleScreen's `al.u_2(state, viewModel, onGameTap, onAlarmTap,
 * onShowTeamList, 2)`, composed inside its CompositionLocalProvider): the calendar bar of the screen state, then
 * its items (headers, game rows, bye rows, the favourite-team banner), or the empty message. A game row opens the
 * game (its id as Long), its bell the alarm sheet (the AlarmKey), the banner the team list, and the link under the
 * empty message (shown while filters are on) clears the filters.
 */
class u_2(
    @JvmField val state: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val onGameTap: Any?,
    @JvmField val onAlarmTap: Any?,
    @JvmField val onShowTeamList: Any?,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The replace group keyed by kind must be closed on both branches, which is why
     * endReplaceGroup comes after the if.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // kind 2 is the schedule list; the class is called with no other kind.
        composer.startReplaceGroup(kind)
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed 6 may skip, while changed 3 always composes the list.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            scheduleList(
                state as ScheduleViewModel.UiState,
                viewModel as ScheduleViewModel,
                onGameTap as (Any) -> Unit,
                onAlarmTap as (Any) -> Unit,
                onShowTeamList as () -> Unit,
                composer,
            )
        }
        composer.endReplaceGroup()
    }

    private fun scheduleList(
        state: ScheduleViewModel.UiState,
        viewModel: ScheduleViewModel,
        onGameTap: (Any) -> Unit,
        onAlarmTap: (Any) -> Unit,
        onShowTeamList: () -> Unit,
        composer: Composer,
    ) {
        // Calling the composable lambda with the explicit composer runs ScheduleList inside the
        // current replace group.
        val content: @Composable () -> Unit = {
            ScheduleList(state, viewModel, onGameTap, onAlarmTap, onShowTeamList)
        }
        // The list is written as a plain composable; the explicit composer calls it through its Java face.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

@Composable
private fun ScheduleList(
    state: ScheduleViewModel.UiState,
    viewModel: ScheduleViewModel,
    onGameTap: (Any) -> Unit,
    onAlarmTap: (Any) -> Unit,
    onShowTeamList: () -> Unit,
) {
    val screen = state.screenState
    Column(Modifier.fillMaxSize()) {
        // The calendar bar and its divider appear only when the screen has a calendar state. A
        // chosen date goes to onDateSelected as an Int.
        if (screen.calendarState != null) {
            CalendarBar(screen.calendarState) { viewModel.onDateSelected(it as Int) }
            HorizontalDivider()
        }
        val emptyState = screen.emptyState
        // The empty message appears only when there are no items and an empty-state string
        // resource exists. With no items and no resource, an empty LazyColumn is drawn instead.
        if (screen.items.isEmpty() && emptyState != null) {
            Text(stringResource(emptyState), Modifier.padding(16.dp))
            if (screen.showClearFilterLink) {
                LinkButton(
                    Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally).padding(horizontal = 24.dp, vertical = 8.dp),
                    "Clear Filters",
                    { viewModel.viewModelScope.launch { ClearFiltersLambda(viewModel)() } },
                    16.sp,
                )
            }
            // Leaves the Column early, so neither the scroll effect nor the list is composed for
            // an empty screen.
            return@Column
        }
        val listState = rememberLazyListState()
        // Keyed on the target index and the selected date index, so the scroll runs again when
        // either changes. An index outside items, such as 10 for 5 items, is ignored.
        LaunchedEffect(screen.scrollToIndex, screen.calendarState?.selectedIndex) {
            val index = screen.scrollToIndex
            if (index != null && index in screen.items.indices) listState.scrollToItem(index)
        }
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            // Items with a known key use it, and all others fall back to their position.
            // LazyColumn requires keys to be unique across the list.
            itemsIndexed(screen.items, key = { index, item -> itemKey(item) ?: index }) { _, item ->
                when (item) {
                    is Header -> Text(item.label, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontWeight = FontWeight.Bold)
                    is Game -> GameRow(item, onGameTap, onAlarmTap)
                    is ByeWeek -> Text(stringResource(R.string.bye) + " " + item.week, Modifier.padding(12.dp))
                    is TeamsOnBye -> Text(item.label, Modifier.padding(12.dp))
                    is Spacer -> androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
                    is FavoriteTeamBanner -> Text(
                        stringResource(R.string.favorite_teams),
                        Modifier.fillMaxWidth().clickable { onShowTeamList() }.padding(12.dp),
                    )
                    else -> Unit
                }
            }
        }
    }
}

/**
 * Returns the item's own key for the six known types and null for anything else, which the list
 * replaces with the index.
 */
private fun itemKey(item: Any): String? = when (item) {
    is Header -> item.key
    is Game -> item.key
    is ByeWeek -> item.key
    is TeamsOnBye -> item.key
    is Spacer -> item.key
    is FavoriteTeamBanner -> item.key
    else -> null
}

@Composable
private fun GameRow(game: Game, onGameTap: (Any) -> Unit, onAlarmTap: (Any) -> Unit) {
    // gameId is converted with toLong, so onGameTap always receives a Long.
    Row(Modifier.fillMaxWidth().clickable { onGameTap(game.gameId.toLong()) }.padding(horizontal = 12.dp, vertical = 8.dp)) {
        Column(Modifier.weight(1f)) {
            TeamLine(game.awayTeam)
            TeamLine(game.homeTeam)
        }
        Column(horizontalAlignment = androidx.compose.ui.Alignment.End) {
            // Scheduled shows its status and odds if there are any. Live joins period and clock,
            // such as "Q3 4:12". Complete shows its status. Any other state draws no status text.
            when (val status = game.rightState.state) {
                is Scheduled -> {
                    Text(status.status)
                    status.odds?.let { Text(it) }
                }
                is Live -> Text(listOfNotNull(status.period, status.clock).joinToString(" "))
                is Complete -> Text(status.status)
                else -> Unit
            }
            // The bell appears only when there is an alarm state; its tap sends the state's key
            // converted by toAlarmKey.
            game.rightState.alarmState?.let { alarm ->
                AlarmStateIcon(alarm) { onAlarmTap(it.key.toAlarmKey()) }
            }
        }
    }
    // Status, TV and radio are joined with " · ", skipping nulls. When all three are null the
    // joined string is empty and no text is drawn.
    game.bottomState?.let { bottom ->
        val line = listOfNotNull(bottom.status, bottom.tv, bottom.radio).joinToString(" · ")
        if (line.isNotEmpty()) Text(line, Modifier.padding(horizontal = 12.dp))
    }
    HorizontalDivider()
}

@Composable
private fun TeamLine(team: Team) {
    Row(Modifier.fillMaxWidth()) {
        // The name is bold for a winner or a favourite team; the score is bold only for the
        // winner, and a null score draws nothing.
        Text(
            team.teamName.displayName(false),
            Modifier.weight(1f),
            fontWeight = if (team.isWinner || team.isFavorite) FontWeight.Bold else null,
        )
        team.score?.let { Text(it.toString(), fontWeight = if (team.isWinner) FontWeight.Bold else null) }
    }
}
