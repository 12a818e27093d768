/*
 * Sets the initial route from a back-stack entry: a game or team destination stores that screen's
 * route, and any other destination clears it to null.
 */
package unnamed

import com.selterex.app.navigation.Route
import app.home.ScoresViewModel

suspend fun applyDeepLinkRoute(entry: n8.j_2, viewModel: ScoresViewModel) {
    when {
        hb.g_2.i0(entry.destination, Route.Screen.Game::class) ->
            viewModel.appConfig.initialRoute = dq.a.d0(entry, Route.Screen.Game::class) as Route

        hb.g_2.i0(entry.destination, Route.Screen.Team::class) ->
            viewModel.appConfig.initialRoute = dq.a.d0(entry, Route.Screen.Team::class) as Route

        else ->  viewModel.appConfig.initialRoute = null
    }
}
