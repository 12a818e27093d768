/*
 * Captures every TopBarRow argument, including the background value, the title animation switch
 * and the tap callback, and repeats the TopBarRow call with them on each invoke.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

class TopBarRowLambda(
    private val navigationIcon: Function2<j_2, Int, Unit>,
    private val title: String,
    private val actions: List<Function3<r0_2, j_2, Int, Unit>>,
    private val background: Long,
    private val animateTitleChanges: Boolean,
    private val onTitleTap: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Bit 0 of changedFlags is set before w_2.X, so 8 becomes 9; defaultFlags and the other
        // captures pass through unchanged, and this call's changed is ignored.
        TopBarRow(navigationIcon, title, actions, background, animateTitleChanges, onTitleTap, composer, w_2.X(changedFlags or 1), defaultFlags)
    }
}
