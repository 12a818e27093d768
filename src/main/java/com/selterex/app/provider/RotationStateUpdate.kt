/*
 * Takes a one-off reading of the auto-rotate system setting and pushes it into
 * SystemConfiguration's rotation flow.
 */
package com.selterex.app.provider

import android.provider.Settings
import kotlinx.coroutines.CoroutineScope

// Publishes whether the system auto-rotate setting is currently enabled.
internal class RotationStateUpdate(
    private val configuration: SystemConfiguration
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An absent setting falls back to 0, so only a stored value of 1 yields true.
        val isRotationAllowed = Settings.System.getInt(
            configuration.activity.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1
        configuration.rotationState.emit(isRotationAllowed)
    }
}
