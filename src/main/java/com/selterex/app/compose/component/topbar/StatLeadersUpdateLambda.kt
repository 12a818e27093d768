/*
 * Calls TopBars.StatLeadersTopBar again with the drawer state, stat leaders state and changed
 * flags captured at construction, so that top bar can be run later with the same inputs.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2
import screenstate.StatLeadersState

internal class StatLeadersUpdateLambda(
    private val drawerState: DrawerState,
    private val statLeadersState: StatLeadersState,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is ignored; the forwarded flags are the captured changed value with bit 1 set, passed
     * through w_2.X.
     */
    override fun invoke(
        composer: Composer,
        p2: Int,
    ) {
        // Restarts the top bar with the captured arguments.
        TopBars.StatLeadersTopBar(drawerState, statLeadersState, composer, w_2.X(changed or 1))
    }
}
