/*
 * Passes each state emitted by lockOrientation's state flow to its onStateChanged, in order, while
 * collect stays suspended.
 */
package com.selterex.app.provider

private class LockOrientationCollector(private val lockOrientation: LockOrientation) {
    suspend fun collect() {
        lockOrientation.stateHolder.stateFlow.collect { state ->
            lockOrientation.onStateChanged(state)
        }
    }
}
