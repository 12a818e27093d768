package bottomsheet

import app.functions2.ComposeRuntime
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import n8.NavigatorName
import androidx.navigation.NavigatorState
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Registered under the name "bottomSheet"; destinations using this name are routed to this
 * navigator.
 */
@NavigatorName("bottomSheet")
class BottomSheetNavigator(
    @JvmField val sdkConfig: com.moloco.sdk.internal.d_2
) : Navigator<NavDestination>() {

    @JvmField
    val isVisible = ComposeRuntime.mutableStateOf(false)

    /**
     * Content runs in branch 0 of BottomSheetContent with this navigator captured.
     */
    @JvmField
    val content = ComposableLambda(true, -1433084388, BottomSheetContent(this, 0))

    override fun createDestination(): NavDestination {
        return BottomSheetDestination(this, DestinationContent.DEFAULT)
    }

    /**
     * Every entry is handed to the navigator state in list order; an empty list does nothing.
     */
    override fun d(entries: List<*>, navOptions: NavOptions?) {
        val size = entries.size
        for (i in 0 until size) {
            val entry = entries[i] as NavBackStackEntry
            b().g(entry)
        }
    }

    /**
     * The state must be set before isVisible flips, because content reads the state's flows once
     * isVisible is true.
     */
    override fun onAttach(state: NavigatorState) {
        this.a = state
        b = true
        isVisible.value = true
    }

    override fun popBackStack(
        backStackEntry: NavBackStackEntry,
        popUpTo: Boolean
    ) {
        b().e(backStackEntry, popUpTo)
    }
}
