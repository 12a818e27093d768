/*
 * Holds a row scope, team row state, home team flag and changed flags, and each invoke calls
 * TeamScheduleTeamRow again inside that same row scope with the composer it is given.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

/**
 * Restarts [TeamScheduleComposables.TeamScheduleTeamRow] within the captured row scope.
 */
internal class TeamScheduleTeamRowLambda2(
    private val rowScope: r0_2,
    private val state: TeamScheduleTeamRowState,
    private val isHomeTeam: Boolean,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(p1: j_2, p2: Int) {
        // The flags are ORed with 1 before w_2.X, so 0x06 becomes 0x07, and the other captured
        // values pass through untouched.
        TeamScheduleComposables.TeamScheduleTeamRow(rowScope = rowScope, state = state, isHomeTeam = isHomeTeam, composer = p1, changed = w_2.X(changed or 1))
    }
}
