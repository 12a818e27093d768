/*
 * Extension helpers over standings types: a flag counts as set only when its indicator equals 1,
 * and sections pick headers and match teams.
 */
@file:JvmName("StandingsResponseKt")

package com.selterex.domain.response

import com.selterex.domain.model.team.Team

val StandingsRow.highlight: Boolean
    get() = highlightIndicator == 1

val StandingsSection.useForTeam: Boolean
    get() = teamPageIndicator == 1

/**
 * An empty or null section header list falls back to the tab's headers.
 */
fun StandingsSection.headers(tab: StandingsTab): List<String>? =
    sectionHeaders?.takeIf { it.isNotEmpty() } ?: tab.headers

fun StandingsSection.useForTeam(team: Team): Boolean {
    if (!useForTeam) return false

    // A conference match is enough; otherwise only a non-null matching division qualifies, so a
    // team with neither id never matches.
    return if (team.conferenceId != null && conferenceId == team.conferenceId) {
        true
    } else {
        team.divisionId != null && divisionId == team.divisionId
    }
}
