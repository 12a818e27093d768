package com.selterex.domain.response

import com.selterex.domain.model.ads.InterstitialFrequency
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.league.League
import com.selterex.domain.model.schedule.AlertInfo
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppDataResponse (

    /** Server time **/
    @Json(name = "dt")
    val serverTime: String = "",

    /** Team records **/
    @Json(name = "tr")
    val teamRecords: Map<Int, TeamRecord>? = null,

    /** Show hidden features flag **/
    @Json(name = "h")
    val showHiddenFeatures: Boolean = false,

    /** Show player pictures flag **/
    @Json(name = "p")
    val showPlayerPics: Boolean = false,

    /** Season **/
    @Json(name = "s")
    val season: String = "",

    /** Initial screen to open **/
    @Json(name = "t")
    val initialScreen: String? = null,

    /** Leagues list **/
    val leagues: List<League>? = null,

    /** Conferences list **/
    @Json(name = "cf")
    val conferences: List<Conference>? = null,

    /** Divisions list **/
    @Json(name = "dv")
    val divisions: List<Division>? = null,

    /** Teams list **/
    val teams: List<Team>? = null,

    /** Games list **/
    val games: List<Game>? = null,

    /** Ad refresh interval in seconds **/
    @Json(name = "ar")
    val adRefreshSeconds: Int? = null,

    /** Waterfalls **/
    @Json(name = "wf")
    val waterfalls: Map<String, List<String>> = emptyMap(),

    /** Game IDs to remove **/
    @Json(name = "rg")
    val gameIdsToRemove: List<Int>? = null,

    /** Show upgrade flag **/
    @Json(name = "su")
    val showUpgrade: Boolean = false,

    /** New season available flag **/
    @Json(name = "ns")
    val newSeasonAvailable: Boolean = false,

    /** Alert information **/
    @Json(name = "al")
    val alertInfo: AlertInfo? = null,

    /** Show review app flag **/
    @Json(name = "rd")
    val showReviewApp: Boolean = false,

    /** Conferences used to filter the game list **/
    @Json(name = "gfc")
    val gameListFilterConferences: List<Int> = emptyList(),

    /** Show player headshots flag **/
    @Json(name = "sh")
    val showPlayerHeadshots: Boolean? = null,

    /** Available news team IDs **/
    @Json(name = "nt")
    val availableNewsTeamIds: List<Int>? = null,

    /** Interstitial ad frequency **/
    @Json(name = "if")
    val interstitialFrequency: InterstitialFrequency? = null,

    @Json(name = "nv")
    val showNimbusVideo: Int? = null

)
