package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import com.selterex.domain.model.config.ChannelSetting
import kotlinx.coroutines.launch

/**
 * Maps the switch onto the screen channel setting: on shows channels in both the game list and
 * game screen, off only in the game list.
 */
class ChannelToggleTwo(private val viewModel: SettingsViewModel) : (Boolean) -> Unit {
    override operator fun invoke(enabled: Boolean) {
        viewModel.viewModelScope.launch {
            val value = if (enabled) ChannelSetting.GameListAndScreen else ChannelSetting.GameList
            viewModel.accountStatus.preferenceRepository.setScreenChannel(value)
        }
    }
}
