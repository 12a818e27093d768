package fk

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ads2.NewsScreen
import app.drawer.MenuItem
import kotlin.jvm.internal.Ref

/**
 * The News screen as the graph (DispatchingLambda case 9) registers it: `fk.a(1, titleRef, onEvent)` (R8 merged it
 * with the Menu sheet, a.kt). It marks News as the selected menu item in [titleRef] and hands the screen's top-bar
 * state to [onEvent].
 */
@Suppress("UNUSED_PARAMETER")
fun a(kind: Int, titleRef: Ref.ObjectRef<*>, onEvent: (Any?) -> Unit): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (titleRef as Ref.ObjectRef<MenuItem>).element = MenuItem.News
    NewsScreen(onTopBarStateChange = onEvent)
}
