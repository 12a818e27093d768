/*
 * Keeps an observer attached to the composition's current lifecycle owner while this composable
 * stays composed.
 */
package com.selterex.app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

@Composable
internal fun AttachLifecycleObserver(
    observer: DefaultLifecycleObserver,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // A changed owner triggers onDispose on the old lifecycle before the observer is re-added.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
