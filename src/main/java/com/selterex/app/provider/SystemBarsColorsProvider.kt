/*
 * Keeps the current system bar colors in a state flow, recomputed from the supplied function each
 * time the changes flow emits, with collection running in the given scope.
 */
package com.selterex.app.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SystemBarsColorsProvider(
    changes: Flow<*>,
    scope: CoroutineScope,
    private val colors: () -> SystemBarsColors,
) {
    /**
     * Seeded with the colors at construction, before any change arrives.
     */
    val colorsState = MutableStateFlow(currentColors())

    /**
     * Collection runs until the given scope is cancelled.
     */
    init {
        // Recompute the bar colors on every change
        changes.onEach { colorsState.value = currentColors() }.launchIn(scope)
    }

    fun currentColors(): SystemBarsColors = colors()
}
