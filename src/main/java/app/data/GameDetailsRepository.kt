/*
 * Serves a game's details through cachedFlow. It passes a check that the game's throttle key has
 * expired, the details call, and ResponseMapper kind 1 for the response. The IO dispatcher and the
 * mutex are what GetGameSubtitleContinuation asks of it.
 */
package app.data

import app.common.RateLimiter
import app.mapping.DefaultCallback
import com.selterex.domain.response.GameDetailsResponse
import com.selterex.network.NetworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlin.time.Duration.Companion.minutes
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A game's details (GameDetailsResponse: the teams' previous games) from the backend, as the odds tab's view model
 * observes them: fetched again at most every few minutes (ResponseMapper kind 1 marks the game's fetch).
 */
class GameDetailsRepository(
    val api: GameDetailsApi = NetworkClient.api(),
) : GetGameSubtitleContinuation {

    override val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override val storage: Mutex = Mutex()

    /**
     * Keyed by the game id as a string, so each game has its own five-minute window.
     */
    val throttle: RateLimiter = RateLimiter(5.minutes)

    fun observeGameDetails(gameId: Int): Flow<*> = cachedFlow(
        null,
        DefaultCallback(26),
        { throttle.isExpired(gameId.toString()) },
        {},
        { null },
        { api.gameDetails(gameId) },
        ResponseMapper(this, gameId, 1),
    )
}

/** The backend's call for a game's details (Retrofit, built by NetworkClient.api as NetworkApi). */
interface GameDetailsApi {
    /**
     * For example, game 1234 requests gamedetails/1234 relative to the client's base URL.
     */
    @GET("gamedetails/{gameId}")
    suspend fun gameDetails(@Path("gameId") gameId: Int): GameDetailsResponse
}
