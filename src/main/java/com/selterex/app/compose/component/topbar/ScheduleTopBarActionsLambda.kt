/*
 * Supplies the actions slot of the schedule top bar as a composable function object. When invoked
 * in a row scope, it draws the schedule state's actions and then its action text, unless the skip
 * test lets the composer jump past the group.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.topbar.component.TopBarComponentsKt
import kotlin.jvm.functions.Function3
import screenstate.ScheduleState

internal class ScheduleTopBarActionsLambda(
    private val scheduleState: ScheduleState,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and recomposition may be skipped.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Actions are read from scheduleState on each invoke, so every recomposition shows
            // what the captured state holds at that moment.
            TopBarComponentsKt.TopBarActions(
                0,
                2,
                composer,
                null,
                scheduleState.actions,
            )
            // Emitted after TopBarActions, so in the row the text follows the actions.
            TopBarComponentsKt.TopBarText(scheduleState.actionText, composer, 0)
        }
    }
}
