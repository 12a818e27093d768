/*
 * Holds the server's app-update payload as a kotlinx.serialization data class, pairing short JSON
 * keys with descriptive property names so the rest of the domain layer reads settings, league data
 * and games from one decoded object.
 */
package com.selterex.domain.response

import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import com.selterex.domain.model.team.Team
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppUpdateResponse(
    @SerialName("dt") val serverTime: String? = null,
    @SerialName("h") val showHiddenFeatures: Boolean = false,
    @SerialName("s") val season: String? = null,
    @SerialName("t") val initialScreen: String? = null,
    @SerialName("a") val adConfiguration: AdConfiguration? = null,
    val leagues: List<LeagueResponse>? = null,
    @SerialName("cf") val conferences: List<Conference>? = null,
    @SerialName("dv") val divisions: List<Division>? = null,
    val teams: List<Team>? = null,
    val games: List<Game>? = null,
    @SerialName("rg") val gameIdsToRemove: List<Int>? = null,
    @SerialName("su") val showUpgrade: Boolean = false,
    @SerialName("al") val alertInfoDialog: AlertInfoDialog? = null,
    @SerialName("as") val alertInfoSheet: AlertInfoSheet? = null,
    @SerialName("rd") val showReviewApp: Boolean = false,
    @SerialName("gfc") val gameListFilterConferences: List<Int>? = null, // conference ids
    @SerialName("sh") val showPlayerHeadshots: Boolean? = null,
    @SerialName("nt") val availableCollegeNewsTeamIds: List<Int>? = null,
    @SerialName("ga") val showGameAnalysis: Int? = null,
)
