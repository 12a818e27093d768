/*
 * Draws the table divider that separates roster rows, as one three-argument item lambda whose
 * single shared instance sits in the companion field.
 */
package com.selterex.app.compose.screen.team.roster

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableComponents
import kotlin.jvm.internal.Lambda

// Divider item placed between the rows of TeamRosterTab.
internal class ComposableSingletonsTeamRosterTabLambda1 : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, intValue: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer reports
        // skipping; for example 18 masks to 16, while 17 masks to 17 and draws.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TableComponents.Divider(composer, 0)
        }
    }

    companion object {
        @JvmField
        val instance = ComposableSingletonsTeamRosterTabLambda1()
    }
}
