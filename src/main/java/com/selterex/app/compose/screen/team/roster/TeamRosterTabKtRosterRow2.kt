/*
 * Keeps the row entry, the headshot flag and the changed flags, so RosterRow can be called again
 * with the same arguments when its scope recomposes.
 */
package com.selterex.app.compose.screen.team.roster

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Recomposition restart lambda for RosterRow.
internal class TeamRosterTabKtRosterRow2(
    private val state: RosterEntry,
    private val showHeadshots: Boolean,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        // The lowest bit of changed is set before the call, so a stored value of 6 is passed on as
        // 7.
        RosterScreenKt.RosterRow(state, showHeadshots, composer, w_2.X(changed or 1))
    }

}
