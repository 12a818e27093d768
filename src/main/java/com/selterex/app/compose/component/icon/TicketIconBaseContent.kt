/*
 * Draws the ticket drawable in a theme colour. When it runs, it loads the painter, picks a tint
 * from ThemeLocals.colors according to inTopBar, and passes the painter, the ticket content
 * description, the modifier, the tint and packed flags to l_2.b. In the other case it only calls
 * V().
 */
package com.selterex.app.compose.component.icon

import functions.SuspendFunction2
import androidx.compose.material3.l_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.n_2
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import graphics.Painters
import kotlin.jvm.internal.Lambda

internal class TicketIconBaseContent(
    private val inTopBar: Boolean,
    private val modifier: n_2,
    private val dirtyFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    operator fun invoke(composer: j_2?, changed: Int) {
        // The drawing branch runs when changed and 0xb is not 0x2, or when C() returns false. For
        // example, 0x3 masks to 0x3 and draws at once, while 0x2 leaves the choice to C(). The
        // composer must be a non-null o_2 here, or the cast throws.
        if (changed and 0xb != 0x2 || !(composer as o_2).C()) {
            val painter = Painters.fromResource(
                com.scores.schedule.stats.football.nfl.R.drawable.toolbar_ticket,
                composer
            )
            // The tint depends on whether the icon sits in the top bar.
            val tint = if (inTopBar) {
                (composer as o_2).b0(-1429392120)
                (composer.l(ThemeLocals.colors) as ThemeColors).iconTints.topBar
            } else {
                (composer as o_2).b0(-1429392079)
                (composer.l(ThemeLocals.colors) as ThemeColors).iconTints.content
            }
            (composer as o_2).u(false)
            // The flags are ((dirtyFlags shl 6) and 0x380) or 0x8, which moves bits 1–3 of
            // dirtyFlags to bits 7–9. For example, dirtyFlags 0x6 gives 0x180, then 0x188.
            l_2.b(
                painter,
                kotlin.jvm.internal.e_2.F(
                    com.scores.schedule.stats.football.nfl.R.string.ticket_content_desc,
                    composer
                ),
                modifier,
                tint,
                composer,
                dirtyFlags shl 6 and 0x380 or 0x8,
                0x0
            )
        } else {
            composer.V()
        }
    }

}
