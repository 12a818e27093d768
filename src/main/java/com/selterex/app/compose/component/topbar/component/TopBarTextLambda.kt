/*
 * Captures TopBarText's modifier, text, line limit and flags, and repeats that call for whichever
 * composer it is invoked with.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

class TopBarTextLambda(
    private val modifier: n_2,
    private val text: String,
    private val maxLines: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Bit 0 is forced on in changedFlags, so 2 becomes 3, before w_2.X, and defaultFlags is
        // passed as stored.
        TopBarText(modifier, text, maxLines, composer, w_2.X(changedFlags or 1), defaultFlags)
    }
}
