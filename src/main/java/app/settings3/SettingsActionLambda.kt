/*
 * Wraps one player-mode change for the settings view model: invoking it writes to appConfig, then
 * replaces uiState.value with a copy that holds what appConfig returns afterwards.
 */
package app.settings3

import app.schedule.PlayerMode

internal class SettingsActionLambda(
    private val viewModel: SettingsViewModel,
    private val playerModeThing: PlayerMode,
    private val playerModeEnum: Int,
) {
    // Saves the chosen player mode, then reads it back into the UI state.
    suspend operator fun invoke() {
        val appConfig = viewModel.appConfig
        // Code 0 targets the player mode and fills tv; every other value, such as 1 or -1, targets
        // the default player mode and fills radio.
        when (playerModeEnum) {
            0 -> appConfig.setPlayerMode(playerModeThing)
            else -> appConfig.setDefaultPlayerMode(playerModeThing)
        }

        val uiState = viewModel.uiState
        val state = uiState.value

        val newState = when (playerModeEnum) {
            0 -> state.copy(tv = appConfig.getPlayerMode())
            else -> state.copy(radio = appConfig.getDefaultPlayerMode())
        }
        uiState.value = newState

    }
}
