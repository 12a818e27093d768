/*
 * Stores a menu item, its selected state, a click callback and flags, and repeats the MenuItem
 * call with them when invoked with a composer.
 */
package com.selterex.app.compose.component.menu

import functions.SuspendFunction2
import functions.ZeroArgFunction
import androidx.compose.runtime.j_2
import app.drawer.MenuItem as MainMenuItem
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class MenuItemBlock(
    private val item: MainMenuItem,
    private val selected: Boolean,
    private val onClick: ZeroArgFunction,
    private val changedFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    operator fun invoke(composer: j_2?, changed: Int) {
        // A repeat passes the selected value held when this object was built, not a fresh one.
        // changedFlags gains bit 0 before w_2.X.
        MenuItem(
            item = item,
            selected = selected,
            onClick = onClick,
            composer = composer,
            changed = w_2.X(changedFlags or 0x1)
        )
    }

}
