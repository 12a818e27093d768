/*
 * A click callback bound to one option. Invoking it reports that option's fixed index to
 * onItemSelection.
 */
package com.selterex.app.compose.component.segmentedbutton

import kotlin.jvm.internal.Lambda

internal class SegmentedButtonSelectAction(
    private val index: Int,
    private val onItemSelection: (Int) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onItemSelection(index)
    }
}
