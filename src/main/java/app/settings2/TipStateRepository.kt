package app.settings2

import android.content.Context
import app.store.MultiRoleHolder
import app.serialization.Serializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.time.Instant
import kotlin.time.Duration.Companion.minutes

internal class TipStateRepository(
    private val context: Context,
    private val tipSource: Serializer,
    private val storage: MultiRoleHolder,
    private val preferences: AppConfig
) {
    private val dispatcher = Dispatchers.IO
    private val stateFlow = MutableStateFlow<TipState?>(null)

    private var cachedState: TipState? = null
    private val state: StateFlow<TipState?> = stateFlow.asStateFlow()
    private val cacheDuration = 3.minutes

    /**
     * Appending to a set means recording a tip already present changes only lastUpdated.
     */
    suspend fun recordTip(tip: DeviceController) {
        val currentState = loadState()
        val updatedTips = currentState.tips + tip
        val updatedState = TipState(
            tips = updatedTips,
            lastUpdated = Instant.now()
        )
        withContext(dispatcher) {
            val serialized = tipSource.encodeToString(updatedState)
            // Writes storage but leaves cachedState untouched, so a cached state stays the old one
            // and later reads from this instance miss the new tip.
            storage.setString("tip-state", serialized)
        }
    }

    /**
     * Persists an empty state so a later load without a cache finds a stored value.
     */
    private suspend fun createFallbackState(): TipState {
        val fallbackState = TipState(
            tips = emptySet(),
            lastUpdated = Instant.now()
        )
        withContext(dispatcher) {
            val serialized = tipSource.encodeToString(fallbackState)
            storage.setString("tip-state", serialized)
        }
        cachedState = fallbackState
        return fallbackState
    }

    suspend fun loadState(): TipState {
        // Once cached, storage is not read again for the life of this instance; cacheDuration
        // plays no part here.
        val current = cachedState
        if (current != null) {
            return current
        }

        // Unlike the decode below, this read is not moved onto the IO dispatcher.
        val serialized = storage.getString("tip-state")
        if (serialized == null) {
            return createFallbackState()
        }

        return withContext(dispatcher) {
            // A stored value that decodes to something other than TipState becomes null and is
            // replaced by a fresh empty state.
            tipSource.decodeFromString(serialized) as? TipState
        }?.also {
            cachedState = it
        } ?: createFallbackState()
    }
}
