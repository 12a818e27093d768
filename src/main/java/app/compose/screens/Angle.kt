/*
 * Shows the alerts sheet as a scrolling column of switches over the view model's
 * NotificationState. The UI draws from viewModel.stateHolder, and each change goes through update,
 * which writes a copied state into viewModel.stateFlow. The game-start switch reveals the
 * lead-time chips, and the league flags decide which other alerts appear. Save runs saveAlarmSync
 * and calls onDismiss only after it returns.
 */
package app.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.NotificationState
import app.compose.ui.NotificationsViewModel
import app.compose.ui.TaskState
import app.compose.ui.saveAlarmSync
import app.ui.RoundedButton
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The notifications sheet of one game or team (Route.Sheet.Notifications; `ComposableLambda` restarts it): the
 * game-start alert with its lead time, then one switch per alert the league has. A change goes into the view
 * model's state; Save stores the alarm (`saveAlarmSync`: the repository and the backend) and closes the sheet.
 */
@Composable
fun AccentButton(viewModel: NotificationsViewModel, onDismiss: () -> Unit) {
    val state by viewModel.stateHolder.collectWithLifecycle()
    val scope = rememberCoroutineScope()
    // Copies stateFlow's current value, not the collected state, so two changes made before a
    // redraw both survive instead of the second reapplying a stale copy.
    val update: (NotificationState.() -> NotificationState) -> Unit = { change ->
        viewModel.stateFlow.value = viewModel.stateFlow.value.change()
    }
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 18.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(state.title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 8.dp))
        // The game-start alert is bound to shouldBeMuted; turning it off only clears that field
        // and keeps selectedTask.
        AlertSwitch(stringResource(R.string.alerts_game_start), state.shouldBeMuted) { on ->
            update { copy(shouldBeMuted = on) }
            // The game-start alert needs the notification permission: refreshAlarms asks for it.
            if (on) viewModel.refreshAlarms()
        }
        // Chips show only while the game-start alert is on, so a chosen lead time reappears when
        // the alert is switched back on.
        if (state.shouldBeMuted) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // A chip is selected when its option equals selectedTask; if selectedTask is not
                // in gameStartOptions, no chip shows as selected.
                state.gameStartOptions.forEach { option ->
                    FilterChip(
                        selected = option == state.selectedTask,
                        onClick = { update { copy(selectedTask = option) } },
                        label = { Text(stringResource(option.labelRes)) },
                    )
                }
            }
        }
        // Conditional switches hide only the control: a hidden alert keeps whatever value its
        // field already has in the state.
        if (state.isNonWCBB) {
            AlertSwitch(stringResource(R.string.alerts_period_start), state.periodStart) { update { copy(periodStart = it) } }
        }
        AlertSwitch(stringResource(R.string.alerts_score_change), state.scoreChange) { update { copy(scoreChange = it) } }
        if (state.isHockey) {
            AlertSwitch(stringResource(R.string.alerts_penalty), state.penaltyChange) { update { copy(penaltyChange = it) } }
        }
        if (state.isFootball) {
            AlertSwitch(stringResource(R.string.alerts_red_zone), state.redZone) { update { copy(redZone = it) } }
        }
        AlertSwitch(stringResource(R.string.alerts_period_end), state.periodEnd) { update { copy(periodEnd = it) } }
        AlertSwitch(stringResource(R.string.alerts_overtime), state.overtime) { update { copy(overtime = it) } }
        if (state.shouldShowCloseGame) {
            AlertSwitch(stringResource(R.string.alerts_close_game), state.closeGame) { update { copy(closeGame = it) } }
        }
        AlertSwitch(stringResource(R.string.alerts_game_end), state.gameEnd) { update { copy(gameEnd = it) } }
        RoundedButton(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            text = stringResource(R.string.alerts_save),
            onClick = {
                // On the main thread: the save resumes from the database and the backend, then the sheet is popped.
                scope.launch(Dispatchers.Main) {
                    // If saveAlarmSync throws, onDismiss is not called; the launch belongs to the
                    // composition's scope, so leaving the sheet first cancels the save.
                    viewModel.saveAlarmSync()
                    onDismiss()
                }
            },
        )
    }
}

/** One alert of the sheet: its label and its switch (the whole row toggles it). */
@Composable
private fun AlertSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // Row and Switch both reach onChange: the row passes the negated current value and the Switch
    // passes its new one, so either gives the same result.
    Row(
        Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the label the spare width and pushes the switch to the row's end.
        Text(label, fontSize = 15.sp, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** The label of a game-start lead time. */
private val TaskState.labelRes: Int
    get() = when (this) {
        // The when is exhaustive, so a new TaskState entry fails to compile until it has a label.
        TaskState.Start -> R.string.alerts_at_start
        TaskState.Minutes10 -> R.string.alerts_minutes_10
        TaskState.Minutes30 -> R.string.alerts_minutes_30
        TaskState.Hour -> R.string.alerts_hour
    }
