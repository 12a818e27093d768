/*
 * Turns the auto-rotate state into the activity's requested orientation for as long as run keeps
 * collecting the state flow. Each emitted state is applied at once through onStateChanged.
 */
package com.selterex.app.provider

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity

/**
 * Follows the system auto-rotate setting: while it is off the activity keeps the orientation it
 * has, while it is on the activity turns with the device. MainActivity runs [run] in its
 * lifecycle scope; the states come from [stateHolder] (SystemConfiguration, which publishes the
 * setting between onStart and onStop).
 */
class LockOrientation(val activity: ComponentActivity, val stateHolder: SystemConfiguration) {

    suspend fun run() {
        stateHolder.stateFlow.collect { state -> onStateChanged(state) }
    }

    /**
     * true gives UNSPECIFIED, which lets the system rotate the activity. false gives LOCKED, which
     * keeps the current orientation.
     */
    fun onStateChanged(rotationAllowed: Boolean) {
        activity.requestedOrientation = if (rotationAllowed) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }
}
