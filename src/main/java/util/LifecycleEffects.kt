/*
 * Passes a lifecycle owner's events to a callback for as long as the caller stays composed. The
 * body runs in the caller's composer and registers one observer per owner. It removes that
 * observer when the owner changes or the composition ends.
 */
package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Lifecycle effects of the composables. */
object LifecycleEffects {
    /**
     * Hands every lifecycle event of [owner] (the LocalLifecycleOwner when null) to [onEvent] while
     * in composition; the latest [onEvent] is called, the observer is set up again when the owner changes.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LifecycleEventListener(owner: LifecycleOwner?, onEvent: (Lifecycle.Event) -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val lifecycleOwner = owner ?: LocalLifecycleOwner.current
            val currentOnEvent by rememberUpdatedState(onEvent)
            DisposableEffect(lifecycleOwner) {
                // The observer calls through the updated-state holder rather than onEvent itself,
                // so a new lambda given on recomposition is used without removing and re-adding
                // the observer.
                val observer = LifecycleEventObserver { _, event -> currentOnEvent(event) }
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
