package com.selterex.network

import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.player.details.PlayerDetailResponse
import com.selterex.domain.model.schedule.SeasonSchedule
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.stats.season.TeamSeasonStatsResponse
import com.selterex.domain.response.AppUpdateResponse
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.InjuriesResponse
import com.selterex.domain.response.LegendsResponse
import com.selterex.domain.response.LiveGamesResponse
import com.selterex.domain.response.NewsResponse
import com.selterex.domain.response.RosterResponse
import com.selterex.domain.response.StandingsResponse
import com.selterex.domain.response.SuccessResponse
import com.selterex.domain.response.VerifyPurchaseResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's HTTP calls (Retrofit), as the network services make them. Bodies are decoded by
 * app.converter.JsonResponseConverter (see NetworkClient).
 */
interface NetworkApi {

    @GET("update")
    suspend fun appUpdate(
        @Query("updatedSince") updatedSince: String,
        @Query("versionCode") versionCode: Int,
        @Query("versionName") versionName: String,
        @Query("deviceModel") deviceModel: String,
        @Query("platform") platform: String,
        @Query("sdkVersion") sdkVersion: Int?,
    ): Response<AppUpdateResponse>

    @POST("device")
    suspend fun deviceInfo(@Body body: RequestBody): Response<SuccessResponse>

    @POST("analytics")
    suspend fun analytics(@Body body: RequestBody): Response<SuccessResponse>

    @GET("draft")
    suspend fun draft(): Response<DraftResponse>

    @GET("draft/{draftPickId}")
    suspend fun draftPick(@Path("draftPickId") draftPickId: Int): Response<DraftPick>

    @GET("legends/{leagueId}")
    suspend fun legends(@Path("leagueId") leagueId: Int): Response<LegendsResponse>

    @GET("game/{id}")
    suspend fun game(@Path("id") id: Int): Response<Game>

    @GET("injuries")
    suspend fun injuries(@Query("week") week: Int, @Query("gameType") gameType: String?): Response<InjuriesResponse>

    @GET("live")
    suspend fun liveGames(): Response<LiveGamesResponse>

    @GET("news")
    suspend fun news(@Query("teamIds") teamIds: String?): Response<NewsResponse>

    @GET("player/{leagueId}/{playerId}")
    suspend fun playerDetails(@Path("leagueId") leagueId: Int, @Path("playerId") playerId: String): Response<PlayerDetailResponse>

    @GET("playerstats/{teamId}")
    suspend fun playerSeasonStats(@Path("teamId") teamId: Int): Response<PlayerStats>

    @GET("leaders")
    suspend fun playerStatLeaders(@Query("division") division: String?): Response<PlayerStatLeaders>

    @GET("roster/{teamId}")
    suspend fun roster(@Path("teamId") teamId: Int): Response<RosterResponse>

    @GET("schedule/{season}")
    suspend fun seasonSchedule(@Path("season") season: String): Response<SeasonSchedule>

    @GET("standings")
    suspend fun standings(): Response<StandingsResponse>

    @GET("teamstats")
    suspend fun teamSeasonStats(@Query("division") division: String?): Response<TeamSeasonStatsResponse>

    @POST("notifications/{leagueId}")
    suspend fun updateNotifications(@Path("leagueId") leagueId: Int, @Body body: RequestBody): Response<SuccessResponse>

    @POST("purchase/verify")
    suspend fun verifyPurchase(
        @Query("token") token: String,
        @Query("packageName") packageName: String,
        @Query("subscriptionId") subscriptionId: String,
        @Query("debugId") debugId: String,
        @Query("leagueId") leagueId: Int,
    ): Response<VerifyPurchaseResponse>
}
