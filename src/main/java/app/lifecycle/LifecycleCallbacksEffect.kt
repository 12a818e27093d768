/*
 * Bridges the Compose lifecycle resume effect to a LifecycleCallbacks object.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect

/**
 * Hands the screen's resume and pause on to the view model, for as long as the screen is shown.
 */
@Composable
fun LifecycleCallbacksEffect(callbacks: LifecycleCallbacks) {
    LifecycleResumeEffect(callbacks) {
        callbacks.onResume()
        // Also runs when the effect leaves composition or its key changes, so each onResume is
        // matched by one onPause.
        onPauseOrDispose { callbacks.onPause() }
    }
}
