/*
 * Forwards the notifications tap to onUpdateNotificationsTapBody in the view model's scope,
 * without waiting for it.
 */
package com.selterex.app.compose.screen.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateNotificationsTapAction(private val receiver: SettingsViewModel) : () -> Unit {
    override operator fun invoke() {
        receiver.viewModelScope.launch { onUpdateNotificationsTapBody(receiver) }
    }
}
