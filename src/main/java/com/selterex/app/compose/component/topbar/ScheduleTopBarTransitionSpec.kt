/*
 * A singleton function object that ignores its j_2 argument and returns a d_2.h result built from
 * s_2.a and u.a on every call; ScheduleTopBarTitleLambda passes it to d_2.b.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.animation.d_2
import androidx.compose.animation.j_2
import androidx.compose.animation.s_2
import androidx.compose.animation.u
import kotlin.jvm.functions.Function1

internal object ScheduleTopBarTransitionSpec : Function1<j_2, Any?> {
    override fun invoke(p1: j_2): Any? = d_2.h(s_2.a, u.a)
}
