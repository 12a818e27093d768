package fk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.cache.onDrawerItemClick
import app.drawer.MenuItem
import app.drawer.MenuScreen
import kotlin.jvm.internal.Ref

/**
 * The Menu sheet as the graph (DispatchingLambda case 9) registers it: `fk.a(0, titleRef, navController)`.
 * [titleRef] is the nav host's selected menu item (each top-level screen marks itself there); the menu shows it as
 * the selected entry, and a tap goes where the drawer's handler sends it. The other body merged under this name,
 * News (`fk.a(1, titleRef, onEvent)`), takes a callback instead of the nav controller: NewsDestination.kt.
 */
@Suppress("UNUSED_PARAMETER")
fun a(kind: Int, titleRef: Ref.ObjectRef<*>, navController: NavHostController): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    MenuScreen(selectedMenuItem = titleRef.element as MenuItem, onMenuTap = { navController.onDrawerItemClick(it) })
}
