/*
 * Calls TicketIconBase with inTopBar true, a modifier from t0_2.l(k_2.c, 20), and flags rebuilt
 * from the stored dirtyFlags. It does this unless changed and 0xb equals 0x2 and C() returns true,
 * in which case only V() runs.
 */
package com.selterex.app.compose.component.icon

import functions.SuspendFunction2
import functions.ZeroArgFunction
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.k_2
import kotlin.jvm.internal.Lambda

internal class TicketIconTopBarContent(
    private val ticketUrl: String,
    private val onTicketTap: ZeroArgFunction,
    private val dirtyFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    operator fun invoke(composer: j_2?, changed: Int) {
        if (changed and 0xb != 0x2 || !(composer as o_2).C()) {
            // The flags shift dirtyFlags left by 6, keep bits 7–9 and 10–12, and add 0x36. For
            // example, dirtyFlags 0x6 gives 0x180 or 0x36 = 0x1B6, and 0x30 gives 0xC36.
            TicketIconBase(
                modifier = t0_2.l(k_2.c, 20),
                inTopBar = true,
                ticketUrl = ticketUrl,
                onTicketTap = onTicketTap,
                composer = composer,
                changed = (dirtyFlags shl 6 and 0x380) or 0x36 or (dirtyFlags shl 6 and 0x1c00)
            )
        } else {
            composer.V()
        }
    }

}
