/*
 * A static entry point that lets Java code navigate a NavController to a typed route object.
 */
package n8

import androidx.navigation.NavController

/** Minified holder of NavController.navigate for typed routes. */
object z_2 {
    /** navController.navigate(route). */
    @JvmStatic
    fun <T : Any> b(navController: NavController, route: T) {
        navController.navigate(route)
    }
}
