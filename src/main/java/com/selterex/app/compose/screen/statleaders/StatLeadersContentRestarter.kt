/*
 * Captures the arguments of one state-based StatLeadersScreen call and, when invoked with a
 * Composer, calls StatLeadersScreen again with the same state and callbacks.
 */
package com.selterex.app.compose.screen.statleaders

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import com.selterex.app.compose.screen.statleaders.StatLeadersState.Item

private class StatLeadersContentRestarter(
    private val state: StatLeadersState,
    private val onRowTap: (teamId: Int, type: Item.Type) -> Unit,
    private val onViewMoreTap: (sectionIndex: Int, filterIndex: Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        p2: Int,
    ) {
        // The second Int argument is ignored. The stored changed value gets its lowest bit set
        // (changed or 1) and goes through updateChangedFlags before being passed on.
        StatLeadersScreen(
            state = state,
            onRowTap = onRowTap,
            onViewMoreTap = onViewMoreTap,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
        )
    }
}
