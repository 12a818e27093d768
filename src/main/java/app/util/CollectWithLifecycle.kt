package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** The flow's value as Compose state, collected only while the lifecycle is at least started. */
@Composable
fun <T> collectWithLifecycle(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()

/** Receiver form of [collectWithLifecycle]. */
@Composable
@JvmName("collectWithLifecycleReceiver")
fun <T> StateFlow<T>.collectWithLifecycle(): State<T> = collectAsStateWithLifecycle()
