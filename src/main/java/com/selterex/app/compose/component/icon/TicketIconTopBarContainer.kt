/*
 * Takes a layout scope, a composer and flags. It builds a TicketIconTopBarContent from the stored
 * URL, callback and dirtyFlags and passes it to x_2.a, along with one value derived from
 * ThemeLocals.LocalRippleTheme. It does this unless changed and 0x51 equals 16 and C() returns
 * true, in which case only V() runs. dirtyFlags passes to that content unchanged.
 */
package com.selterex.app.compose.component.icon

import functions.SuspendFunction3
import functions.ZeroArgFunction
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.x_2
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.jvm.internal.Lambda

internal class TicketIconTopBarContainer(
    private val ticketUrl: String,
    private val onTicketTap: ZeroArgFunction,
    private val dirtyFlags: Int
) : Lambda<Unit>(3), SuspendFunction3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = invoke(
        topBarScope = p1 as o_2,
        composer = p2 as j_2?,
        changed = (p3 as Number).toInt()
    )

    operator fun invoke(topBarScope: o_2, composer: j_2?, changed: Int) {
        // For example, 0x12 masks to 0x10 and leaves the choice to C(), while 0x11 masks to 0x11
        // and runs the body. The composer must be a non-null runtime o_2 here, or the cast throws.
        if (changed and 0x51 != 16 || !(composer as androidx.compose.runtime.o_2).C()) {
            // Provides the theme's ripple to the icon content.
            x_2.a(
                arrayOf<l1_2>(
                    androidx.compose.material.ripple.o_2.a.b(
                        (composer as androidx.compose.runtime.o_2).l(ThemeLocals.LocalRippleTheme)
                    )
                ),
                kotlin.jvm.internal.e_2.j(
                    composer,
                    1976072963,
                    TicketIconTopBarContent(ticketUrl, onTicketTap, dirtyFlags)
                ),
                composer,
                0x38
            )
        } else {
            composer.V()
        }
    }

}
