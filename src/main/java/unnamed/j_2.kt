/*
 * Turns each emitted navigation request into a navigate call: emit ignores null, and otherwise
 * launches the navigation in the activity's lifecycle scope, so emit returns at once without
 * waiting for the navigation to run.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The collector of DispatchingLambda case 1 (`j_2(0, lifecycleScope, navController)`, [kind] 0 the one built): each
 * navigation request of the app events opens its destination on [navController], in the activity's [lifecycleScope]
 * (so on the main thread, and not after the activity is gone). A request is a typed route object or a route string.
 */
class j_2(
    @JvmField val kind: Int,
    @JvmField val lifecycleScope: LifecycleCoroutineScope,
    @JvmField val navController: NavHostController,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == null) return
        lifecycleScope.launch {
            // A String is smart-cast so it reaches the route-string overload; any other value goes
            // to the overload taking a route object.
            if (value is String) navController.navigate(value) else navController.navigate(value)
        }
    }
}
