/*
 * Fills the lazy list in a fixed order: the header from BottomSheetStickyHeader through t.a, then
 * topSpacer, then one OptionItemContent per option, then bottomSpacer.
 */
package com.selterex.app.compose.component

import androidx.compose.foundation.lazy.t
import kotlin.jvm.internal.Lambda

internal class OptionListBuilder(
    private val state: BottomSheetSelectorState,
    private val onSelection: (Int) -> Unit,
    private val dirty: Int
) : Lambda<Unit>(1), (t) -> Unit {

    override fun invoke(
        scope: t
    ) {
        // Each lambda goes through e_2.k with its own fixed key before it is handed to the scope.
        t.a(
            scope,
            null,
            kotlin.jvm.internal.e_2.k(
                1474817637,
                BottomSheetStickyHeader(state),
                true
            ),
            3
        )
        t.b(
            scope,
            null,
            null,
            ComposableSingletonsBottomSheetSelector.topSpacer,
            3
        )
        // withIndex keeps list order, so each item captures the index that OptionClickLambda later
        // reports; with no options, only the header and the two spacers are added.
        for ((index, option) in state.options.withIndex()) {
            t.b(
                scope,
                null,
                null,
                kotlin.jvm.internal.e_2.k(
                    914854180,
                    OptionItemContent(
                        onSelection,
                        index,
                        dirty,
                        option,
                        state
                    ),
                    true
                ),
                3
            )
        }
        t.b(
            scope,
            null,
            null,
            ComposableSingletonsBottomSheetSelector.bottomSpacer,
            3
        )
    }
}
