/*
 * Converts HandInfo to its icon lookup key and the domain Hand to HandInfo; both whens are
 * exhaustive, so a new value must be mapped here.
 */
package app.scoreboard.model

import com.selterex.domain.model.stats.Hand

fun HandInfo.handToKey(): String = when (this) {
    HandInfo.Left -> "hand-left"
    HandInfo.Right -> "hand-right"
    HandInfo.Switch -> "hand-switch"
    HandInfo.Both -> "hand-both"
}

fun Hand.toHandType(): HandInfo = when (this) {
    Hand.Left -> HandInfo.Left
    Hand.Right -> HandInfo.Right
    Hand.Both -> HandInfo.Both
    Hand.Switch -> HandInfo.Switch
}
