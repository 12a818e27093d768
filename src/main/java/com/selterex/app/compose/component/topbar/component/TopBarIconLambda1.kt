/*
 * Draws the top-bar menu icon. On first use it builds a 24 by 24 vector named Filled.Menu from a
 * filled path, stores it in SettingsUtils.menuIcon and afterwards reuses that stored value. The
 * icon goes to TopBarIcon with a sized modifier and the description Menu, unless the change check
 * leads to composer.V().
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
import settings.SettingsUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TopBarIconLambda1 private constructor() : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // 11 keeps bits 0, 1 and 3, and only bit 1 may be set among them, so changed 2 passes
        // while 3 or 10 do not.
        if ((changed and 11) == 2 && (composer as o_2).C()) {
            composer.V()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.g(t0_2.l(k_2.c, 26), 0.0f, 1, 1)
            var menuIcon = SettingsUtils.menuIcon
            // The icon is built once and cached
            if (menuIcon == null) {
                val builder = e_2("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val fill = m0_2(q_2.b)
                val path = h1_2(0)
                // Three groups of calls follow, each closed by b(), starting at y = 18, 13 and 6.
                path.h(3.0f, 18.0f)
                path.e(18.0f)
                path.l(-2.0f)
                path.f(3.0f, 16.0f)
                path.l(2.0f)
                path.b()
                path.h(3.0f, 13.0f)
                path.e(18.0f)
                path.l(-2.0f)
                path.f(3.0f, 11.0f)
                path.l(2.0f)
                path.b()
                path.h(3.0f, 6.0f)
                path.l(2.0f)
                path.e(18.0f)
                path.f(21.0f, 6.0f)
                path.f(3.0f, 6.0f)
                path.b()
                // e_2.c receives path.a, the list that the calls above filled, together with the
                // fill.
                e_2.c(builder, path.a, fill)
                menuIcon = builder.d()
                SettingsUtils.menuIcon = menuIcon
            }
            TopBarIcon(modifier, menuIcon, "Menu", composer, 390, 0)
        }
    }
    companion object {
        /**
         * The private constructor plus this instance means every caller shares one object.
         */
        val instance = TopBarIconLambda1()
    }
}
