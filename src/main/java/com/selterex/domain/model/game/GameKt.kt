/*
 * Extension properties and functions on Game that turn its raw fields into answers about sport,
 * status, timing, score, lines and available content. Sport checks defer to the game's appLeague.
 * Status checks compare status with GameStatus constants and are combined into wider checks such
 * as isCompleteOrCancelled. Time checks compare the start Instant with the current clock or the
 * system default zone. All members are inline and only read the game, so they keep no state and
 * need no call order.
 */
@file:JvmName("GameKt")

package com.selterex.domain.model.game

import app.util.isInPast
import app.util.toSystemLocalDate
import app.util.toSystemLocalDateTime
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isBasketball
import com.selterex.domain.model.app.isCollege
import com.selterex.domain.model.app.isFootball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.app.isNFL
import com.selterex.domain.model.app.isWNBA
import com.selterex.domain.model.app.lastRecordGames
import com.selterex.domain.model.app.lineTypesOrdered
import com.selterex.domain.model.app.regularPeriods
import com.selterex.domain.model.app.spreadIsPrimary
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.league.Week
import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineStatus
import com.selterex.domain.model.lines.LineType
import com.selterex.domain.model.team.Team
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

inline val Game.isWNBA: Boolean
    get() = appLeague.isWNBA

inline val Game.isNFL: Boolean
    get() = appLeague.isNFL

inline val Game.isFootball: Boolean
    get() = appLeague.isFootball

inline val Game.isBaseball: Boolean
    get() = appLeague.isBaseball

inline val Game.isBasketball: Boolean
    get() = appLeague.isBasketball

inline val Game.isHockey: Boolean
    get() = appLeague.isHockey

inline val Game.isCollege: Boolean
    get() = appLeague.isCollege

inline fun Game.isHome(teamId: Int?): Boolean {
    return teamId != null && teamId == homeId
}

inline val Game.sport: Sport
    get() = appLeague.sport

/**
 * Picks the live status field for the sport, checking football first, then baseball, with every
 * other sport falling to basketballHockeyLive. isLive is true only when the chosen field is
 * non-null, so a status stored in another sport's field is ignored.
 */
inline val Game.live: LiveStatus?
    get() {
        return if (isFootball) footballLiveStatus
        else if (isBaseball) baseballLiveStatus
        else basketballHockeyLive
    }

inline val Game.isLive: Boolean
    get() = live != null

inline val Game.isCompleteOrCancelled: Boolean
    get() = isComplete || isCancelledOrPostponed

inline val Game.isCompleteCancelledPostponedOrForfeit: Boolean
    get() = isComplete || isForfeit || isCancelled || isPostponed

inline val Game.isCompleteOrForfeit: Boolean
    get() = isComplete || isForfeit

inline val Game.isRegularSeason: Boolean
    get() = !isPreseason && !isPostSeason

inline val Game.isPostSeason: Boolean
    get() = gameType == GameType.Postseason

inline val Game.startDate: LocalDateTime
    get() = start.toSystemLocalDateTime()

inline val Game.startDay: LocalDate
    get() = start.toSystemLocalDate()

inline val Game.regularPeriods: Int
    get() = appLeague.regularPeriods

inline val Game.hasStarted: Boolean
    get() = start.isInPast()

/**
 * A game counts as in progress only when its start time has passed and its status is still
 * Scheduled or Delayed. Suspended, Completed and other statuses give false.
 */
inline val Game.isInProgress: Boolean get() = (isScheduled || isDelayed) && hasStarted

/**
 * Equal scores give null, including 0-0 before play. For example, home 3 and away 5 gives awayId.
 */
inline val Game.winningTeamId: Int?
    get() = if (homeScore > awayScore) homeId
    else if (awayScore > homeScore) awayId
    else null

inline val Game.weekId: String
    get() = Week.weekId(gameType, weekNumber)

inline val Game.lineTypesOrdered: Array<LineType>
    get() = appLeague.lineTypesOrdered

/**
 * The result is null when lines is null, when the scope has no entry, or when that scope has no
 * entry for the wanted status.
 */
inline fun Game.currentLines(scope: LineScope): GameLines? {
    return lines?.get(scope)?.get(LineStatus.CurrentActive)
}

inline fun Game.openingLines(scope: LineScope): GameLines? {
    return lines?.get(scope)?.get(LineStatus.Open)
}

inline val Game.lastRecordGames: Int
    get() = appLeague.lastRecordGames

inline val Game.isScheduled: Boolean get() = status == GameStatus.Scheduled
inline val Game.isPostponed: Boolean get() =  status == GameStatus.Postponed
inline val Game.isCancelled: Boolean get() = status == GameStatus.Cancelled
inline val Game.isDelayed: Boolean get() = status == GameStatus.Delayed
inline val Game.isSuspended: Boolean get() = status == GameStatus.Suspended
inline val Game.isForfeit: Boolean get() = status == GameStatus.Forfeit
inline val Game.isCancelledOrPostponed: Boolean get() = isCancelled || isPostponed
inline val Game.isComplete: Boolean get() = status == GameStatus.Completed
inline val Game.isPreseason: Boolean get() = gameType == GameType.Preseason

/**
 * Reads Instant.now() on every call, so the result can change between two reads of the same game.
 */
inline val Game.hasNotStarted: Boolean get() = start.isAfter(Instant.now())
// A start time whose seconds are 22 marks a start time that is not yet known.
inline val Game.isTimeTBD: Boolean get() = start.atZone(ZoneId.systemDefault()).second == 22

inline val Game.hasShownCloseGameNotification: Boolean get() = closeGameNotified

/**
 * A null gameNumber counts as 0, so only a gameNumber of 2 or more is treated as a later game.
 */
inline val Game.isGame2: Boolean get() = (gameNumber ?: 0) > 1
inline val Game.isHalftime: Boolean get() = basketballHockeyLive?.isHalftime == true || footballLiveStatus?.isHalftime == true
/**
 * A finished game whose period count exceeds the league's regular periods went to overtime. For
 * example, with regularPeriods 4 and currentPeriod 5 this is true. A null currentPeriod counts as
 * 0 and gives false, and baseball is always excluded.
 */
inline val Game.isFinalOvertime: Boolean get() = !isBaseball && isCompleteOrForfeit && (currentPeriod ?: 0) > regularPeriods
/**
 * For finished regular-season hockey games only, a period number above 4 is read as a shootout.
 * Postseason games always give false.
 */
inline val Game.isFinalShootOut: Boolean get() = isHockey && !isPostSeason && isCompleteOrForfeit && (currentPeriod ?: 0) > 4

inline val Game.isWnbaCommCup: Boolean get() = wnbaCommCup == 1
inline val Game.isNeutralSite: Boolean get() = neutral == 1

/**
 * Each flag checks availableContent for its own one-letter code. A null availableContent makes
 * every flag false.
 */
inline val Game.availableRecap: Boolean get() = availableContent?.contains("r") == true
inline val Game.availablePlays: Boolean get() = availableContent?.contains("p") == true
inline val Game.availableBoxscore: Boolean get() = availableContent?.contains("b") == true
inline val Game.availableAnalysis: Boolean get() = availableContent?.contains("a") == true
inline val Game.hasLimitedCoverage: Boolean get() = limitedCoverage == 1

inline val Game.spreadIsPrimary: Boolean get() = appLeague.spreadIsPrimary

/**
 * Returns the opponent of the given team id. A null id, or an id that matches neither homeId nor
 * awayId, gives null.
 */
inline fun Game.otherTeam(teamId: Int?): Team? {
    return when {
        teamId == null -> null
        teamId == homeId -> awayTeam
        teamId == awayId -> homeTeam
        else -> null
    }
}

/**
 * Returns the side whose id matches, the reverse of otherTeam, with the same null results.
 */
inline fun Game.team(teamId: Int?): Team? {
    return when {
        teamId == null -> null
        teamId == homeId -> homeTeam
        teamId == awayId -> awayTeam
        else -> null
    }
}
