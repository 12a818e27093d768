/*
 * Repeats the MenuIcon call on the stored menu item with a composer. It passes the stored
 * changedFlags with bit 0 set through w_2.X, instead of the changed argument.
 */
package com.selterex.app.compose.component.menu

import functions.SuspendFunction2
import androidx.compose.runtime.j_2
import app.drawer.MenuItem as MainMenuItem
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class MenuIconBlock(
    private val thisMenuIcon: MainMenuItem,
    private val changedFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    operator fun invoke(composer: j_2?, changed: Int) {
        thisMenuIcon.MenuIcon(
            composer = composer,
            changed = w_2.X(changedFlags or 0x1)
        )
    }

}
