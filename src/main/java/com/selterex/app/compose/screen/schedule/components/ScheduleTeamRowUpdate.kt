/*
 * Reruns ScheduleTeamRow with a saved row state, passing the composer supplied when this function
 * is invoked.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import com.selterex.app.compose.screen.schedule.ScheduleTeamRowState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleTeamRowUpdate(
    private val state: ScheduleTeamRowState,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on the saved value, so 14 becomes 15.
        ScheduleTeamRow(state, composer, w_2.X(changed or 1))
    }
}
