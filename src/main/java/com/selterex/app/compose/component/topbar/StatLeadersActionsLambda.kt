/*
 * Supplies the actions slot of the stat leaders top bar. It draws the state's actions and, only
 * when showActionText is true, the action text after them, unless the skip test lets the composer
 * jump past the group.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.topbar.component.TopBarComponentsKt
import kotlin.jvm.functions.Function3
import screenstate.StatLeadersState

internal class StatLeadersActionsLambda(
    private val statLeadersState: StatLeadersState,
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
            TopBarComponentsKt.TopBarActions(
                0,
                2,
                composer,
                null,
                statLeadersState.actions,
            )
            // When showActionText is false, the row holds the actions alone, because the text is
            // not composed at all.
            if (statLeadersState.showActionText) {
                TopBarComponentsKt.TopBarText(statLeadersState.actionText, composer, 0)
            }
        }
    }
}
