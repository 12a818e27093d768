/*
 * Reopens the stored start screen and then follows navigation: invoke first navigates to the
 * configuration's initialRoute. Only after that does it start collecting the controller's
 * back-stack entries, handing each entry with the view model to applyDeepLinkRoute.
 */
package unnamed

import app.home.ScoresViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The shell's navigation effect (SettingsScreen, started once): the screen the app last had open
 * (a game or a team, stored by [applyDeepLinkRoute] as the configuration's initialRoute) is
 * opened again, then every destination shown is recorded the same way, for as long as the
 * activity's [lifecycleScope] lives. [completion] is the continuation slot of the compiled lambda
 * (null when the shell builds it); [kind] 0 is the one built.
 */
class NavigationEffect(
    @JvmField val navController: androidx.navigation.NavHostController,
    @JvmField val lifecycleScope: androidx.lifecycle.LifecycleCoroutineScope,
    @JvmField val viewModel: ScoresViewModel,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigateToInitialRouteSafely(viewModel.appConfig.initialRoute, navController)
        // Launched in the activity's lifecycleScope rather than the effect's own scope, so the
        // collection is not a child of this effect and stops only when that lifecycle scope is
        // cancelled.
        lifecycleScope.launch {
            navController.currentBackStackEntryFlow.collect { entry -> applyDeepLinkRoute(entry, viewModel) }
        }
    }
}
