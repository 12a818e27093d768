/*
 * Replays a FadeEdge call from its captured scope, modifier, scroll state and side whenever it is
 * invoked with a composer.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.z0_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2

class FadeEdge2(private val scope: o_2, private val modifier: n_2, private val horizontalScrollState: z0_2, private val leftSide: Boolean, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Any?>(2), ad.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // If the first argument is not a j_2, the cast throws. The changed value passed to invoke
        // plays no part, because the flags come from the captured fields.
        FadeEdge(scope,modifier,horizontalScrollState,leftSide,composer as j_2, w_2.X(changedFlags or 1),defaultFlags)
        return Unit
    }
}
