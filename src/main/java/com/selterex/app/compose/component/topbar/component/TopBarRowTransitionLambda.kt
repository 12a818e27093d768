/*
 * Exposes one shared instance whose invoke ignores the scope argument and returns d_2.h(s_2.a,
 * u.a), so every call is built from the same two inputs.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.animation.j_2
import androidx.compose.animation.s_2
import androidx.compose.animation.u
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Transition spec for AnimatedContent in TopBarRow
class TopBarRowTransitionLambda private constructor() : Lambda<Any>(1), Function1<j_2, Any> {
    override fun invoke(scope: j_2): Any {
        // The return type is Any, so callers get no static type for this value.
        return androidx.compose.animation.d_2.h(s_2.a, u.a)
    }

    companion object {
        val instance = TopBarRowTransitionLambda()
    }
}
