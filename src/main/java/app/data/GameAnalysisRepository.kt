package app.data

import app.api.GameAnalysisApi
import app.common.RateLimiter as SourceWrapper
import app.loaders.GameDetailsLoader
import app.mapping.DefaultCallback
import app.store.MultiRoleHolder
import app.serialization.Serializer
import app.util.GameIdCallback
import com.moloco.sdk.internal.services.bidtoken.x_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.hours

class GameAnalysisRepository(
    val api: GameAnalysisApi,
    val prefs: MultiRoleHolder,
    val analytics: Serializer
) : GetGameSubtitleContinuation, analysis.GameAnalysisSource {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A game's analysis is refetched at most once per hour.
     */
    val store: SourceWrapper = SourceWrapper(1.hours)

    override val storage: Mutex = Mutex()

    override fun createAnalysisFlow(gameId: Int): Flow<*> {
        // Its key matches the one the mapper's store entry uses only by game id, not this full
        // string.
        val s = "game-analysis-$gameId"
        return cachedFlow(
            null,
            DefaultCallback(26),
            x_2(2, this, s, null),
            GameDetailsLoader(20, this, s, null),
            GameIdCallback(gameId, 1, this),
            ScheduleInjuryLoader(this, gameId, null, 1),
            ResponseMapper(this, gameId, 0)
        )
    }
}
