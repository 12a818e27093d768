/*
 * Hosts the app's navigation graph with no enter or exit animations. The Java-facing ScoresNavHost
 * receives the composer explicitly and runs the private composable. That composable remembers one
 * shared Ref and passes it, with the nav controller and the top-bar callback, to appDestinations
 * to build the routes.
 */
package navhost

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.compose.cache.appDestinations
import com.selterex.app.navigation.Route
import kotlin.jvm.internal.Ref

/**
 * The nav host of the shell (ScheduleScreenContent calls it with the composer passed by hand). Its
 * readable form is app/compose/cache/NavGraphSetup.kt's setupNavGraph (out: its top-bar state type
 * is in no file); here as compiled: the host's selected menu item is a captured local (the
 * [Ref.ObjectRef] each top-level screen marks itself in), the route graph is [appDestinations].
 */
object ScoresNavHostKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ScoresNavHost(
        navController: NavHostController,
        startRoute: Route,
        onTopBarState: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        // onTopBarState is cast to a one-argument function of Any?, so the caller must pass a
        // callback that accepts any value the destinations report.
        val body: @Composable () -> Unit = { ScoresNavHost(navController, startRoute, onTopBarState as (Any?) -> Unit) }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun ScoresNavHost(navController: NavHostController, startRoute: Route, onTopBarState: (Any?) -> Unit) {
    // remember keeps the same Ref across recompositions, so a value a screen stores in it survives
    // them.
    val titleRef = remember { Ref.ObjectRef<Any?>() }
    NavHost(
        navController = navController,
        startDestination = startRoute,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        appDestinations(navController, titleRef, onTopBarState)
    }
}
