/*
 * Defines the destination type the bottom-sheet navigator shows, carrying the composable body that
 * receives its entry inside the sheet's column. Implementing FloatingWindow tells Navigation that
 * this destination overlays the one below.
 */
package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * A destination of the bottom-sheet navigator: [content] is shown in the modal sheet while the
 * entry is on top (floating: the screen below stays composed).
 */
class BottomSheetDestination(
    navigator: BottomSheetNavigator,
    @JvmField val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) : NavDestination(navigator), FloatingWindow

/** The content of a destination that the navigator creates without one: nothing. */
object DestinationContent {
    @JvmField
    val DEFAULT: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {}
}
