/*
 * Display row for one recap bet, its team resolved to logo and name.
 */
package app.recap.model

import app.scoreboard.model.BettingLineKind

data class BetBreakdown(val teamLogo: Int?,
    val teamShortName: String?,
    val lineType: BettingLineKind?,
    val bet: String,
    val notes: String)
