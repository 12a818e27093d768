/*
 * Draws one probable-pitchers row inside a box: a TableRowCell for the leading value, a TableCell
 * for the middle value aligned through the box scope, then a TableRowCell for the trailing value.
 * It runs as the box's content lambda and skips the whole group when the flags and the composer
 * allow it.
 */
package com.selterex.app.compose.screen.game.matchup

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.component.table.TableCell
import com.selterex.app.compose.component.table.TableRowCell

internal class MatchupProbablePitchersRowContent(
    private val state: LeaderItem,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        var effectiveChanged = changed
        if ((changed and 0x0E) == 0) {
            effectiveChanged = effectiveChanged or if (composer.changed(scope)) 0x04 else 0x02
        }
        // Skip when nothing relevant changed and the composer allows skipping
        if ((effectiveChanged and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both TableRowCell calls receive the scope itself, so its change bits
            // (effectiveChanged and 0x0E) are forwarded, ORed with 0x30; the leading call passes
            // true and the trailing call false.
            TableRowCell(
                scope,
                true,
                state.leading,
                composer,
                0x30 or (effectiveChanged and 0x0E),
            )
            TableCell(
                with(scope) {
                    Modifier.align(retrofit2.c_2.k)
                },
                state.middle,
                0,
                null,
                0L,
                composer,
                0,
                28,
            )
            TableRowCell(
                scope,
                false,
                state.trailing,
                composer,
                0x30 or (effectiveChanged and 0x0E),
            )
        }
    }
}
