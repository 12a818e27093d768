package app.data

import com.selterex.domain.model.exception.SelteRexApiException
import com.selterex.domain.model.player.details.PlayerDetailResponse
import com.selterex.domain.model.team.Team
import com.selterex.network.NetworkApi

class StatLeaderFetcher(
    private val api: NetworkApi,
) {
    /**
     * The player's details from the backend, asked for in the league of the given team. A failed
     * call (no connection, an error status) throws.
     */
    suspend fun fetchPlayerDetails(team: Team, playerId: String): PlayerDetailResponse {
        val response = api.playerDetails(team.leagueId, playerId)
        return response.body().takeIf { response.isSuccessful }
            ?: throw SelteRexApiException("Player $playerId: HTTP ${response.code()}")
    }
}
