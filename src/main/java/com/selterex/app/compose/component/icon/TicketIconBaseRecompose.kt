/*
 * Stores the modifier, inTopBar flag, URL, tap callback and flags for a TicketIconBase call, and
 * repeats that call when invoked with a composer.
 */
package com.selterex.app.compose.component.icon

import functions.SuspendFunction2
import functions.ZeroArgFunction
import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class TicketIconBaseRecompose(
    private val modifier: n_2,
    private val inTopBar: Boolean,
    private val ticketUrl: String,
    private val onTicketTap: ZeroArgFunction,
    private val changedFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    /**
     * p1 may be null because it is cast to j_2?, but p2 must be a non-null Number, or the cast
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    operator fun invoke(composer: j_2?, changed: Int) {
        // Only changedFlags, with bit 0 forced on, goes through w_2.X; the changed parameter never
        // reaches TicketIconBase.
        TicketIconBase(
            modifier = modifier,
            inTopBar = inTopBar,
            ticketUrl = ticketUrl,
            onTicketTap = onTicketTap,
            composer = composer,
            changed = w_2.X(changedFlags or 0x1)
        )
    }

}
