/*
 * Returns a Boolean for one edge: on the left side, true when horizontalScrollState.h() is 0; on
 * the right side, true when h() equals g().
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.z0_2
import androidx.compose.foundation.*

import kotlin.jvm.internal.Lambda

class FadeEdgeHide(private val leftSide: Boolean, private val horizontalScrollState: z0_2) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return if (leftSide) {
            horizontalScrollState.h() == 0
        } else {
            // Only exact equality counts, so any other value of h() gives false.
            horizontalScrollState.h() == horizontalScrollState.g()
        }

    }
}
