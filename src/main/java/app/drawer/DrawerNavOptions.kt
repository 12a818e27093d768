/*
 * Sets the navigation options for drawer entries. The back stack is popped back to the Schedule
 * route, keeping Schedule itself, and a destination already on top is reused rather than stacked
 * again.
 */
package app.drawer

import androidx.navigation.NavOptionsBuilder
import com.selterex.app.navigation.Route

/**
 * How a screen opened from the drawer joins the back stack (onDrawerItemClick): the drawer's
 * screens replace each other above the schedule, and a screen already on top is not opened twice.
 */
fun NavOptionsBuilder.applyDrawerOptions(menuItem: MenuItem) {
    popUpTo<Route.Screen.Schedule> {
        inclusive = false
    }
    launchSingleTop = true
}
