/*
 * Declares the Retrofit call that fetches one game's analysis.
 */
package app.api

import com.selterex.domain.model.game.GameAnalysisResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The backend's game analysis call (Retrofit), as app.data.GameAnalysisRepository makes it: the analysis of one
 * game (its game, picks and fantasy pages). Built by NetworkClient.api as NetworkApi is.
 */
interface GameAnalysisApi {

    /**
     * For game 42 this requests analysis/42, relative to the base URL.
     */
    @GET("analysis/{gameId}")
    suspend fun gameAnalysis(@Path("gameId") gameId: Int): GameAnalysisResponse
}
