/*
 * Drawer icon and row composables that take an explicit composer, which must be non-null. Each
 * wraps a call into app.drawer in a restart group with its own key, so the three MenuIcon
 * overloads and MenuItem never share a group. The extension form draws the icon of the item it is
 * called on.
 */
package com.selterex.app.compose.component.menu

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.drawer.drawMenuItemIcon
import app.drawer.drawResourceIcon
import app.drawer.drawVectorIcon
import com.selterex.app.compose.component.restartable
import app.drawer.MenuItem as MainMenuItem

/*
 * The other generation's drawer pieces, in the compiled form their restart lambdas call (explicit
 * composer, changed flags). No file held their bodies: they hand on to the program's drawer
 * (app.drawer: an item's icon, its row).
 */

/** A drawer icon from a drawable. */
fun MenuIcon(drawableRes: Int, composer: Composer?, changed: Int) =
    composer!!.restartable(1740541911, MenuIconResBlock(drawableRes, changed)) { drawResourceIcon(drawableRes) }

/** A drawer icon from a vector. */
fun MenuIcon(imageVector: ImageVector, composer: Composer?, changed: Int) =
    composer!!.restartable(1740541912, MenuIconVectorBlock(imageVector, changed)) { drawVectorIcon(imageVector) }

/** The icon of a drawer item. */
fun MainMenuItem.MenuIcon(composer: Composer?, changed: Int) =
    composer!!.restartable(1740541913, MenuIconBlock(this, changed)) { drawMenuItemIcon() }

/** A drawer item's row: its icon and label, set off when [selected]; a tap calls [onClick]. */
fun MenuItem(item: MainMenuItem, selected: Boolean, onClick: () -> Unit, composer: Composer?, changed: Int) =
    composer!!.restartable(1740541914, MenuItemBlock(item, selected, onClick, changed)) {
        // The row receives onClick wrapped in a MenuItemClick rather than the lambda itself.
        app.drawer.MenuItemRow(item, selected, MenuItemClick(onClick))
    }
