package app.api

import com.selterex.domain.model.game.GameAnalysisResponse
import com.selterex.network.NetworkClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The backend's game analysis call (Retrofit), as app.data.GameAnalysisRepository makes it: the analysis of one
 * game (its game, picks and fantasy pages). The body is decoded as NetworkApi's are (NetworkClient's converter).
 */
interface GameAnalysisApi {

    @GET("analysis/{gameId}")
    suspend fun gameAnalysis(@Path("gameId") gameId: Int): GameAnalysisResponse

    companion object {
        /** The API at the backend's address (the `selterex.api.url` setting, as NetworkApi's). */
        fun create(baseUrl: String = NetworkClient.baseUrl(), client: OkHttpClient = OkHttpClient()): GameAnalysisApi =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(NetworkClient.JsonConverterFactory)
                .build()
                .create(GameAnalysisApi::class.java)
    }
}
