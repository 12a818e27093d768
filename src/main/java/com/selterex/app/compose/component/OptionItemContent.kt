/*
 * Item body for one option. Unless composition is skipped, it clips a modifier to rounded corners,
 * makes it clickable and hands it to OptionRow. The row is marked selected when its index matches
 * the state's. The click handler is cached through the composer, so a new OptionClickLambda is
 * made only when needed.
 */
package com.selterex.app.compose.component

import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.k_2
import kotlin.jvm.internal.Lambda
import shape.RoundedShapes

internal class OptionItemContent(
    private val onSelection: (Int) -> Unit,
    private val index: Int,
    private val dirty: Int,
    private val option: BottomSheetSelectorState.Option,
    private val state: BottomSheetSelectorState
) : Lambda<Unit>(3), (d_2, j_2, Int) -> Unit {

    override fun invoke(
        scope: d_2,
        composer: j_2,
        changed: Int
    ) {
        // Nothing changed and the composer may skip this group
        if (changed and 81 == 16 && (composer as o_2).C()) {
            composer.V()
        } else {
            val clipped = androidx.compose.ui.draw.g_2.b(
                t0_2.e(k_2.c, 1.0f),
                RoundedShapes.roundedCorners(18)
            )
            val composerImpl = composer as o_2
            composerImpl.b0(511388516)
            // The checks are joined with or rather than ||, so both f calls run on every pass even
            // when the first reports a change.
            val invalid = composerImpl.f(onSelection) or composerImpl.f(index)
            var onClick = composerImpl.F()
            // The click handler is remembered until the callback or the index changes
            if (invalid || onClick == i_2.b) {
                onClick = OptionClickLambda(
                    index,
                    onSelection
                )
                composerImpl.n0(onClick)
            }
            composerImpl.u(false)
            @Suppress("UNCHECKED_CAST")
            val clickable = androidx.compose.foundation.g_2.i(clipped, onClick as () -> Unit)
            val rowModifier = androidx.compose.foundation.layout.a_2.k(clickable, 0.0f, 10f, 1)
            // With selectedIndex 2, only the third option is selected; an index of -1 or one past
            // the end selects none.
            val selected = index == state.selectedIndex
            OptionRow(
                rowModifier,
                option,
                selected,
                composerImpl,
                0
            )
        }
    }
}
