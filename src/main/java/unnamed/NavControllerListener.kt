/*
 * Serves as one callback type for two navigation hooks and chooses its body by kind. Kind 0
 * registers a new-intent listener on the activity and returns the dispose result that removes it.
 * Any other kind handles lifecycle events and, on resume, reports a screen view named after the
 * current route. first and second are cast according to kind, so passing them in the wrong order
 * fails at the cast.
 */
package unnamed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import analytics.events.AnalyticsEvent
import app.ads.AnalyticsDispatcher
import app.home.ScoresViewModel
import app.util.logError
import app.util.loggerOf

/**
 * The shell's listeners on the nav controller (SettingsScreen); [kind] selects the body:
 * - 0 (activity, view model, controller): the DisposableEffect that hands the activity's new
 *   intents (links opened while it runs) to the controller while it is in the composition;
 * - 1 (app events, lifecycle scope, controller): the lifecycle-event callback; on resume the
 *   screen shown is reported to the app events as a screen view (by its route's name).
 */
class NavControllerListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val activity = first as ComponentActivity
            // The activity's deep-link listener (m_2, as DispatchingLambda's kind 0 builds it): "for-team"
            // links open the team, "ad-install" links are ignored, the rest go to the controller.
            // (DeepLinkHandler, another form, reads an app state no class has.)
            val handler = m_2(second as ScoresViewModel, navController)
            activity.addOnNewIntentListener(handler)
            // The same handler instance that was added is removed on dispose, so leaving the
            // composition leaves no listener behind.
            val scope = arg as DisposableEffectScope
            val result: DisposableEffectResult = scope.onDispose { activity.removeOnNewIntentListener(handler) }
            result
        }
        else -> {
            if (arg as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                // A typed route's name is its class's serial name, arguments after '/' or '?'.
                val route = navController.currentDestination?.route
                // Before any destination is shown there is no route, so nothing is reported.
                if (route != null) {
                    // Arguments are cut off and only the simple class name is kept, so
                    // "pkg.TeamRoute/12?tab=2" is reported as "TeamRoute".
                    val screen = route.substringBefore('/').substringBefore('?').substringAfterLast('.')
                    (first as AnalyticsDispatcher).trackScreenView(AnalyticsEvent(screen))
                }
            }
            Unit
        }
    }
}
