/*
 * Extension properties derive per-app values: store package names and links, sport and audience
 * flags, schedule kind and how often schedules refresh. Most flags are exhaustive when expressions
 * over App with no else branch, so a new entry fails to compile until every one of them places it.
 * Others are computed from the app's leagues through AppLeague extensions such as isCollege,
 * scheduleType and gameUpdateInterval, so they follow whatever leagues an entry lists.
 */
@file:JvmName("AppKt")

package com.selterex.domain.model.app

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Both analyticsValue and requestValue lower-case shortName, so for the current entries they equal
 * it, e.g. "nba".
 */
val App.analyticsValue: String get() = shortName.lowercase()
val App.requestValue: String get() = shortName.lowercase()
val App.googlePackageName: String get() = when (this) {
    App.NFL -> "com.scores.schedule.stats.football.nfl"
    App.CFB -> "com.sports.schedules.football.ncaa"
    App.CBB -> "com.sports.schedules.college.basketball.ncaa"
    App.NBA -> "com.sports.schedules.basketball.nba"
    App.NHL -> "com.sports.schedules.scores.hockey.nhl"
    App.MLB -> "com.sports.schedules.scores.baseball.mlb"
    App.WNBA -> "com.sports.schedules.scores.basketball.women.wnba"
    App.WCBB -> "com.sports.schedules.ncaaw.college.basketball.women"
}
/**
 * Appends googlePackageName as the id query parameter of the Play Store details link.
 */
val App.googleStoreUrl: String get() = "https://play.google.com/store/apps/details?id=$googlePackageName"
/**
 * Each link is spelled out rather than built from googlePackageName, and for NFL, NHL and MLB the
 * Samsung id differs from the Google package name.
 */
val App.samsungStoreUrl: String get() = when (this) {
    App.NFL -> "https://galaxystore.samsung.com/detail/com.sports.schedules.football.nfl"
    App.CFB -> "https://galaxystore.samsung.com/detail/com.sports.schedules.football.ncaa"
    App.CBB -> "https://galaxystore.samsung.com/detail/com.sports.schedules.college.basketball.ncaa"
    App.NBA -> "https://galaxystore.samsung.com/detail/com.sports.schedules.basketball.nba"
    App.NHL -> "https://galaxystore.samsung.com/detail/com.sports.schedules.hockey.nhl"
    App.MLB -> "https://galaxystore.samsung.com/detail/com.sports.schedules.baseball.mlb"
    App.WNBA -> "https://galaxystore.samsung.com/detail/com.sports.schedules.scores.basketball.women.wnba"
    App.WCBB -> "https://galaxystore.samsung.com/detail/com.sports.schedules.ncaaw.college.basketball.women"
}
/**
 * Maps each league to its id, keeping the order of the leagues array.
 */
val App.leagueIds get() = leagues.map { it.id }
val App.isNFL: Boolean get() = this == App.NFL
val App.isCFB: Boolean get() = this == App.CFB
val App.isCBB: Boolean get() = this == App.CBB
val App.isNBA: Boolean get() = this == App.NBA
val App.isNHL: Boolean get() = this == App.NHL
val App.isMLB: Boolean get() = this == App.MLB
val App.isWNBA: Boolean get() = this == App.WNBA
val App.isWCBB: Boolean get() = this == App.WCBB
val App.isCollegeOnly: Boolean get() = when (this) {
    App.CFB, App.CBB, App.WCBB -> true
    App.NFL, App.NBA, App.NHL, App.MLB, App.WNBA -> false
}
val App.isWomenOnly: Boolean get() = when (this) {
    App.WNBA, App.WCBB -> true
    App.CFB, App.CBB, App.NFL, App.NBA, App.NHL, App.MLB -> false
}
val App.isFootballOnly: Boolean get() = when (this) {
    App.CFB, App.NFL -> true
    App.CBB, App.NBA, App.NHL, App.MLB, App.WNBA, App.WCBB -> false
}
val App.isBasketballOnly: Boolean get() = when (this) {
    App.CBB, App.NBA, App.WNBA, App.WCBB -> true
    App.CFB, App.NFL, App.NHL, App.MLB -> false
}
val App.isHockeyOnly: Boolean get() = when (this) {
    App.NHL -> true
    App.CFB, App.CBB, App.NBA, App.NFL, App.MLB, App.WNBA, App.WCBB -> false
}
val App.isBaseballOnly: Boolean get() = when (this) {
    App.MLB -> true
    App.CFB, App.CBB, App.NBA, App.NFL, App.NHL, App.WNBA, App.WCBB -> false
}
/**
 * Every entry is listed as false, so isSingleLeague is true for all current entries.
 */
val App.isMultiLeague: Boolean get() = when (this) {
    App.NFL, App.CFB, App.CBB, App.NBA, App.NHL, App.MLB, App.WNBA, App.WCBB -> false
}
val App.isSingleLeague: Boolean get() = !isMultiLeague
/**
 * Checks the app's leagues through AppLeague.isCollege rather than matching the app itself.
 */
val App.hasCollege: Boolean get() = leagues.any { it.isCollege }
val App.hasNFL: Boolean get() = leagues.contains(AppLeague.NFL)
/**
 * CFB and NFL schedule by week and the rest by day, so for each current single-league app exactly
 * one of hasWeeklySchedule and hasDailySchedule holds.
 */
val App.hasWeeklySchedule: Boolean get() = leagues.any { it.scheduleType == LeagueScheduleType.Week }
val App.hasDailySchedule: Boolean get() = leagues.any { it.scheduleType == LeagueScheduleType.Day }
val App.hasOutdoorGames: Boolean get() = when (this) {
    App.NFL, App.CFB, App.MLB -> true
    App.CBB, App.NBA, App.NHL, App.WNBA, App.WCBB -> false
}
val App.hasPlayerDetails: Boolean get() = when (this) {
    App.NFL, App.CFB, App.MLB, App.NHL -> true
    App.CBB, App.NBA, App.WNBA, App.WCBB -> false
}
/**
 * True for NFL, NBA, NHL, MLB and WNBA; false for CFB, CBB and WCBB.
 */
val App.headshotsAvailable: Boolean get() = !isCollegeOnly
/**
 * A single-league app uses its league's interval, e.g. NBA refreshes every 13 seconds and WCBB
 * every 20; an app with zero or several leagues falls back to 14 seconds.
 */
val App.scheduleUpdateInterval: Duration get() = if (leagues.size == 1) {
    leagues.first().gameUpdateInterval
} else {
    14.seconds
}
