/*
 * Navigates the controller to an initial route. The second variant does nothing for a null route
 * and logs any throwable from navigation at warning level instead of rethrowing it.
 */
package unnamed

import com.selterex.app.navigation.Route
import java.util.logging.Level
import app.util.AppLogger.logWithLevel as logAtLevel

suspend fun navigateToInitialRoute(
    navController: androidx.navigation.NavHostController,
    initialRoute: Route
) = n8.z_2.b(navController, initialRoute)

suspend fun navigateToInitialRouteSafely(
    initialRoute: Route?,
    navController: androidx.navigation.NavHostController
) = if (initialRoute != null) {
    try {
        n8.z_2.b(navController, initialRoute)
    } catch (e: Throwable) {
        logAtLevel(Level.WARNING, "initialScreen navigateToRoute", e)
    }
} else Unit
