/*
 * Supplies one value, d_2.h applied to s_2.a and u.a, for any j_2 it receives.
 */
package com.selterex.app.compose.component.text

import androidx.compose.animation.d_2
import androidx.compose.animation.j_2
import androidx.compose.animation.s_2
import androidx.compose.animation.u
import kotlin.jvm.internal.Lambda

internal object FadeTextTransform : Lambda<Any>(1), (j_2) -> Any {
    /**
     * The transition argument is ignored, so every call is built from the same two inputs.
     */
    override fun invoke(transition: j_2): Any = d_2.h(s_2.a, u.a)
}
