package app.util

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleObserver
import app.ui.viewmodel.BindViewModel

/** Registers a view model that observes the lifecycle with the screen's lifecycle while the screen is shown. */
@Composable
fun LifecycleEffect(observer: LifecycleObserver) = BindViewModel(observer)
