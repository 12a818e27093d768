/*
 * Writes a settings switch value through setFlag6 on the preference repository.
 */
package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import com.selterex.data.repository.PreferenceRepository
import kotlinx.coroutines.launch

internal class SettingsToggle6(
    private val viewModel: SettingsViewModel
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        // The write runs in the view model's scope, so invoke returns before it completes.
        viewModel.viewModelScope.launch {
            (viewModel.accountStatus.repository as PreferenceRepository)
                .setFlag6(enabled)
        }
    }
}
