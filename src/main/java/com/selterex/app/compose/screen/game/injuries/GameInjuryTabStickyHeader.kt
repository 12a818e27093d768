/*
 * Renders a header row as a sticky header of the injury list by drawing a TableHeaderBox whose
 * content is a GameInjuryTabHeaderCell for the same row.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableComponents
import kotlin.jvm.internal.e_2

internal class GameInjuryTabStickyHeader(
    @JvmField
    var item: HeaderRow) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cell is built from item on each draw, so the label shown matches this header's
            // row.
            TableComponents.TableHeaderBox(null,
                    e_2.j(composer, -2130782636, GameInjuryTabHeaderCell(item)), composer,
                    48, 1)
        }
    }
}
