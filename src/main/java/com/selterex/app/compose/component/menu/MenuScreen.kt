/*
 * Drawer content: a scrolling column of menu rows below a 12 dp gap, padded clear of the system
 * bars, plus a back handler that is active only while the drawer is open. The row equal to
 * selectedItem is shown as selected. Taps and back presses go through MenuScreenSelectItem and
 * MenuScreenOpenDrawer, which get the scope remembered here so they can run the drawer's suspend
 * calls.
 */
package com.selterex.app.compose.component.menu

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.component.restartable
import app.drawer.MenuItem as MainMenuItem

/** `b()` of the minified DrawerState as the drawer's own content calls it: closing the drawer. */
internal suspend fun DrawerState.b() = close()

/**
 * The other generation's drawer content, in the compiled form its restart lambda calls. No file held
 * its body: the items as the program's drawer lists them ([MenuItem] rows, the selected one set off);
 * a tap reports the item and closes the drawer a moment later (MenuScreenSelectItem), and back
 * closes an open drawer (MenuScreenOpenDrawer).
 */
fun MenuScreen(
    drawerState: DrawerState,
    menuItems: collections.ScoreList,
    selectedItem: MainMenuItem,
    onMenuTap: (Any?) -> Unit,
    composer: Composer?,
    changed: Int,
) = composer!!.restartable(1740541915, MenuScreenBlock(drawerState, menuItems, selectedItem, onMenuTap, changed)) {
    // The scope is remembered, so the same one survives recomposition and is cancelled when the
    // screen leaves composition, stopping any drawer work launched on it.
    val scope = rememberCoroutineScope()
    // The handler is enabled only while isOpen is true, so back presses pass to other handlers
    // when the drawer is closed.
    BackHandler(drawerState.isOpen, MenuScreenOpenDrawer(drawerState, scope))
    Column(Modifier.systemBarsPadding().verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(12.dp))
        for (item in menuItems) {
            // Each element is cast to MainMenuItem; a list holding any other type throws here.
            item as MainMenuItem
            MenuItem(item, item == selectedItem, MenuScreenSelectItem(onMenuTap, item, scope, drawerState), currentComposer, 0)
        }
    }
}
