/*
 * Draws the Filled.Tune icon for the schedule filter. The vector is built on first use from six
 * path groups, kept in IconCache.tuneIcon and reused afterwards. The modifier comes from g_2.h
 * with 90.0f and t0_2.l with 22, and TopBarIcon receives it with the description Filter Schedule.
 * When the change bits pass the check and composer.C() returns true, composer.V() runs and nothing
 * is built.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.draw.g_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.k_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import icons.IconCache

class TopBarIconLambda3 private constructor() : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 11) == 2 && (composer as o_2).C()) {
            composer.V()
        } else {
            // g_2.h is applied first, then t0_2.l wraps the result.
            val modifier = t0_2.l(g_2.h(k_2.c, 90.0f), 22)
            var tuneIcon = IconCache.tuneIcon
            // The icon is built once and cached
            if (tuneIcon == null) {
                val builder = e_2("Filled.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fill = m0_2(q_2.b)
                val path = h1_2(0)
                // Each of the six groups ends with b(), and they start at (3, 17), (3, 5), (13,
                // 21), (7, 9), (21, 13) and (15, 9).
                path.h(3.0f, 17.0f)
                path.l(2.0f)
                path.e(6.0f)
                path.l(-2.0f)
                path.f(3.0f, 17.0f)
                path.b()
                path.h(3.0f, 5.0f)
                path.l(2.0f)
                path.e(10.0f)
                path.f(13.0f, 5.0f)
                path.f(3.0f, 5.0f)
                path.b()
                path.h(13.0f, 21.0f)
                path.l(-2.0f)
                path.e(8.0f)
                path.l(-2.0f)
                path.e(-8.0f)
                path.l(-2.0f)
                path.e(-2.0f)
                path.l(6.0f)
                path.e(2.0f)
                path.b()
                path.h(7.0f, 9.0f)
                path.l(2.0f)
                path.f(3.0f, 11.0f)
                path.l(2.0f)
                path.e(4.0f)
                path.l(2.0f)
                path.e(2.0f)
                path.f(9.0f, 9.0f)
                path.f(7.0f, 9.0f)
                path.b()
                path.h(21.0f, 13.0f)
                path.l(-2.0f)
                path.f(11.0f, 11.0f)
                path.l(2.0f)
                path.e(10.0f)
                path.b()
                path.h(15.0f, 9.0f)
                path.e(2.0f)
                path.f(17.0f, 7.0f)
                path.e(4.0f)
                path.f(21.0f, 5.0f)
                path.e(-4.0f)
                path.f(17.0f, 3.0f)
                path.e(-2.0f)
                path.l(6.0f)
                path.b()
                // All six groups sit in the single list path.a, so e_2.c gets them together with
                // one fill.
                e_2.c(builder, path.a, fill)
                tuneIcon = builder.d()
                IconCache.tuneIcon = tuneIcon
            }
            // These are the same 390 and 0 that the Menu icon passes.
            TopBarIcon(modifier, tuneIcon, "Filter Schedule", composer, 390, 0)
        }
    }
    companion object {
        val instance = TopBarIconLambda3()
    }
}
