/*
 * Function object that calls OptionRow with the captured modifier, option and selected flag under
 * the given composer, passing the stored changed flags with their lowest bit set; the Int argument
 * is ignored.
 */
package com.selterex.app.compose.component

import androidx.compose.runtime.j_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class OptionRowUpdateLambda(
    private val modifier: androidx.compose.ui.n_2,
    private val option: BottomSheetSelectorState.Option,
    private val selected: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), (j_2, Int) -> Unit {

    override fun invoke(
        composer: j_2,
        p1: Int
    ) {
        OptionRow(
            modifier,
            option,
            selected,
            composer,
            w_2.X(changed or 1)
        )
    }
}
