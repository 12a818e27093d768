/*
 * Draws the Filled.ArrowBack icon: it is built once into c_2.v, then reused, and passed to
 * TopBarIcon with the description Back. Unlike the other icon lambdas, it passes no modifier.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.h1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.k_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TopBarIconLambda2 private constructor() : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // This is the same gate as the other icons: bit 1 set, bits 0 and 3 clear, and
        // composer.C() true.
        if ((changed and 11) == 2 && (composer as o_2).C()) {
            (composer as o_2).V()
        } else {
            var arrowBackIcon = com.google.android.material.internal.c_2.v
            // The icon is built once and cached
            if (arrowBackIcon == null) {
                val builder = e_2("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fill = m0_2(q_2.b)
                val path = h1_2(0)
                path.h(20.0f, 11.0f)
                val horizontalNode = k_2(7.83f)
                // nodes is path.a itself, so k_2 objects added here land in order between the
                // surrounding path calls.
                val nodes = path.a
                nodes.add(horizontalNode)
                path.g(5.59f, -5.59f)
                path.f(12.0f, 4.0f)
                path.g(-8.0f, 8.0f)
                path.g(8.0f, 8.0f)
                path.g(1.41f, -1.41f)
                path.f(7.83f, 13.0f)
                // This second k_2 goes after the f(7.83, 13) call and before l(-2), keeping the
                // list order the shape depends on.
                nodes.add(k_2(20.0f))
                path.l(-2.0f)
                path.b()
                e_2.c(builder, nodes, fill)
                arrowBackIcon = builder.d()
                com.google.android.material.internal.c_2.v = arrowBackIcon
            }
            // This call passes a null modifier with 384 and 1, where the Menu, Tune and Share
            // icons pass a modifier with 390 and 0.
            TopBarIcon(null, arrowBackIcon, "Back", composer, 384, 1)
        }
    }
    companion object {
        val instance = TopBarIconLambda2()
    }
}
