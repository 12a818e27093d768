package hb

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import kotlin.reflect.KClass

/** Minified holder of NavDestination.hasRoute for typed routes. */
object g_2 {
    /** destination.hasRoute(route). */
    @JvmStatic
    fun <T : Any> i0(destination: NavDestination, route: KClass<T>): Boolean = destination.hasRoute(route)
}
