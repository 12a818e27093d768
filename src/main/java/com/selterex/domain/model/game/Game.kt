/*
 * Holds one game as a kotlinx-serializable model that maps short wire keys to readable properties.
 * Custom serializers convert the start and end instants, the status and the game type. Almost
 * every field has a default, so a payload that lacks a key decodes to that default. The exception
 * is availableContent, whose key "c" must be present, although its value may be null.
 */
package com.selterex.domain.model.game

import app.model.serial.InstantSerializer
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineStatus
import com.selterex.domain.model.team.Team
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The start value Instant.now() is read when the object is built, so a decoded game without "gst"
 * gets its decode time as its start. homeTeam and awayTeam are never encoded and are always null
 * after decoding. The var properties can be reassigned after decoding, and doing so changes equals
 * and hashCode.
 */
@Serializable
data class Game(
    @SerialName("id") val id: Int = 0,
    @SerialName("lid") val leagueId: Int = 0,
    @SerialName("hid") val homeId: Int = 0,
    @SerialName("aid") val awayId: Int = 0,
    @SerialName("gst") @Serializable(with = InstantSerializer::class) val start: Instant = Instant.now(),
    @SerialName("ge") @Serializable(with = InstantSerializer::class) val endTime: Instant? = null,
    @SerialName("st") @Serializable(with = GameStatusSerializer::class) val status: GameStatus = GameStatus.Scheduled,
    @SerialName("cga") val closeGameNotified: Boolean = false,
    @SerialName("hs") val homeScore: Int = 0,
    @SerialName("as") val awayScore: Int = 0,
    @SerialName("gt") @Serializable(with = GameTypeSerializer::class) val gameType: GameType = GameType.Regular,
    @SerialName("gs") val gameSeries: String? = null,
    @SerialName("v") val venue: Venue? = null,
    @SerialName("bw") val bowl: String? = null,
    @SerialName("tv") val tv: String? = null,
    @SerialName("rd") val radio: String? = null,
    @SerialName("cp") val currentPeriod: Int? = null,
    @SerialName("wn") val weekNumber: Int? = null,
    @SerialName("o") val listOdds: ListOdds? = null,
    @SerialName("l") var lines: Map<LineScope, Map<LineStatus, GameLines>>? = null,

    @SerialName("w") val weather: Weather? = null,
    @SerialName("pp") val probablePitchers: ProbablePitchers? = null,
    // no default: the key must be present in the payload
    @SerialName("c") val availableContent: List<String>?,

    // live status
    @SerialName("lv") val basketballHockeyLive:LiveStatusGeneral? = null,
    @SerialName("lc") val listComplete: ListComplete? = null,
    @SerialName("fblv") val footballLiveStatus: LiveStatusFootball? = null,
    @SerialName("bblv") val baseballLiveStatus: LiveStatusBaseball? = null,

    @SerialName("bx") var boxscore: Boxscore? = null,
    @SerialName("rc") var recap: Recap? = null,
    @SerialName("tp") var ticketPrice: String? = null,
    @SerialName("pre") var preview: Preview? = null,
    @SerialName("pl") var plays: BradeVan? = null,
    @SerialName("ud") val updated : String? = null,

    // Extra info
    @SerialName("gn") val gameNumber: Int? = null,
    @SerialName("ns") val neutral: Int? = null,
    @SerialName("wcc") val wnbaCommCup: Int? = null,
    @SerialName("hlc") val limitedCoverage: Int? = null,
    @Transient val homeTeam: Team? = null,
    @Transient val awayTeam: Team? = null,
) {
    // Derived from leagueId whenever the constructor runs, including through copy(leagueId = …).
    // Because it is declared in the body, it is left out of equals, hashCode, toString and the
    // copy parameters.
    @SerialName("appLeague")
    val appLeague: AppLeague = AppLeague.from(leagueId)
}
