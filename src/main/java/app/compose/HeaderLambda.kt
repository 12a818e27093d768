/*
 * Draws a header for label in one of three ways, chosen by kind. Kind 0 animates label inside the
 * center box scope, using a remembered transition spec and ScheduleScreens.composableLambda as
 * content; FilterScreen uses this for its title. Kind 1 shows SettingsContent for label, and any
 * other kind passes label to v.e0_2.h. In every branch composer.R() runs instead of the body when
 * composer.O returns false, and every branch returns Unit.
 */
package app.compose

import app.settings3.SettingsContent

class HeaderLambda(
    @JvmField val label: String,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        when (kind) {

            0 -> {
                // Animated title inside the top bar's center box
                val scope = p1 as e0.s_2
                val composer = p2 as i1.r_2
                var changed = p3 as Int
                // The scope slot is filled here only when the caller left bits 1 and 2 empty: it
                // gets 4 if composer.f(scope) is true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                // 0x13 keeps bits 0, 1 and 4. The second argument is false only for the pattern
                // 18, where bit 0 is clear and bits 1 and 4 are both set.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = scope.a(
                        androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier, 1.0f)),
                        u1.c_2.w
                    )
                    var remembered = composer.L()
                    // The transition spec is built once by a0.e_2(4) and stored through j0. Later
                    // passes read the same object back from composer.L().
                    if (remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = a0.e_2(4)
                        composer.j0(remembered)
                    }
                    val transitionSpec = remembered as Function1<Any?, Any?>
                    androidx.compose.animation.a.a(
                        label, modifier, transitionSpec, null, "ScheduleTopBar", null,
                        ScheduleScreens.composableLambda, composer, 1597824, 40
                    )
                } else {
                    composer.R()
                }
                return Unit
            }

            1 -> {
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                // Only bits 0 and 4 are tested here: the second argument is false when bit 0 is
                // clear and bit 4 is set.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    SettingsContent(0, 1, composer, label, null)
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> {
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    v.e0_2.h(null, label, 0, null, composer, 0, 13)
                    composer.Y(1623869570)
                    composer.q(false)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
