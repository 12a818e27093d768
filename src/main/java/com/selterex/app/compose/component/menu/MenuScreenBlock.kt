/*
 * Stores the drawer state, the menu item list, the current selection, the tap handler and flags,
 * and repeats the MenuScreen call with them when invoked with a composer.
 */
package com.selterex.app.compose.component.menu

import functions.AlarmTapHandler
import functions.SuspendFunction2
import androidx.compose.material.y_2
import androidx.compose.runtime.j_2
import app.drawer.MenuItem as MainMenuItem
import collections.ScoreList
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class MenuScreenBlock(
    private val drawerState: y_2,
    private val menuItems: ScoreList,
    private val selectedItem: MainMenuItem,
    private val onMenuTap: AlarmTapHandler,
    private val changedFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    operator fun invoke(composer: j_2?, changed: Int) {
        // All four stored values pass as they are; only changedFlags changes, gaining bit 0 before
        // w_2.X, so 0x8 becomes 0x9.
        MenuScreen(
            drawerState = drawerState,
            menuItems = menuItems,
            selectedItem = selectedItem,
            onMenuTap = onMenuTap,
            composer = composer,
            changed = w_2.X(changedFlags or 0x1)
        )
    }

}
