/*
 * Builds a settings screen in Compose from small row pieces: a card, a label, a bold value, a
 * dropdown choice, a toggle and a color swatch. SettingsContent arranges these pieces in a
 * LazyColumn. It reads every shown value from a SettingsState and reports every user action
 * through a callback, so it holds no setting values of its own. SettingsScreen gets a Hilt view
 * model, collects its state, and wires each callback to a view model method, passing the current
 * activity to the actions that take one. Clearing notifications and resetting the app first set a
 * local flag that shows a confirmation dialog, and their callbacks run only on confirm. The
 * extension functions at the end turn enum values into string resources or domain theme colors.
 */
package app.settings3

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.dialog.ConfirmDialog
import app.dialog.SelectionDialog
import app.schedule.ItemRequest
import app.schedule.PlayerMode
import app.schedule.TemperatureUnit
import app.theme.ThemeProvider
import app.ui.BaseScreen
import app.util.ViewModelLifecycleEffect
import app.util.collectAsLifecycleState

@Composable
fun SettingsCard(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // The background is applied before the caller's modifier, so vertical padding passed in (as
    // SettingsSection does) grows the tinted area. A caller's clickable covers the whole row,
    // including the 18dp side padding added after it. The 40dp minimum height keeps rows that have
    // no extra padding, such as toggles, at a consistent height.
    Row(
        modifier = Modifier
            .background(ThemeProvider.colorScheme.surface.alt)
            .then(modifier)
            .padding(horizontal = 18.dp)
            .heightIn(min = 40.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
fun SettingsDivider() {
    // Uses the theme outline color so the separators between rows follow the active theme.
    HorizontalDivider(color = ThemeProvider.colorScheme.outline)
}

@Composable
fun SectionTitle(text: String) {
    // The title is uppercased when drawn, so callers pass normal-case strings. The accent color is
    // drawn at 75% alpha.
    Text(
        modifier = Modifier.padding(start = 18.dp, end = 18.dp, top = 32.dp, bottom = 6.dp),
        fontSize = 13.5.sp,
        fontWeight = FontWeight.Bold,
        color = ThemeProvider.colorScheme.text.accent.copy(.75f),
        text = text.uppercase(),
    )
}

@Composable
fun SettingsSection(
    modifier: Modifier,
    text: String,
) {
    // The 6dp vertical padding is chained after the caller's modifier, so it sits inside any
    // clickable the caller supplied and the padded area also responds to taps.
    SettingsCard(modifier.padding(vertical = 6.dp)) {
        SettingsLabel(label = text)
    }
}

@Composable
fun SettingsLabel(
    modifier: Modifier = Modifier,
    label: String,
) {
    // Callers in this file pass Modifier.weight(1f) here so the label takes the free width and
    // pushes trailing content to the row's end.
    Text(
        modifier = modifier,
        fontSize = 15.sp,
        color = ThemeProvider.colorScheme.text.primary,
        text = label,
    )
}

@Composable
fun SettingsValue(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        modifier = modifier,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        color = ThemeProvider.colorScheme.text.primary,
        text = text,
    )
}

@Composable
fun <T> SettingsChoice(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    options: ImmutableList<SettingsOption<T>>,
    onSelect: (T) -> Unit,
) {
    // Whether the list of options is currently shown
    var expanded by remember { mutableStateOf(false) }
    // A tap anywhere on the row only sets expanded. The menu then opens, anchored to this row
    // because the DropdownMenu is declared inside it.
    SettingsCard(modifier.clickable { expanded = true }.padding(vertical = 6.dp)) {
        // The weight gives the label all leftover width, so the current value stays right-aligned
        // however long the label is.
        SettingsLabel(Modifier.weight(1f), label)
        SettingsValue(text = value)
        // Dismissing the menu, for example by tapping outside it, closes it without calling
        // onSelect. Picking an item closes the menu first and then reports the item's value.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.label) },
                    onClick = {
                        expanded = false
                        onSelect(option.value)
                    },
                )
            }
        }
    }
}

@Composable
fun SettingsToggle(
    label: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    SettingsCard {
        SettingsLabel(Modifier.weight(1f), label)
        // The switch is fully controlled: it shows the checked argument and passes the requested
        // new value to onToggle. It stays unchanged until the caller's state changes.
        Switch(
            checked = checked,
            onCheckedChange = onToggle,
        )
    }
}

@Composable
fun SelectedColorIndicator(
    value: Color,
    secondaryColor: Color?
) {
    // Clipping comes before background, so the fill color gets the 5dp rounded corners.
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(value),
        contentAlignment = Alignment.Center,
    ) {
        // With a secondary color, a 5dp-wide stripe of it runs the full 28dp height through the
        // center of the swatch. With null, the swatch is a single color.
        if (secondaryColor != null) {
            Box(modifier = Modifier.size(width = 5.dp, height = 28.dp).background(secondaryColor))
        }
    }
}

@Composable
fun SettingsContent(
    state: SettingsState,
    onDarkModeSelected: (ItemRequest) -> Unit,
    onTimeZoneClick: () -> Unit,
    onThemeColorClick: () -> Unit,
    onFavoriteTeamsClick: () -> Unit,
    onClearNotifications: () -> Unit,
    onHideScoresToggle: (Boolean) -> Unit,
    onGameStartToggle: (Boolean) -> Unit,
    onScoreChangeToggle: (Boolean) -> Unit,
    onGameEndToggle: (Boolean) -> Unit,
    onQuarterEndToggle: (Boolean) -> Unit,
    onVibrateToggle: (Boolean) -> Unit,
    onSoundToggle: (Boolean) -> Unit,
    onChannelSelected: (PlayerMode) -> Unit,
    onShowAbbreviationsToggle: (Boolean) -> Unit,
    onRateAppClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTeamAlertToggle: (Int, Boolean) -> Unit,
    onShowRecordsToggle: (Boolean) -> Unit,
    onNotificationSettingsClick: () -> Unit,
    onRestorePurchasesClick: () -> Unit,
    onTemperatureUnitSelected: (TemperatureUnit) -> Unit,
    onResetApp: () -> Unit,
    onAboutClick: () -> Unit,
) {
    // These flags use remember rather than rememberSaveable. They survive recomposition, but an
    // open dialog is lost if the composition is recreated, such as on a configuration change.
    var showClearNotificationsDialog by remember { mutableStateOf(false) }
    var showResetAppDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Labels are resolved once per context with getString. They are only recomputed when the
    // context instance changes, not on every recomposition.
    val darkModeOptions = remember(context) {
        ItemRequest.entries.map {
            SettingsOption(context.getString(it.darkModeLabelRes()), it)
        }.toImmutableList()
    }
    val channelOptions = remember(context) {
        PlayerMode.entries.map {
            SettingsOption(context.getString(it.channelLabelRes()), it)
        }.toImmutableList()
    }
    val temperatureOptions = remember(context) {
        TemperatureUnit.entries.map {
            // This when is exhaustive over TemperatureUnit, so adding a unit without a label
            // resource fails to compile.
            val labelRes = when (it) {
                TemperatureUnit.Fahrenheit -> R.string.pref_temperature_fahrenheit
                TemperatureUnit.Celsius -> R.string.pref_temperature_celsius
            }
            SettingsOption(context.getString(labelRes), it)
        }.toImmutableList()
    }

    LazyColumn(modifier = Modifier.background(ThemeProvider.colorScheme.surface.base)) {
        item {
            // The shown value is the label of the first option whose value equals state.darkMode.
            // If no option matches, firstOrNull gives null and orEmpty turns it into "". The row
            // then shows a blank value instead of crashing.
            SettingsChoice(
                label = stringResource(R.string.pref_dark_mode),
                value = darkModeOptions.firstOrNull { it.value == state.darkMode }?.label.orEmpty(),
                options = darkModeOptions,
                onSelect = onDarkModeSelected,
            )
        }
        item { SettingsDivider() }
        item {
            // The clickable is passed in, so SettingsCard puts it outside its padding and the
            // whole row opens the theme color picker through onThemeColorClick.
            SettingsCard(Modifier.clickable(onClick = onThemeColorClick)) {
                SettingsLabel(Modifier.weight(1f), stringResource(R.string.pref_color))
                SelectedColorIndicator(state.themeColor, state.themeAccentColor)
            }
        }
        item { SettingsDivider() }
        item {
            SettingsCard(Modifier.clickable(onClick = onTimeZoneClick)) {
                SettingsLabel(Modifier.weight(1f), stringResource(R.string.pref_time_zone))
                // The time zone name is shown exactly as the state provides it, with no formatting
                // here.
                SettingsValue(text = state.timeZoneName)
            }
        }
        item { SettingsDivider() }
        item {
            SettingsChoice(
                label = stringResource(R.string.pref_temperature),
                value = temperatureOptions.firstOrNull { it.value == state.temperatureUnit }?.label.orEmpty(),
                options = temperatureOptions,
                onSelect = onTemperatureUnitSelected,
            )
        }
        item { SettingsDivider() }
        item {
            SettingsToggle(stringResource(R.string.pref_show_abbreviations), state.showAbbreviations, onShowAbbreviationsToggle)
        }
        item {
            SettingsToggle(stringResource(R.string.pref_show_records), state.showRecords, onShowRecordsToggle)
        }
        item {
            SettingsToggle(stringResource(R.string.pref_hide_scores), state.hideScores, onHideScoresToggle)
        }
        item {
            SettingsSection(Modifier.clickable(onClick = onFavoriteTeamsClick), stringResource(R.string.pref_favorite_teams))
        }
        item {
            SettingsChoice(
                label = stringResource(R.string.pref_notification_channel),
                value = channelOptions.firstOrNull { it.value == state.notificationChannel }?.label.orEmpty(),
                options = channelOptions,
                onSelect = onChannelSelected,
            )
        }
        item {
            SettingsToggle(stringResource(R.string.pref_game_start), state.gameStartAlerts, onGameStartToggle)
        }
        item {
            SettingsToggle(stringResource(R.string.pref_score_change), state.scoreChangeAlerts, onScoreChangeToggle)
        }
        item {
            SettingsToggle(stringResource(R.string.pref_quarter_end), state.quarterEndAlerts, onQuarterEndToggle)
        }
        item {
            SettingsToggle(stringResource(R.string.pref_game_end), state.gameEndAlerts, onGameEndToggle)
        }
        item {
            SettingsToggle(stringResource(R.string.pref_vibrate), state.vibrate, onVibrateToggle)
        }
        item {
            SettingsToggle(stringResource(R.string.pref_sound), state.sound, onSoundToggle)
        }
        // Each team gets its own toggle row, in the order of state.teamAlerts. The lambda adds the
        // team's id, so onTeamAlertToggle learns which team changed and its new value.
        items(state.teamAlerts) { team ->
            SettingsToggle(team.name, team.enabled) { onTeamAlertToggle(team.id, it) }
        }
        item {
            SettingsSection(
                Modifier.clickable(onClick = onNotificationSettingsClick),
                stringResource(R.string.pref_notification_settings),
            )
        }
        // The tap only opens the confirmation dialog. onClearNotifications runs later, and only if
        // the user confirms.
        item {
            SettingsSection(
                Modifier.clickable { showClearNotificationsDialog = true },
                stringResource(R.string.pref_clear_notifications),
            )
        }
        item { SettingsDivider() }
        item {
            SettingsSection(Modifier.clickable(onClick = onRateAppClick), stringResource(R.string.pref_rate_app))
        }
        item {
            SettingsSection(Modifier.clickable(onClick = onFeedbackClick), stringResource(R.string.pref_feedback))
        }
        item {
            SettingsSection(
                Modifier.clickable(onClick = onRestorePurchasesClick),
                stringResource(R.string.pref_restore_purchases),
            )
        }
        item {
            SettingsSection(Modifier.clickable(onClick = onPrivacyPolicyClick), stringResource(R.string.pref_privacy_policy))
        }
        item {
            SettingsSection(Modifier.clickable(onClick = onAboutClick), stringResource(R.string.pref_about))
        }
        item {
            // Like clearing notifications, reset goes through a dialog flag, so one tap cannot
            // call onResetApp directly.
            SettingsSection(
                Modifier.clickable { showResetAppDialog = true },
                stringResource(R.string.pref_reset_app),
            )
        }
    }

    // The dialogs are composed after the LazyColumn and appear on top of it. Confirm clears the
    // flag before calling the callback, so the dialog closes whatever the callback does. Dismiss
    // only clears the flag.
    if (showClearNotificationsDialog) {
        ConfirmDialog(
            title = stringResource(R.string.pref_clear_notifications),
            text = stringResource(R.string.pref_clear_notifications_text),
            confirmLabel = stringResource(R.string.pref_clear_notifications),
            onConfirm = {
                showClearNotificationsDialog = false
                onClearNotifications()
            },
            onDismiss = { showClearNotificationsDialog = false },
        )
    }
    if (showResetAppDialog) {
        ConfirmDialog(
            title = stringResource(R.string.pref_reset_app),
            text = stringResource(R.string.pref_reset_app_text),
            confirmLabel = stringResource(R.string.pref_reset_app),
            onConfirm = {
                showResetAppDialog = false
                onResetApp()
            },
            onDismiss = { showResetAppDialog = false },
        )
    }
}

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    onTimeZoneSelectorTap: () -> Unit,
    onThemeSelectorTap: () -> Unit,
) {
    ViewModelLifecycleEffect(viewModel)
    // The state value is read on each recomposition, so every row shows the latest state the view
    // model has emitted.
    val state = viewModel.state.collectAsLifecycleState().value
    // LocalActivity gives a nullable Activity. The lambdas below capture it and pass it to the
    // view model methods that open other screens or flows.
    val activity = LocalActivity.current
    BaseScreen {
        // Plain setters are passed as method references. Actions that need the activity are
        // wrapped in lambdas so the captured activity goes along with the call.
        SettingsContent(
            state = state,
            onDarkModeSelected = viewModel::setDarkMode,
            onTimeZoneClick = onTimeZoneSelectorTap,
            onThemeColorClick = onThemeSelectorTap,
            onFavoriteTeamsClick = { viewModel.openFavoriteTeams(activity) },
            onClearNotifications = viewModel::clearNotifications,
            onHideScoresToggle = viewModel::setHideScores,
            onGameStartToggle = viewModel::setGameStartAlerts,
            onScoreChangeToggle = viewModel::setScoreChangeAlerts,
            onGameEndToggle = viewModel::setGameEndAlerts,
            onQuarterEndToggle = viewModel::setQuarterEndAlerts,
            onVibrateToggle = viewModel::setVibrate,
            onSoundToggle = viewModel::setSound,
            onChannelSelected = viewModel::setNotificationChannel,
            onShowAbbreviationsToggle = viewModel::setShowAbbreviations,
            onRateAppClick = { viewModel.rateApp(activity) },
            onFeedbackClick = { viewModel.sendFeedback(activity) },
            onPrivacyPolicyClick = { viewModel.openPrivacyPolicy(activity) },
            onTeamAlertToggle = viewModel::setTeamAlert,
            onShowRecordsToggle = viewModel::setShowRecords,
            onNotificationSettingsClick = { viewModel.openNotificationSettings(activity) },
            onRestorePurchasesClick = { viewModel.restorePurchases(activity) },
            onTemperatureUnitSelected = viewModel::setTemperatureUnit,
            onResetApp = viewModel::resetApp,
            onAboutClick = { viewModel.openAbout(activity) },
        )
    }
}

@Composable
fun TimeZoneDialog(
    viewModel: TimeZoneViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    // The dialog title comes from a string resource id. onDismiss goes to TimeZoneOptions, and
    // this wrapper does not close the dialog itself.
    SelectionDialog(R.string.pref_time_zone) {
        TimeZoneOptions(viewModel, onDismiss)
    }
}

@Composable
fun ColorPickerDialog(
    viewModel: FavoriteTeamsViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    // ColorPickerDialog has the same shape as TimeZoneDialog: a titled SelectionDialog around
    // ThemeColorOptions, which gets the view model and onDismiss.
    SelectionDialog(R.string.pref_color) {
        ThemeColorOptions(viewModel, onDismiss)
    }
}

/**
 * This when is used as an expression over an enum, so it must cover every PlayerMode. A new mode
 * without a label fails to compile, rather than showing a missing label in the channel dropdown.
 */
fun PlayerMode.channelLabelRes() = when (this) {
    PlayerMode.List -> R.string.channel_game_list
    PlayerMode.Screen -> R.string.channel_game_screen
    PlayerMode.ScreenAndList -> R.string.channel_game_screen_and_list
    PlayerMode.None -> R.string.channel_none
}

/**
 * darkModeLabelRes gives the label resource for each ItemRequest entry. SettingsContent uses it to
 * build the dark mode options in enum declaration order.
 */
fun ItemRequest.darkModeLabelRes() = when (this) {
    ItemRequest.Auto -> R.string.dark_mode_auto
    ItemRequest.On -> R.string.dark_mode_on
    ItemRequest.Off -> R.string.dark_mode_off
}

/**
 * Each option maps to the domain ThemeColor of the same name. Because the mapping is exhaustive, a
 * new option must also get a domain counterpart here.
 */
fun ThemeColorOption.toThemeColor() = when (this) {
    ThemeColorOption.SuperfanSportsDark -> ThemeColor.SuperfanSportsDark
    ThemeColorOption.SuperfanSportsLight -> ThemeColor.SuperfanSportsLight
    ThemeColorOption.LightBlue -> ThemeColor.LightBlue
    ThemeColorOption.Blue -> ThemeColor.Blue
    ThemeColorOption.Orange -> ThemeColor.Orange
    ThemeColorOption.Red -> ThemeColor.Red
    ThemeColorOption.Green -> ThemeColor.Green
    ThemeColorOption.Brown -> ThemeColor.Brown
    ThemeColorOption.Pink -> ThemeColor.Pink
    ThemeColorOption.Purple -> ThemeColor.Purple
    ThemeColorOption.Teal -> ThemeColor.Teal
    ThemeColorOption.Gold -> ThemeColor.Gold
    ThemeColorOption.Black -> ThemeColor.Black
}
