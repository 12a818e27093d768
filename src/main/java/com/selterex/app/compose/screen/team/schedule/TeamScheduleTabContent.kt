/*
 * Lays out the team schedule tab and ties the day-tap path to the bottom sheet. When a schedule
 * type is selected, segmented buttons sit above the schedule in a full-size column with the screen
 * background. Otherwise the schedule is drawn alone with its default modifier. Both branches pass
 * the same scroll, game and alarm callbacks, together with the wrapped day callback.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.component.segmentedbutton.SegmentedButtons
import com.selterex.app.compose.model.AlarmState
import com.selterex.app.compose.theme.ThemeLocals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class TeamScheduleTabContent(
    private val state: TeamScheduleUiState,
    private val onScroll: (scrollIndex: Int?) -> Unit,
    private val onGameTap: (gameId: Int) -> Unit,
    private val onAlarmTap: (key: AlarmState.Key) -> Unit,
    private val onScheduleTypeToggle: (toggleOptionId: Int) -> Unit,
    private val onDayTap: (gameIds: List<Int>) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The outer day callback is called first; for a day with several games the sheet is then
        // shown in the given scope, because show suspends, while one game or none leaves the sheet
        // closed.
        val handleDayTap = { gameIds: List<Int> ->
            onDayTap(gameIds)

            if (gameIds.size > 1) {
                scope.launch {
                    sheetState.show()
                }
            }
        }

        // With no selected option there is nothing for the segmented buttons to mark, so only the
        // schedule is shown.
        if (state.selectedOption != null) {
            Column(
                modifier = Modifier
                    .background(color = ThemeLocals.colors.current.screen.background, RectangleShape)
                    .fillMaxSize()
            ) {
                SegmentedButtons(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                    selected = state.selectedOption,
                    onSelect = onScheduleTypeToggle,
                    options = state.segmentOptions
                )

                teamSchedule(
                    modifier = Modifier.weight(1F),
                    state = state,
                    onScroll = onScroll,
                    onGameTap = onGameTap,
                    onDayTap = handleDayTap,
                    onAlarmTap = onAlarmTap
                )
            }
        } else {
            teamSchedule(
                state = state,
                onScroll = onScroll,
                onGameTap = onGameTap,
                onDayTap = handleDayTap,
                onAlarmTap = onAlarmTap
            )
        }
    }
}
