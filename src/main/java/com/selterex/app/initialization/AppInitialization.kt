/*
 * Runs the start-up work and publishes its progress as a StateFlow. The schedule step runs on its
 * own dispatcher, and its Boolean result decides whether the network step loads standings. An
 * exception from either step is logged and becomes Failed. The status moves from Idle to Running
 * and then to Done or Failed, and a call made after Done or Failed runs everything again.
 */
package com.selterex.app.initialization

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import logging.Logger2
import repository.AlarmRepository

/** Where the start's background work stands (AppInitializationInvoke sets it). */
sealed class InitializationStatus {
    object Idle : InitializationStatus()
    object Running : InitializationStatus()
    object Done : InitializationStatus()
    data class Failed(val error: Throwable) : InitializationStatus()
}

/**
 * The start's background work, launched by SelteRex.onCreate on the application scope: the
 * schedule first (ScheduleInitialization), then the network data that follows it
 * (NetworkAppInitialization). The alarms are read from the repository the graph gives.
 */
class AppInitialization(
    val scheduleInitialization: ScheduleInitialization,
    val networkInitialization: NetworkAppInitialization,
    val alarmRefresher: AlarmRepository,
) {
    /**
     * The mutable source of the status; state is the read-only view that observers collect.
     */
    val events = MutableStateFlow<InitializationStatus>(InitializationStatus.Idle)
    val state: StateFlow<InitializationStatus> = events.asStateFlow()

    suspend fun initialize() {
        // A second call while a run is in progress returns at once.
        if (events.value == InitializationStatus.Running) return
        events.value = InitializationStatus.Running
        runCatching {
            val start = System.currentTimeMillis()
            // Only the schedule step switches to its dispatcher. The network step runs in the
            // caller's context.
            val scheduleLoaded = withContext(scheduleInitialization.dispatcher) { scheduleInitialization() }
            networkInitialization(scheduleLoaded)
            Logger2.log(this, "AppInitialization complete ${System.currentTimeMillis() - start}ms")
        }.onFailure { e ->
            Logger2.logError(this, e, "AppInitialization")
            events.value = InitializationStatus.Failed(e)
        }
        // Only a run that did not fail becomes Done; the Failed status set in onFailure stays.
        if (events.value == InitializationStatus.Running) events.value = InitializationStatus.Done
    }
}
