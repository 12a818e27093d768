/*
 * Draws the probable-pitchers header as three TableHeaderCell calls inside one box, fed by the
 * leading, middle and trailing values of a SubHeaderItem. Compose calls invoke as the box's
 * content lambda with the BoxScope, the composer and change flags, and the body either skips the
 * group or emits all three cells in that order.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.component.table.TableHeaderCell

internal class MatchupProbablePitchersHeaderContent(
    private val state: SubHeaderItem,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        var effectiveChanged = changed
        if ((changed and 0x0E) == 0) {
            // When the caller left the scope bits (mask 0x0E) empty, composer.changed(scope) fills
            // them in: 0x04 if the scope differs from the last pass, 0x02 if it matches.
            effectiveChanged = effectiveChanged or if (composer.changed(scope)) 0x04 else 0x02
        }
        // Skip when nothing relevant changed and the composer allows skipping
        if ((effectiveChanged and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TableHeaderCell(
                with(scope) {
                    // The leading and trailing cells run Modifier through a_2.m, with 10f in the
                    // first and the third float slot respectively, before aligning; the middle
                    // cell only aligns.
                    androidx.compose.foundation.layout.a_2.m(Modifier, 10f, 0f, 0f, 0f, 14).align(retrofit2.c_2.j)
                },
                state.leading,
                5,
                null,
                composer,
                0,
                8,
            )
            TableHeaderCell(
                with(scope) {
                    Modifier.align(retrofit2.c_2.k)
                },
                state.middle,
                3,
                null,
                composer,
                0,
                8,
            )
            TableHeaderCell(
                with(scope) {
                    androidx.compose.foundation.layout.a_2.m(Modifier, 0f, 0f, 10f, 0f, 11).align(retrofit2.c_2.l)
                },
                state.trailing,
                6,
                null,
                composer,
                0,
                8,
            )
        }
    }
}
