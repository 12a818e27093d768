/*
 * Runs one of four composable bodies chosen by kind. Kind 0 draws a label in white with enter and
 * exit transitions, kind 1 passes a possibly null label to TopBarTitle, kind 2 shows
 * BottomSheetContent, and any other kind forwards its four arguments to x0.m_2. ScheduleScreens
 * wraps kind 0 in composableLambda, and HeaderLambda kind 0 uses that as its animated title
 * content.
 */
package app.compose

import android.content.Context
import app.theme.Colors
import app.ui.sheet.BottomSheetContent
import app.ui.topbar.TopBarTitle
import p3.k

class ContentLambda(@JvmField val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {

        when (kind) {

            0 -> {
                // Animated top bar title text
                val scope = p1 as v.k
                val label = p2 as String
                val composer = p3 as i1.r_2
                val changed = p4 as Int

                val modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier, 1.0f)
                val enter = androidx.compose.animation.c_2.b(w.c_2.q(500, 0, null, 6), 2)
                val exit = androidx.compose.animation.c_2.c(w.c_2.q(500, 0, null, 6), 2)
                val animatedModifier = scope.a.a(modifier, enter, exit)
                val fontWeight = i3.j_2.d
                val lineHeight = jg.t1_2.S(18)
                // The caller's second parameter slot (bits 4 to 6) moves into bits 1 to 3 for the
                // text call. For example, changed = 32 gives 32 shr 3 = 4, and 4 and 0xe = 4.
                f1.f3_2.b(
                    label, animatedModifier, Colors.colorWhite, jg.t1_2.S(18), null, fontWeight, null, 0L, null,
                    k(3), lineHeight, 0, false, 2, 0, null,
                    composer, (changed shr 3 and 0xe) or 0x186180, 24624, 242600
                )
            }

            1 -> {
                // Animated top bar title from a nullable label
                val scope = p1 as v.k
                // A null label becomes an empty string before it reaches TopBarTitle.
                val label = p2 as String?
                val composer = p3 as i1.r_2

                val enter = androidx.compose.animation.c_2.b(w.c_2.q(500, 0, null, 6), 2)
                val exit = androidx.compose.animation.c_2.c(w.c_2.q(500, 0, null, 6), 2)
                TopBarTitle(scope.a.a(androidx.compose.ui.Modifier, enter, exit), label ?: "", 0, composer, 0, 4)
            }

            2 -> {
                // Bottom sheet destination content
                val composer = p3 as i1.r_2

                BottomSheetContent(null, composer, 0)
            }

            else -> {
                // Only this branch returns something other than Unit. Each argument is cast, so an
                // argument of another type throws ClassCastException.
                return x0.m_2(p1 as kotlin.coroutines.CoroutineContext, p2 as Context, p3 as x0.o_2, p4 as l3.b_2)
            }
        }

        return Unit
    }
}
