/*
 * Holds a HorizontalFadedEdges call's modifier, scroll state and content lambda so that invoking
 * it with a composer repeats that call.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.z0_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2

class HorizontalFadedEdges2(private val modifier: n_2, private val horizontalScrollState: z0_2, private val content: ad.e_2, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Any?>(2), ad.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The second invoke argument is unused. changedFlags has bit 1 forced on before w_2.X, and
        // defaultFlags is passed unchanged.
        HorizontalFadedEdges(
            modifier, horizontalScrollState, content, composer as j_2,
            w_2.X(changedFlags or 1), defaultFlags
        )
        return Unit
    }
}
