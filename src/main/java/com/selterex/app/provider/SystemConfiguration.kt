/*
 * Ties a content observer on the auto-rotate setting to an activity's lifecycle and exposes
 * rotation updates as a shared flow. The constructor subscribes to the lifecycle, onStart
 * registers the observer, onStop unregisters it, and onDestroy detaches from the lifecycle.
 */
package com.selterex.app.provider

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SystemConfiguration(val activity: ComponentActivity) : DefaultLifecycleObserver {

    /**
     * With no replay or buffer, a value emitted while nobody collects is dropped, and late
     * collectors miss earlier values.
     */
    val rotationState = MutableSharedFlow<Boolean>()
    val rotationFlow: SharedFlow<Boolean> = rotationState.asSharedFlow()

    /** The rotation states under the name LockOrientation reads. */
    val stateFlow: SharedFlow<Boolean> get() = rotationFlow

    private val contentObserver = RotationObserver(this, Handler(Looper.getMainLooper()))

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        activity.contentResolver.unregisterContentObserver(contentObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Passing true also reports changes to URIs beneath the setting's URI.
        activity.contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            contentObserver
        )
    }
}
