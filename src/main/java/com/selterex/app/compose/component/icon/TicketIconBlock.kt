/*
 * Stores the modifier, URL, tap callback and both flag words for a TicketIcon call, so the call
 * can be repeated with a composer.
 */
package com.selterex.app.compose.component.icon

import functions.SuspendFunction2
import functions.ZeroArgFunction
import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class TicketIconBlock(
    private val modifier: n_2,
    private val ticketUrl: String,
    private val onTicketTap: ZeroArgFunction,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    /**
     * Unpacks the generic two-argument call. The composer may be null, and the second argument is
     * narrowed from any Number to Int.
     */
    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    // Recomposes TicketIcon with the captured arguments.
    operator fun invoke(composer: j_2?, changed: Int) {
        // defaultFlags passes through unchanged, while changedFlags gets bit 0 set before w_2.X,
        // so 0x0 becomes 0x1.
        TicketIcon(
            modifier = modifier,
            ticketUrl = ticketUrl,
            onTicketTap = onTicketTap,
            composer = composer,
            changed = w_2.X(changedFlags or 0x1),
            defaultFlags = defaultFlags
        )
    }

}
