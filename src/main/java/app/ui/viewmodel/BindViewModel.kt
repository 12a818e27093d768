/*
 * Keeps an observer attached to the current composition's lifecycle for as long as this composable
 * is composed.
 */
package app.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Registers a view model that observes the lifecycle with the screen's lifecycle while the screen is shown. */
@Composable
fun BindViewModel(observer: LifecycleObserver) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both values, so a new lifecycle or observer removes the old registration before
    // adding the new one.
    DisposableEffect(lifecycle, observer) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
