/*
 * Supplies the title slot of the schedule top bar. Inside the box scope it builds an aligned
 * modifier, then hands that modifier, the captured text, ScheduleTopBarTransitionSpec and the
 * shared scheduleTitleContent lambda to d_2.b under the label "ScheduleTopBar".
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.animation.d_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.e_2
import kotlin.jvm.functions.Function3

internal class ScheduleTopBarTitleLambda(val text: e_2) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts as the caller's changed flags and may gain a bit for boxScope before the
        // skip test reads it.
        var dirty = changed
        // The scope's change state is not known yet, so ask the composer.
        if ((changed and 14) == 0) {
            // Sets 4 if the composer reports that boxScope changed since the last composition,
            // otherwise 2, so the test below always sees one of the two.
            dirty = dirty or if (composer.changed(boxScope)) 4 else 2
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Built inside with(boxScope) because align on Modifier is only reachable as a member
            // of BoxScope.
            val modifier = with(boxScope) {
                t0_2.q(t0_2.e(Modifier, 1.0f)).align(retrofit2.c_2.k)
            }
            d_2.b(
                text,
                modifier,
                ScheduleTopBarTransitionSpec,
                null,
                "ScheduleTopBar",
                null,
                TopBarComposableLambdas.scheduleTitleContent,
                composer,
                1597824,
                40,
            )
        }
    }
}
