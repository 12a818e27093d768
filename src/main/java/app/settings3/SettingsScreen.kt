/*
 * Draws the settings list from the view model's state, plus the two selection sheets for the time
 * zone and the theme. A row tap either opens a sheet through the caller's callbacks, launches a
 * store action in the screen's coroutine scope, or calls the view model directly. The two
 * player-mode rows share one dropdown component, and both sheets share a title above a lazy list
 * of radio rows. Clearing notifications is the only action gated behind a confirmation, held in
 * local state.
 */
package app.settings3

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.ConfirmDialog
import app.lifecycle.LifecycleCallbacksEffect
import app.schedule.PlayerMode
import app.util.collectWithLifecycle
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The settings screen (Route.Screen.Settings) and its two sheets, on the view models the graph binds (#27, #42, #41).
 * SettingsComposablesKt.kt holds another version's screen (alert toggles, a view model with setters this one lacks)
 * and stays out; these rows are the state SettingsViewModel builds: the theme and the time zone open their sheets, the
 * TV channel and radio choices are stored through SettingsActionLambda, the menu rows (rate, share, terms, privacy
 * policy) through MenuAction; clear notifications asks first (SettingsComposablesKt's dialog).
 */

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    onTimeZoneSelectorTap: () -> Unit,
    onThemeSelectorTap: () -> Unit,
) {
    LifecycleCallbacksEffect(viewModel)
    val state = viewModel.uiStateFlow.collectWithLifecycle().value
    // Null when the context isn't an Activity; that hides the privacy row and hands MenuAction a
    // null activity.
    val activity = LocalContext.current as? Activity
    val scope = rememberCoroutineScope()
    // Held with remember rather than rememberSaveable, so an open dialog closes on a configuration
    // change.
    var confirmClear by remember { mutableStateOf(false) }
    // The items use fixed string keys; the radio and privacy items are present only when their
    // conditions hold.
    LazyColumn(Modifier.fillMaxWidth()) {
        item("theme") { SettingsValueRow(stringResource(R.string.pref_color), state.theme.label, onThemeSelectorTap) }
        item("time-zone") { SettingsValueRow(stringResource(R.string.pref_time_zone), state.timeZone, onTimeZoneSelectorTap) }
        item("tv") {
            // Variant 0 is passed for the TV row; the radio row below passes 1 with the same view
            // model.
            PlayerModeRow(stringResource(R.string.pref_show_tv), state.tv) { scope.launch { SettingsActionLambda(viewModel, it, 0)() } }
        }
        if (state.radioSettingAvailable) {
            item("radio") {
                PlayerModeRow(stringResource(R.string.pref_show_radio), state.radio) { scope.launch { SettingsActionLambda(viewModel, it, 1)() } }
            }
        }
        // MenuAction is the click handler itself, one per row with its own variant: 0, 1, 3 and 4
        // here.
        item("rate") { SettingsValueRow(stringResource(R.string.pref_rate_app), null, MenuAction(activity, viewModel, 0)) }
        item("share") { SettingsValueRow(stringResource(R.string.pref_share), null, MenuAction(activity, viewModel, 1)) }
        item("terms") { SettingsValueRow(stringResource(R.string.pref_terms), null, MenuAction(activity, viewModel, 3)) }
        item("privacy-policy") { SettingsValueRow(stringResource(R.string.pref_privacy_policy), null, MenuAction(activity, viewModel, 4)) }
        // Needs both the flag and a real Activity, because the consent form is shown on that
        // activity.
        if (state.consentSettingAvailable && activity != null) {
            item("privacy") { SettingsValueRow(stringResource(R.string.pref_privacy), null) { viewModel.showConsentForm(activity) } }
        }
        item("feedback") { SettingsValueRow(stringResource(R.string.pref_feedback), null) { viewModel.sendFeedback() } }
        // The tap only raises the dialog flag; the clearing happens on confirm.
        item("clear-notifications") { SettingsValueRow(stringResource(R.string.pref_clear_notifications), null) { confirmClear = true } }
    }
    if (confirmClear) {
        // The same string serves as the title and the confirm label. Confirm lowers the flag
        // before clearing, so the dialog closes whatever the call does.
        ConfirmDialog(
            stringResource(R.string.pref_clear_notifications), stringResource(R.string.pref_clear_notifications_text),
            stringResource(R.string.pref_clear_notifications),
            onConfirm = { confirmClear = false; viewModel.clearNotifications() }, onDismiss = { confirmClear = false },
        )
    }
}

/** A row with its label, its current value on the right, tapped as a whole. */
@Composable
private fun SettingsValueRow(label: String, value: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded area responds to taps.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the label take the free width, which pushes the value to the right edge.
        Text(label, Modifier.weight(1f), fontSize = 15.sp)
        // Menu rows pass null and show only their label.
        if (value != null) Text(value, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
    // Drawn under each row, inside the same list item.
    HorizontalDivider()
}

/** A player-mode choice: the row opens a menu of the modes; the pick is handed on after the menu closes. */
@Composable
private fun PlayerModeRow(label: String, selected: PlayerMode, onSelect: (PlayerMode) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    // The menu and the row sit in one parent, so the menu opens anchored to this row.
    Row {
        SettingsValueRow(label, stringResource(selected.channelLabel())) { expanded = true }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Lists every mode in declaration order, including the one already selected.
            PlayerMode.entries.forEach { mode ->
                DropdownMenuItem(text = { Text(stringResource(mode.channelLabel())) }, onClick = {
                    expanded = false
                    onSelect(mode)
                })
            }
        }
    }
}

/**
 * An exhaustive when with no else, so adding a PlayerMode constant fails to compile until it has a
 * label here.
 */
private fun PlayerMode.channelLabel() = when (this) {
    PlayerMode.List -> R.string.channel_game_list
    PlayerMode.Screen -> R.string.channel_game_screen
    PlayerMode.ScreenAndList -> R.string.channel_game_screen_and_list
    PlayerMode.None -> R.string.channel_none
}

/** The time zone sheet: the automatic zone first, then the controller's zones; a pick is applied and closes the sheet. */
@Composable
fun TimeZoneDialog(
    viewModel: TimeZoneViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    val zones = viewModel.timeZones.collectWithLifecycle().value
    SelectionSheet(stringResource(R.string.pref_time_zone)) {
        // A null zone id marks the automatic zone and takes a fixed fallback key; only one such
        // entry can appear, because keys must be unique.
        items(zones, key = { it.timeZoneId ?: "time-zone-default" }) { zone ->
            SelectionRow(zone.label, zone.offset, zone.selected) {
                // Applied synchronously, before the sheet is dismissed.
                viewModel.timeZoneProvider.updateTimeZone(zone.timeZoneId)
                onDismiss()
            }
        }
    }
}

/** The theme sheet: favourite teams, the colours, the other teams; a pick is applied as the app's theme. */
@Composable
fun ColorPickerDialog(
    viewModel: FavoriteTeamsViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    val rows = viewModel.teams.collectWithLifecycle().value
    val scope = rememberCoroutineScope()
    SelectionSheet(stringResource(R.string.pref_color)) {
        // The "team-" and "color-" id prefixes keep a team's key from ever matching a colour's
        // key.
        items(rows, key = { it.id }) { row ->
            SelectionRow(row.label, row.record, row.selected) {
                // Any option that isn't a team is cast to ThemeColorOption, and its name must
                // match a ThemeColor constant; otherwise the cast or valueOf throws.
                val theme = when (val option = row.option) {
                    is ThemeOptionTeam -> Theme.Team(option.teamId)
                    else -> Theme.Color(ThemeColor.valueOf((option as ThemeColorOption).name))
                }
                // The sheet closes only after applyTheme returns, and the dismissal runs on the
                // main thread.
                scope.launch(Dispatchers.Main) {
                    viewModel.appConfig.applyTheme(theme)
                    onDismiss()
                }
            }
        }
    }
}

@Composable
private fun SelectionSheet(title: String, rows: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    // The title sits outside the list, so it stays in place while the rows scroll.
    Text(title, Modifier.padding(18.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
    LazyColumn(Modifier.fillMaxWidth(), content = rows)
}

@Composable
private fun SelectionRow(label: String, detail: String?, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button repeats the row's handler, so tapping either one applies the pick.
        RadioButton(selected = selected, onClick = onClick)
        Text(label, Modifier.weight(1f), fontSize = 15.sp)
        // Shows the zone's offset in the time zone sheet and the team's record in the theme sheet;
        // a null detail is left out.
        if (detail != null) Text(detail, fontSize = 13.sp)
    }
}
