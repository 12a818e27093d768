/*
 * Builds the settings screen as the content of a lazy list: an instance is passed where a
 * LazyListScope block is expected, and invoke appends rows in a fixed order. Each row's composable
 * gets the shared SettingsState, a callback or option list from the constructor, or a MutableState
 * flag. Availability flags on the state decide which optional rows are added. Each optional row
 * comes with the unkeyed row placed before it. The list of other apps expands into one row per
 * app, with separators between them.
 */
package app.settings3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.schedule.ItemRequest
import app.schedule.PlayerMode
import app.schedule.TeamMode
import kotlinx.collections.immutable.ImmutableList

/**
 * Implementing the function type lets a caller hand the object straight to a lazy list content
 * parameter; the class stores every callback and only forwards it to row composables, never
 * calling one itself.
 */
class SettingsContent(
    val state: SettingsState,
    val modeOptions: ImmutableList<ItemRequest>,
    val modeContent: (ItemRequest) -> Unit,
    val themeContent: () -> Unit,
    val keepScreenOnContent: (Boolean) -> Unit,
    val hideScoresContent: (Boolean) -> Unit,
    val longNamesContent: (Boolean) -> Unit,
    val logosContent: (Boolean) -> Unit,
    val headshotsContent: (Boolean) -> Unit,
    val weatherContent: (Boolean) -> Unit,
    val oddsContent: (Boolean) -> Unit,
    val lockPortraitContent: (Boolean) -> Unit,
    val tvOptions: ImmutableList<PlayerMode>,
    val tvContent: (PlayerMode) -> Unit,
    val radioContent: (PlayerMode) -> Unit,
    val temperatureOptions: ImmutableList<TeamMode>,
    val temperatureContent: (TeamMode) -> Unit,
    val timeZoneContent: () -> Unit,
    val feedbackAction: () -> Unit,
    val clearNotificationsHandler: MutableState<Boolean>,
    val clearCacheHandler: MutableState<Boolean>,
    val manageSubscriptionAction: () -> Unit,
    val rateAction: () -> Unit,
    val shareAction: () -> Unit,
    val appItemRenderer: (Int, OtherApp) -> Unit,
    val termsAction: () -> Unit,
    val privacyPolicyAction: () -> Unit,
    val disclaimerContent: () -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Flags are read from the constructor's state when invoke runs, so showing a different set of
     * optional rows needs a new instance invoked again. Each item lambda runs later, only when
     * that row is composed.
     */
    override fun invoke(scope: LazyListScope) {
            // Fixed string keys let Compose keep a row's identity and remembered state when
            // optional rows above it appear or disappear. Compose requires every key in the list
            // to be unique.
            scope.item("header-appearance") {
                SectionCard()
            }

            scope.item("mode") {
                SettingsItem(state, modeOptions, modeContent)
            }

            scope.item("header-theme") {
                DialogTitle()
            }

            scope.item("theme") {
                SettingsFooter(themeContent,state)
            }

            scope.item("header-preferences") {
                ToggleLabel()
            }

            scope.item("keep-screen-on") {
                SettingsToggle(state, keepScreenOnContent)
            }

            // Rows added without a key fall back to an index-based key, so their identity shifts
            // whenever an optional row before them is added or removed.
            scope.item() {
                SectionHeader()
            }

            scope.item("hide-scores") {
                SettingsToggle(state, hideScoresContent)
            }

            // Captured once because weatherAvailable gates two separate groups further down: the
            // weather toggle and the temperature selector.
            val longNamesAvailable : Boolean = state.longTeamNamesSettingsAvailable
            val otherApps : ImmutableList<OtherApp> = state.otherApps
            val weatherAvailable : Boolean = state.weatherSettingAvailable

            // Each optional setting adds two rows, the unkeyed one and its keyed control, so a
            // false flag removes both and shortens the list by two.
            if (longNamesAvailable) run {
                scope.item() {
                    TimeZoneRow()
                }

                scope.item("long-names") {
                    SettingsToggle(state, longNamesContent)
                }
            }

            if (state.logoSettingAvailable) {
                scope.item() {
                    ThemeRow()
                }

                scope.item("logos") {
                    SettingsToggle(state, logosContent)
                }
            }

            if (state.headshotsSettingAvailable) {
                scope.item() {
                    ColorRow()
                }

                scope.item("headshots") {
                    SettingsToggle(state, headshotsContent)
                }
            }

            if (weatherAvailable) run {
                scope.item() {
                    ClearDataRow()
                }

                scope.item("weather") {
                    SettingsToggle(state, weatherContent)
                }
            }

            scope.item {
                ResetAppRow()
            }

            scope.item("odds") {
                SettingsToggle(state, oddsContent)
            }

            if (state.lockPortraitSettingAvailable) {
                scope.item() {
                    ColorPicker()
                }

                scope.item("lock-portrait") {
                    SettingsToggle(state, lockPortraitContent)
                }
            }

            scope.item {
                TimeZoneDialog()
            }

            scope.item("tv") {
                SettingsItem(state, tvOptions, tvContent)
            }

            if (state.radioSettingAvailable) run {
                scope.item {
                    SettingsToggle()
                }

                scope.item("radio") {
                    SettingsItem(state, tvOptions, radioContent)
                }
            }

            // This is the same flag as the weather toggle, so the temperature selector appears
            // only when weather is available.
            if (weatherAvailable) run {
                scope.item {
                    SettingsHint()
                }

                scope.item("temperature") {
                    SettingsItem(state, temperatureOptions, temperatureContent)
                }
            }

            scope.item {
                ChannelOption()
            }

            scope.item("time-zone") {
                SettingsFooter(timeZoneContent,state)
            }

            scope.item("header-help") {
                DarkModeOption()
            }

            scope.item("feedback") {
                SettingsItem(feedbackAction)
            }

            scope.item {
                TemperatureOption()
            }

            // A MutableState is passed here instead of a callback, so this row and the owner of
            // the flag share one observable Boolean.
            scope.item("clear-notifications") {
                ResetItem(clearNotificationsHandler)
            }

            scope.item {
                NotificationOption()
            }

            scope.item("clear-cache") {
                ResetItem(clearCacheHandler)
            }

            if (state.manageSubscriptionSettingAvailable) {
                scope.item {
                    Swatch()
                }

                scope.item("manage-subscription") {
                    SettingsItem(manageSubscriptionAction)
                }
            }

            scope.item("header-sharing") {
                SelectedSwatch()
            }

            scope.item("rate") {
                SettingsItem(rateAction)
            }

            scope.item() {
                Footer()
            }

            scope.item("share") {
                SettingsItem(shareAction)
            }

            scope.item("header-other") {
                Divider()
            }

            // Example: apps with ids a, b and c give app-a, separator, app-b, separator, app-c,
            // which is five rows. An empty list adds nothing between header-other and
            // header-legal. Because the key is app- plus the id, ids must differ to keep keys
            // unique.
            otherApps.forEachIndexed { i : Int, app: OtherApp ->
                scope.item(key = "app-" + app.id) {
                    OtherAppItem(app, appItemRenderer)
                }

                // separator only between consecutive app entries
                if (i != otherApps.lastIndex) {
                    scope.item() {
                        Spacer()
                    }
                }
            }

            scope.item("header-legal") {
                Label()
            }

            scope.item("terms") {
                SettingsItem(termsAction)
            }

            scope.item {
                Value()
            }

            scope.item("privacy-policy") {
                SettingsItem(privacyPolicyAction)
            }

            scope.item("scores-app") {
                Action()
            }

            scope.item("disclaimer") {
                SettingsFooter(disclaimerContent,state)
            }

            // Always the final row, whatever the availability flags are.
            scope.item() {
                Header()
            }
    }
}
