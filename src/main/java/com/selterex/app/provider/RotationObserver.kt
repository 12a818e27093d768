/*
 * Turns each auto-rotate setting change into a RotationStateUpdate launched in the activity's
 * lifecycle scope, so the update is cancelled along with that lifecycle. Callbacks arrive on the
 * handler given to the constructor.
 */
package com.selterex.app.provider

import android.database.ContentObserver
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Watches the system auto-rotate setting; on each change the configuration publishes the new state
 * from the activity's scope.
 */
internal class RotationObserver(
    private val configuration: SystemConfiguration,
    handler: Handler,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        val update = RotationStateUpdate(configuration)
        configuration.activity.lifecycleScope.launch { update(this) }
    }
}
