/*
 * Captures every argument of a FadeEdge call so the call can be made again later with only a
 * composer supplied as the first argument.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.z0_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2

class FadeEdge1(private val scope: o_2, private val modifier: n_2, private val horizontalScrollState: z0_2, private val leftSide: Boolean, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Any?>(2), ad.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The second invoke argument is never read. Bit 1 is always ORed into the stored
        // changedFlags before w_2.X, and defaultFlags passes through as stored.
        FadeEdge(scope, modifier, horizontalScrollState, leftSide, composer as j_2, w_2.X(changedFlags or 1), defaultFlags)
        return Unit
    }
}
