/*
 * Applies one on/off setting change for the settings view model; toggleListener picks the setting,
 * and three when blocks keyed on it write isChecked to appConfig, read the stored flag back and
 * copy it into the matching uiState field.
 */
package app.settings3

import app.schedule.ItemRequest

internal class SettingsToggleLambda(
    private val viewModel: SettingsViewModel,
    private val isChecked: Boolean,
    private val toggleListener: Int,
) {
    // Saves the toggled setting, then reads it back into the UI state.
    suspend operator fun invoke() {
        val appConfig = viewModel.appConfig
        // Codes 0 to 4 select the first five settings; any other code, such as 5 or -1, selects
        // lock portrait.
        when (toggleListener) {
            0 -> appConfig.setHideScores(isChecked)
            1 -> appConfig.setLongTeamNames(isChecked)
            2 -> appConfig.setShowLogos(isChecked)
            3 -> appConfig.setShowHeadshots(isChecked)
            4 -> appConfig.setDarkMode(isChecked)
            else -> appConfig.setLockPortrait(isChecked)
        }

        val state = viewModel.uiState
        val currentState = state.value

        val setting = when (toggleListener) {
            0 -> appConfig.isHideScores()
            1 -> appConfig.isLongTeamNames()
            2 -> appConfig.isShowLogos()
            3 -> appConfig.isShowHeadshots()
            4 -> appConfig.isDarkMode()
            else -> appConfig.isLockPortrait()
        }

        val newState = when (toggleListener) {
            0 -> currentState.copy(hideScoresToggle = setting)
            1 -> currentState.copy(longTeamNamesToggle = setting)
            2 -> currentState.copy(logosToggle = setting)
            3 -> currentState.copy(headshotsToggle = setting)
            // Dark mode is kept as an ItemRequest, so true maps to On and false to Off.
            4 -> currentState.copy(darkMode = if (setting) ItemRequest.On else ItemRequest.Off)
            else -> currentState.copy(lockPortrait = setting)
        }

        state.value = newState

    }
}
