/*
 * Holds one snapshot of the settings screen: flags saying which optional settings exist, and the
 * current value of each setting. SettingsContent reads the flags and otherApps to choose rows, and
 * passes the whole object to each row.
 */
package app.settings3

import app.schedule.ItemRequest
import app.schedule.PlayerMode
import app.schedule.TeamMode
import kotlinx.collections.immutable.ImmutableList

/**
 * As a data class, two states with equal fields compare equal, and copy can derive an updated
 * state.
 */
data class SettingsState(
        val logoSettingAvailable: Boolean,
        val longTeamNamesSettingsAvailable: Boolean,
        val headshotsSettingAvailable: Boolean,
        val weatherSettingAvailable: Boolean,
        val radioSettingAvailable: Boolean,
        val manageSubscriptionSettingAvailable: Boolean,
        val consentSettingAvailable: Boolean,
        val lockPortraitSettingAvailable: Boolean,
        val darkMode: ItemRequest,
        val theme: ThemeData,
        val keepScreenOnToggle: Boolean,
        val hideScoresToggle: Boolean,
        val longTeamNamesToggle: Boolean,
        val logosToggle: Boolean,
        val headshotsToggle: Boolean,
        val weatherToggle: Boolean,
        val oddsToggle: Boolean,
        val tv: PlayerMode,
        val radio: PlayerMode,
        val lockPortrait: Boolean,
        val timeZone: String,
        val temperature: TeamMode,
        val version: String,
        val otherApps: ImmutableList<OtherApp>
)
