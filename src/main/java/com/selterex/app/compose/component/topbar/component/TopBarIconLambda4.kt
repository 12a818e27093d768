/*
 * Draws the Filled.Share icon. One path group, started at (18, 16.08) and ended by b(), is built
 * on first use, saved to f_2.c and reused later. TopBarIcon gets it with a modifier from t0_2.l
 * with 19 and the description Share. The change check and the composer.V() branch match the other
 * icon lambdas.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.k_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TopBarIconLambda4 private constructor() : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 11) == 2 && (composer as o_2).C()) {
            (composer as o_2).V()
        } else {
            // The value 19 here compares with 26 for Menu and 22 for Tune, while the back arrow
            // gets no modifier.
            val modifier = t0_2.l(k_2.c, 19)
            // The cache is the static field f_2.c, and a non-null value there skips the whole
            // build.
            var shareIcon = kotlin.jvm.internal.f_2.c
            // The icon is built once and cached
            if (shareIcon == null) {
                val builder = e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fill = m0_2(q_2.b)
                val path = h1_2(0)
                // The coordinates below are two-decimal values, unlike the whole numbers in the
                // Menu and Tune paths, and they use d, j, c and g calls besides f.
                path.h(18.0f, 16.08f)
                path.d(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
                path.f(8.91f, 12.7f)
                path.d(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                path.j(-0.04f, -0.47f, -0.09f, -0.7f)
                path.g(7.05f, -4.11f)
                path.d(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                path.d(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                path.j(-1.34f, -3.0f, -3.0f, -3.0f)
                path.j(-3.0f, 1.34f, -3.0f, 3.0f)
                path.d(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                path.f(8.04f, 9.81f)
                path.c(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
                path.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                path.j(1.34f, 3.0f, 3.0f, 3.0f)
                path.d(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
                path.g(7.12f, 4.16f)
                path.d(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                path.d(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                path.d(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f)
                path.j(-1.31f, -2.92f, -2.92f, -2.92f)
                // This is the only b() in this path, so everything before it forms one group.
                path.b()
                e_2.c(builder, path.a, fill)
                shareIcon = builder.d()
                kotlin.jvm.internal.f_2.c = shareIcon
            }
            // These are the same 390 and 0 that Menu and Tune pass.
            TopBarIcon(modifier, shareIcon, "Share", composer, 390, 0)
        }
    }
    companion object {
        val instance = TopBarIconLambda4()
    }
}
