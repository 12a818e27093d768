package app.data

import api.ScheduleApi
import app.callbacks.KeyCallback
import app.common.KeyedLoader
import app.compose.lambda.SourceWrapper
import app.store.MultiRoleHolder
import app.serialization.Serializer
import app.storage.TagEncryptor
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes

class PlayerStatLeadersRepository(
    val api: ScheduleApi,
    val store: MultiRoleHolder,
    val analytics: Serializer
) : GetGameSubtitleContinuation {

    /**
     * Both the load and the shared mutex run on the IO dispatcher.
     */
    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override val storage: Mutex = Mutex()
    val loadingCache = TagEncryptor(2, false)
    /**
     * Leaders are refetched at most once per five minutes per key.
     */
    val rateLimiter: SourceWrapper = SourceWrapper(5.minutes)

    fun loadLeaders(
        season: Int,
        division: CollegeDivision?
    ): Flow<*> {
        // A null division yields the text "null" in the key, so it gets its own cache entry.
        val s = "pl-$season-${division?.key}"
        // A cache miss gives null, which the cast to a nullable type accepts.
        val cached = loadingCache.get(s)
        // Handler kinds 0 and 1 share key s, so caching and throttling stay tied to the same
        // season and division.
        return cachedFlow(
            cached as PlayerStatLeaders?,
            LeadersHandler(this, s, 0),
            RepositoryTask(1, this, s, null),
            KeyedLoader(this, s, null, 11),
            KeyCallback(5, this, s),
            LeadersRequestTask(this, season, division, null, 1),
            LeadersHandler(this, s, 1)
        )
    }
}
