/*
 * Holds the immutable draft screen states: the list's items under one sealed type so the list can
 * switch on headers and picks, the clock block, and the screen state that says where to scroll.
 * Keys come from round and overall pick numbers, so each must be unique within a list.
 */
package com.selterex.app.compose.screen.draft

import kotlinx.collections.immutable.ImmutableList
import toolbar.ToolbarState

/**
 * The draft list's states of this generation, as DraftViewModel builds them: the round headers and picks of the
 * list (keyed for the lazy list), the clock of the pick on the clock with the last and the next pick, and the
 * screen's state (where to scroll, and whether at once).
 */
sealed interface DraftItem {
    /**
     * Used as the lazy list item key, so it must be unique across headers and picks.
     */
    val key: String
}

/** A round's header: its number, and its start (date and time) while it has not started. */
data class RoundHeaderState(val round: Int, val date: String?) : DraftItem {
    /**
     * The prefixes keep a header and a pick with the same number apart: "round-3" against
     * "pick-3".
     */
    override val key: String get() = "round-$round"
}

/** A drafted player's details, shown under a pick that is made. */
data class PickDetails(
    val name: String,
    val position: String?,
    val school: String?,
    val headshotUrl: String?,
    val height: String?,
    val weight: String?,
    val hometown: String?,
    val year: String?,
)

/** A pick: the team (and the team it came from), its numbers, the clock, and the player once made. */
data class PickState(
    val teamId: Int,
    val logo: String?,
    val headshotUrl: String?,
    val fromTeamLogo: String?,
    val round: Int,
    val roundPick: Int,
    val overallPick: Int,
    val aroundTheClock: Boolean,
    val countdown: Int?,
    val details: PickDetails?,
) : DraftItem {
    /**
     * Keyed by the overall number, so round 3, pick 5, overall 69 becomes "pick-69".
     */
    override val key: String get() = "pick-$overallPick"

    /** The pick's place in the whole draft: what a tap on it hands on. */
    val pickIndex: Int get() = overallPick
}

/** The pick on the clock, with the pick made before it in its round and the one up next. */
data class ClockState(val pick: PickState, val lastPick: PickState?, val nextUp: PickState?)

/**
 * scrollTo is an index into items, clamped by the list; scrollImmediately chooses a jump over an
 * animated scroll.
 */
data class DraftListState(
    val items: ImmutableList<DraftItem>,
    val uiState: ToolbarState,
    val clockState: ClockState?,
    val scrollTo: Int,
    val scrollImmediately: Boolean,
)
