package app.settings2

import android.content.Context
import app.store.MultiRoleHolder
import app.serialization.Serializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import providers.AnchoredTip
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.time.Instant
import kotlin.time.Duration.Companion.minutes

class TipStateRepository(
    private val context: Context,
    private val tipSource: Serializer,
    private val storage: MultiRoleHolder,
    private val preferences: AppConfig
) {
    val dispatcher = Dispatchers.IO
    private val stateFlow = MutableStateFlow<TipState?>(null)

    private var cachedState: TipState? = null
    private val state: StateFlow<TipState?> = stateFlow.asStateFlow()
    private val cacheDuration = 3.minutes

    /**
     * Appending to a set means recording a tip already present changes only lastUpdated.
     */
    suspend fun recordTip(tip: DeviceController) {
        val currentState = loadState()
        val updatedTips = currentState.actions + tip
        val updatedState = TipState(
            actions = updatedTips,
            lastTipShown = Instant.now()
        )
        withContext(dispatcher) {
            val serialized = tipSource.encodeToString(updatedState)
            // Writes storage; cachedState is updated below, so later reads from this instance see
            // the new tip.
            storage.setString("tip-state", serialized)
        }
        cachedState = updatedState
        if (shownTip.value == tip) shownTip.value = null
    }

    /**
     * Persists an empty state so a later load without a cache finds a stored value.
     */
    private suspend fun createFallbackState(): TipState {
        val fallbackState = TipState(
            actions = emptySet(),
            lastTipShown = Instant.now()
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
            tipSource.decodeFromString<TipState>(serialized) as? TipState
        }?.also {
            cachedState = it
        } ?: createFallbackState()
    }

    private val shownTip = MutableStateFlow<TipAction?>(null)

    /** The tip up on screen, null for none: [show] puts one up, [recordTip] (the user acted on it) takes it down. */
    val tipFlow: StateFlow<TipAction?> = shownTip.asStateFlow()

    /** Whether the tip is still to be shown: the user has not acted on it yet. */
    suspend fun shouldShow(tip: TipAction): Boolean = tip !in loadState().actions

    /** Puts the tip up, unless the user has already acted on it. */
    suspend fun show(tip: TipAction) {
        if (shouldShow(tip)) shownTip.value = tip
    }

    private val anchoredTip = MutableStateFlow<AnchoredTip?>(null)

    /** The tip up at an anchor (the game screen's), null for none. */
    val anchoredTipFlow: StateFlow<AnchoredTip?> = anchoredTip.asStateFlow()

    /** Puts the tip up at its anchor, unless the user has already acted on it. */
    suspend fun show(tip: AnchoredTip) {
        if (shouldShow(tip.anchor.tip)) anchoredTip.value = tip
    }
}
