/*
 * Draws a header row's label as table header text; GameInjuryTabStickyHeader supplies it as the
 * content of its header box.
 */
package com.selterex.app.compose.screen.game.injuries

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.table.TableComponents

internal class GameInjuryTabHeaderCell(
    @JvmField
    var item: HeaderRow) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, flags: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only item.label varies here; every other argument is a fixed literal, so headers
            // differ only in their label.
            TableComponents.TableHeaderText(null, item.label, 0, null, composer, 0, 13)
        }
    }
}
