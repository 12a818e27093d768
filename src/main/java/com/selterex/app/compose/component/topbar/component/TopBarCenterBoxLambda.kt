/*
 * Captures the navigation icon, the action list, the center content and both flag words, then
 * repeats TopBarCenterBox with them on each invoke, passing defaultFlags through unchanged.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

class TopBarCenterBoxLambda(
    private val navigationIcon: Function2<j_2, Int, Unit>,
    private val actions: List<Function3<r0_2, j_2, Int, Unit>>,
    private val content: Function3<r0_2, j_2, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Only changedFlags is altered, by setting bit 0 (6 becomes 7) before w_2.X, and this
        // call's own changed value is not used.
        TopBarCenterBox(navigationIcon, actions, content, composer, w_2.X(changedFlags or 1), defaultFlags)
    }
}
