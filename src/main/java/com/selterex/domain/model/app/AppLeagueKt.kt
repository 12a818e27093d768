/*
 * Extension properties give per-league rules: college and sport flags, schedule type, betting line
 * order, regulation period count, recent-game count and refresh interval. Sport-based values read
 * the league's sport, while the rest switch exhaustively over the leagues. App's own extensions
 * build on isCollege, scheduleType and gameUpdateInterval.
 */
@file:JvmName("AppLeagueKt")

package com.selterex.domain.model.app

import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.lines.LineType

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

val AppLeague.isCollege: Boolean get() = when (this) {
    AppLeague.CBB, AppLeague.CFB, AppLeague.WCBB -> true
    AppLeague.NBA, AppLeague.NFL, AppLeague.NHL, AppLeague.MLB, AppLeague.WNBA -> false
}

val AppLeague.isFootball: Boolean get() = sport == Sport.Football
val AppLeague.isBasketball: Boolean get() = sport == Sport.Basketball
val AppLeague.isHockey: Boolean get() = sport == Sport.Hockey
val AppLeague.isBaseball: Boolean get() = sport == Sport.Baseball
val AppLeague.isCBB: Boolean get() = this == AppLeague.CBB
val AppLeague.isNFL: Boolean get() = this == AppLeague.NFL
val AppLeague.isWCBB: Boolean get() = this == AppLeague.WCBB
val AppLeague.isWNBA: Boolean get() = this == AppLeague.WNBA
val AppLeague.scheduleType: LeagueScheduleType get() = when (this) {
    AppLeague.CFB, AppLeague.NFL -> LeagueScheduleType.Week
    AppLeague.CBB, AppLeague.WCBB, AppLeague.NBA, AppLeague.NHL, AppLeague.MLB, AppLeague.WNBA -> LeagueScheduleType.Day
}
val AppLeague.analyticsValue: String get() = shortName.lowercase()
val AppLeague.requestValue: String get() = shortName.lowercase()
val AppLeague.spreadIsPrimary: Boolean get() = isFootball || isBasketball
/**
 * Basketball and football, the sports where spreadIsPrimary holds, lead with Spread; hockey,
 * baseball and Unknown lead with Moneyline, and Total is second either way.
 */
val AppLeague.lineTypesOrdered: Array<LineType> get() = when (sport) {
    Sport.Hockey, Sport.Baseball, Sport.Unknown -> arrayOf(LineType.Moneyline, LineType.Total, LineType.Spread)
    Sport.Basketball, Sport.Football -> arrayOf(LineType.Spread, LineType.Total, LineType.Moneyline)
}
/**
 * NFL, CFB, NBA, WNBA and WCBB give 4, CBB gives 2, NHL gives 3 and MLB gives 9.
 */
val AppLeague.regularPeriods: Int get() = when (this) {
    AppLeague.CFB, AppLeague.NFL, AppLeague.WNBA, AppLeague.NBA, AppLeague.WCBB -> 4
    AppLeague.CBB -> 2
    AppLeague.NHL -> 3
    AppLeague.MLB -> 9
}
/**
 * Football leagues count 5 recent games, every other sport 10.
 */
val AppLeague.lastRecordGames: Int get() = if (isFootball) 5 else 10
/**
 * App.scheduleUpdateInterval reads this for single-league apps.
 */
val AppLeague.gameUpdateInterval: Duration get() = when (this) {
    AppLeague.NBA -> 13.seconds
    AppLeague.MLB, AppLeague.NFL -> 11.seconds
    AppLeague.WCBB -> 20.seconds
    AppLeague.CBB, AppLeague.CFB, AppLeague.WNBA, AppLeague.NHL -> 14.seconds
}
/** College teams are named by their school alone: the nickname ("Crimson Tide") is left out of their names. */
val AppLeague.showNicknames: Boolean get() = !isCollege
