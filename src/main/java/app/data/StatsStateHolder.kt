package app.data

import api.ScheduleApi
import app.compose.lambda.SourceWrapper
import app.store.MultiRoleHolder
import app.serialization.Serializer
import analysis.SuspendTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class StatsStateHolder(
    val prefsRepository: ScheduleApi,
    currentGameId: CacheStore,
    val appScope: MultiRoleHolder,
    val apiUrl: Serializer,
    scope: CoroutineScope
) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Limits refreshes for this holder to once per ten seconds.
     */
    val rateLimiter: SourceWrapper = SourceWrapper(10.seconds)

    val state: MutableStateFlow<Map<String, Any?>> =
        MutableStateFlow(emptyMap())

    /**
     * Read-only view of state for collectors; only this holder writes state.
     */
    val stateHolder: SharedFlow<Map<String, Any?>> = state.asSharedFlow()

    init {
        val changes = currentGameId.changes
        // Each change starts a fresh polling run, and onEach waits for it, so later changes queue
        // until both refreshes finish.
        changes.onEach {
            PollingLoop(this@StatsStateHolder).run()
        }.launchIn(scope)

        // Starts a second task in the same scope, independent of the game-id changes.
        scope.launch(block = SuspendTask(this, null, 11))
    }

    fun currentStats(): Map<String, Any?> = state.value
}
