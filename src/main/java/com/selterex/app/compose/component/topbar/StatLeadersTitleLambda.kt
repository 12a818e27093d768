/*
 * Supplies the title slot of the stat leaders top bar as a segmented button. It aligns a modifier
 * inside the box scope, wraps it with two a_2 calls, then passes it with the state's segment
 * options and selected segment to SegmentedButton.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.component.segmentedbutton.SegmentedButtonKt
import kotlin.jvm.functions.Function3
import screenstate.StatLeadersState

internal class StatLeadersTitleLambda(val statLeadersState: StatLeadersState) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The scope's change state is not known yet, so ask the composer.
        if ((changed and 14) == 0) {
            // Sets 4 if the composer reports that boxScope changed, otherwise 2, so the skip test
            // below works on a known value.
            dirty = dirty or if (composer.changed(boxScope)) 4 else 2
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Built inside with(boxScope) because align is only available as a BoxScope member.
            val aligned = with(boxScope) {
                Modifier.align(retrofit2.c_2.k)
            }
            // The aligned modifier is the innermost input, so a_2.g is applied to it first and
            // a_2.k to that result, with 8.0f among the arguments.
            val modifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.a_2.g(aligned, 0.0f, 1, 1),
                8.0f,
                0.0f,
                2,
            )
            // segmentOptions and selectedSegment are read fresh on each invoke, and the literal
            // true is passed on every call.
            SegmentedButtonKt.SegmentedButton(
                modifier,
                statLeadersState.segmentOptions,
                statLeadersState.selectedSegment,
                true,
                null,
                composer,
                3072,
                16,
            )
        }
    }
}
