/*
 * Function object that calls BottomSheetSelector with the captured state and onSelection under the
 * given composer, passing the stored changed flags with their lowest bit set.
 */
package com.selterex.app.compose.component

import androidx.compose.runtime.j_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class BottomSheetSelectorUpdateLambda(
    private val state: BottomSheetSelectorState,
    private val onSelection: (Int) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (j_2, Int) -> Unit {

    override fun invoke(
        composer: j_2,
        p1: Int
    ) {
        BottomSheetSelector(
            state,
            onSelection,
            composer,
            w_2.X(changed or 1)
        )
    }
}
