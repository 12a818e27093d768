/*
 * Registers a Navigation navigator under the name "bottomSheet" for destinations shown in a modal
 * bottom sheet. Navigating pushes each requested entry, and popping pops one, both with
 * transitions on the navigator state. Attaching flips the visibility flag, which switches the
 * sheet content from placeholder flows to this navigator's real state.
 */
package bottomsheet

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.Navigator.Name as NavigatorName
import androidx.navigation.NavigatorState
import androidx.compose.material.ModalBottomSheetState

@NavigatorName("bottomSheet")
class BottomSheetNavigator(
    @JvmField val sdkConfig: ModalBottomSheetState
) : Navigator<NavDestination>() {

    /**
     * Starts false and is set true only in onAttach; the sheet content reads it to pick real or
     * placeholder state.
     */
    @JvmField
    val isVisible = mutableStateOf(false)

    /**
     * Holds the sheet's composable content, built once with this navigator captured.
     */
    @JvmField
    val content = q1.d_2(true, -1433084388, SheetContent(this))

    /** The navigator state, for the sheet content (SheetContent). */
    val navState: NavigatorState get() = state

    override fun createDestination(): NavDestination {
        // Every destination is created with the default content and is bound to this navigator.
        return BottomSheetDestination(this, DestinationContent.DEFAULT)
    }

    /**
     * Entries are pushed in list order, each with its own transition; options and extras are
     * ignored, and an empty list pushes nothing.
     */
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        val size = entries.size
        for (i in 0 until size) {
            val entry = entries[i] as NavBackStackEntry
            state.pushWithTransition(entry)
        }
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        // Set after super.onAttach, so the navigator state exists before the sheet content
        // switches to it.
        isVisible.value = true
    }

    override fun popBackStack(
        backStackEntry: NavBackStackEntry,
        popUpTo: Boolean
    ) {
        // Popping runs with a transition, and popUpTo is passed through unchanged.
        state.popWithTransition(backStackEntry, popUpTo)
    }
}
