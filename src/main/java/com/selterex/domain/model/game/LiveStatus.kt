/*
 * Gives the live fields common to every sport, all nullable, plus two flags derived from them.
 * isPregame treats a null period as 0, so a game with no period reported counts as pregame.
 */
package com.selterex.domain.model.game

/** What the live state of every sport has: clock, period and the texts shown while a game is on. */
interface LiveStatus {
    val time: String?
    val period: Int?
    val periodDisplay: String?
    val flag: String?
    val lastPlay: String?
    val delayDescription: String?
    val highlight: String?
    val powerPlayDescription: String?

    /** No period has begun yet. */
    val isPregame: Boolean get() = (period ?: 0) == 0

    /** The game is at halftime (flag "ht"). */
    val isHalftime: Boolean get() = flag == "ht"
}
