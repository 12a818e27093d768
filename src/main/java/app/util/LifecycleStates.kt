package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.lifecycle.LifecycleCallbacks
import app.lifecycle.LifecycleCallbacksEffect
import kotlinx.coroutines.flow.StateFlow

/** Ties a view model to the screen's lifecycle: onResume when the screen resumes, onPause when it pauses. */
@Composable
fun ViewModelLifecycleEffect(callbacks: LifecycleCallbacks) = LifecycleCallbacksEffect(callbacks)

/** The flow's value as state, collected while the screen is at least started. */
@Composable
fun <T> StateFlow<T>.collectAsLifecycleState(): State<T> = collectWithLifecycle(this)
