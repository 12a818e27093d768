package app.data

import app.common.RateLimiter
import app.store.MultiRoleHolder
import app.serialization.Serializer
import app.util.AppLogger
import com.selterex.domain.model.team.TeamRecord
import com.selterex.network.NetworkApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class StatsStateHolder(
    val prefsRepository: NetworkApi,
    currentGameId: MultiRoleHolder,
    val appScope: MultiRoleHolder,
    val apiUrl: Serializer,
    scope: CoroutineScope
) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Limits refreshes for this holder to once per ten seconds.
     */
    val rateLimiter: RateLimiter = RateLimiter(10.seconds)

    /** The teams' records by team id: the stored ones at start, then the backend's. */
    val teamRecords: MutableStateFlow<Map<Int, TeamRecord>> = MutableStateFlow(emptyMap())

    val state: MutableStateFlow<Map<String, Any?>> =
        MutableStateFlow(emptyMap())

    /**
     * Read-only view of state for collectors; only this holder writes state.
     */
    val stateHolder: SharedFlow<Map<String, Any?>> = state.asSharedFlow()

    init {
        // The polling on game-id changes (PollingLoop) stays out: the cache store passed here has no
        // change flow.
        // Starts a second task in the same scope, independent of the game-id changes.
        scope.launch { loadStoredRecords() }
    }

    /** The records stored by the last refresh; without stored records (or an unreadable text) nothing changes. */
    suspend fun loadStoredRecords() {
        val json = appScope.getString("team-records") ?: return
        val records = withContext(Dispatchers.IO) {
            runCatching { apiUrl.decodeFromString<Map<Int, TeamRecord>>(json) }.getOrNull()
        }
        if (records != null) teamRecords.value = records
    }

    /** Fetches the records from the backend (the live-games answer) at most once per ten seconds, then stores them. */
    suspend fun refresh() {
        // A refresh that ran in the last ten seconds is not started again
        if (!rateLimiter.isExpired("")) return
        rateLimiter.markFetched("")
        val records = runCatching { prefsRepository.liveGames().body()?.teamRecords }.getOrElse { error ->
            AppLogger.log(4, "refreshRecords", error, AppLogger.tagFor(this))
            return
        } ?: return
        teamRecords.value = records
        val encoded = withContext(Dispatchers.IO) { apiUrl.encodeToString(records) }
        appScope.setString("team-records", encoded)
    }

    fun currentStats(): Map<String, Any?> = state.value
}
