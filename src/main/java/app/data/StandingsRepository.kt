package app.data

import api.ReportSource
import app.cache.TagEncryptor
import app.serialization.Serializer
import app.store.MultiRoleHolder
import app.compose.lambda.SourceWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.seconds

internal class StandingsRepository(
    private val client: MultiRoleHolder,
    private val api: ReportSource,
    private val clock: Serializer,
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CachedFetcher {

    internal val cache = TagEncryptor<List<StandingsTab>>(2, false)

    /**
     * Marking a key as fetched suppresses refetching it until 90 seconds have passed.
     */
    internal val throttle = SourceWrapper(90.seconds)

    /**
     * One lock per repository instance serializes fetches across all seasons.
     */
    override val mutex: Mutex = Mutex()

    /**
     * Emit a flow backed by cache and remote standings.
     */
    fun standingsFlow(seasonYear: Int): Flow<List<StandingsTab>> {
        // One key per season is shared by cache and throttle, for example 2024 gives
        // "standings-2024".
        val key = "standings-$seasonYear"
        // Handler mode 0 stores the list. Mode 1 marks the key as fetched and unwraps the tabs
        // from the response.
        return cachedFetch(
            cache.get(key),
            StandingsHandler(this, key, 0),
            { throttle.isExpired(key) },
            { content -> cache.put(content, key) },
            { cache.get(key) },
            { api.fetchStandings(seasonYear) },
            StandingsHandler(this, key, 1),
        )
    }
}
