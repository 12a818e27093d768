package fk

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ads2.NewsScreen
import app.compose.cache.onDrawerItemClick
import app.drawer.MenuItem
import app.drawer.MenuScreen
import kotlin.jvm.internal.Ref

/**
 * The contents the graph (DispatchingLambda case 9) registers as `fk.a(kind, titleRef, target)`: kind 0 the Menu
 * sheet (target: the nav controller), kind 1 the News screen (target: the top-bar state callback). [titleRef] is
 * the nav host's selected menu item: News marks itself there, the menu shows it as the selected entry.
 */
fun a(kind: Int, titleRef: Ref.ObjectRef<*>, target: Any?): Any {
    @Suppress("UNCHECKED_CAST")
    val selectedMenuItem = titleRef as Ref.ObjectRef<MenuItem>
    @Suppress("UNCHECKED_CAST")
    return when (kind) {
        0 -> menuSheet(selectedMenuItem, target as NavHostController)
        else -> newsScreen(selectedMenuItem, target as (Any?) -> Unit)
    }
}

private fun menuSheet(
    selectedMenuItem: Ref.ObjectRef<MenuItem>,
    navController: NavHostController,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    MenuScreen(selectedMenuItem = selectedMenuItem.element, onMenuTap = { navController.onDrawerItemClick(it) })
}

private fun newsScreen(
    selectedMenuItem: Ref.ObjectRef<MenuItem>,
    onTopBarStateChange: (Any?) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    selectedMenuItem.element = MenuItem.News
    NewsScreen(onTopBarStateChange = onTopBarStateChange)
}
