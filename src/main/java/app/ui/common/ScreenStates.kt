package app.ui.common

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.lifecycle.LifecycleCallbacks
import app.lifecycle.LifecycleCallbacksEffect
import app.ui.message.EmptyMessage
import kotlinx.coroutines.flow.StateFlow
import app.util.collectWithLifecycle as collectWithLifecycleOf

/** Ties a view model to the screen's lifecycle: onResume when the screen resumes, onPause when it pauses. */
@Composable
fun ObserveLifecycle(callbacks: LifecycleCallbacks) = LifecycleCallbacksEffect(callbacks)

/** A screen's message (a string resource) in place of its content. */
@Composable
fun ScreenLambdaEmpty(@StringRes message: Int) = EmptyMessage(stringResource(message))

/** The flow's value as state, collected while the screen is at least started. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectWithLifecycleOf(this)
