/*
 * Holds a league's season data: name, sport, the dates that split preseason, regular season and
 * postseason, and optional weeks. The companion's checks take a raw league id, turn it into an
 * AppLeague and ask it, so their answers follow AppLeague's own properties.
 */
package com.selterex.domain.model.league

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isBasketball
import com.selterex.domain.model.app.isCollege
import com.selterex.domain.model.app.isFootball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.app.isNFL
import com.selterex.domain.model.app.isWCBB
import com.selterex.domain.model.app.isWNBA
import com.selterex.domain.model.app.regularPeriods
import java.time.LocalDate

/**
 * The season dates are LocalDate values, so the boundaries carry no time of day or zone. LeagueKt
 * compares them with the device's date of today.
 */
data class League(
    val id: Int,
    val name: String,
    val shortName: String,
    val season: String,
    val sport: Sport,
    val preSeasonStart: LocalDate,
    val regularSeasonStart: LocalDate,
    val postSeasonStart: LocalDate,
    val postSeasonEnd: LocalDate,
    val headshotUrl: String? = null,
    val weeks: List<Week>? = null,
) {
    /** The league checks by league id as the other generation's screens call them (AppLeague's own checks). */
    companion object {
        /**
         * An id no league has resolves to NFL through AppLeague.from. Each of these checks then
         * answers as it does for NFL rather than failing.
         */
        fun isFootball(leagueId: Int): Boolean = AppLeague.from(leagueId).isFootball
        fun isBaseball(leagueId: Int): Boolean = AppLeague.from(leagueId).isBaseball
        fun isHockey(leagueId: Int): Boolean = AppLeague.from(leagueId).isHockey
        fun isBasketball(leagueId: Int): Boolean = AppLeague.from(leagueId).isBasketball
        fun isCollege(leagueId: Int): Boolean = AppLeague.from(leagueId).isCollege
        fun isNFL(leagueId: Int): Boolean = AppLeague.from(leagueId).isNFL
        fun isWNBA(leagueId: Int): Boolean = AppLeague.from(leagueId).isWNBA
        fun isWCBB(leagueId: Int): Boolean = AppLeague.from(leagueId).isWCBB
        fun regularPeriods(leagueId: Int): Int = AppLeague.from(leagueId).regularPeriods
    }
}
