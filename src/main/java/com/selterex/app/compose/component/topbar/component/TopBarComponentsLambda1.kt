/*
 * Content for an animated-content scope: it builds matching enter and exit values, applies them to
 * the base modifier through g_2.a and shows the given text with TopBarText. One shared instance is
 * exposed through the companion.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.animation.core.d0_2
import androidx.compose.animation.f_2
import androidx.compose.animation.r_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.k_2
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class TopBarComponentsLambda1 private constructor() : Lambda<Unit>(4), Function4<f_2, String?, j_2, Int, Unit> {
    override fun invoke(animatedContentScope: f_2, text: String?, composer: j_2, changed: Int) {
        val modifier = k_2.c
        // Enter and exit use the same d0_2.y(500, 0, null, 6) arguments, so both directions are
        // built alike.
        val enter = r_2.e(d0_2.y(500, 0, null, 6), 2)
        val exit = r_2.f(d0_2.y(500, 0, null, 6), 2)

        // The scope must be a g_2, or this cast throws ClassCastException.
        val animatedModifier = (animatedContentScope as androidx.compose.animation.g_2).a(modifier, enter, exit, "animateEnterExit")

        // A null text is shown as an empty string.
        TopBarText(animatedModifier, text ?: "", 0, composer, 0, 4)
    }
    companion object {
        val instance = TopBarComponentsLambda1()
    }
}
