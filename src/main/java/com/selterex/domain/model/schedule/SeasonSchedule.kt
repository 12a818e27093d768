/*
 * Serializable payload for a season's schedule: league, conferences, divisions, teams and games.
 */
package com.selterex.domain.model.schedule

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.team.Team
import com.selterex.domain.response.LeagueResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SeasonSchedule(

    @SerialName("dt")
    var serverTime: String = "",

    @SerialName("league")
    val leagueResponse: LeagueResponse,

    val conferences: List<Conference>,

    val divisions: List<Division>,

    val teams: List<Team>,

    val games: List<Game>,
)
