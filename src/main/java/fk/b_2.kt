/*
 * Picks one bottom sheet's content by kind and gives every sheet the same dismiss action, which
 * pops the current back stack entry. Any kind above 6 falls to the else branch, the baseball play
 * details sheet, whose player taps navigate directly through the nav controller.
 */
package fk

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.baseball2.BaseballPlayDetailsSheet
import app.billing2.PaywallHost
import app.compose.cache.onPlayerScreenLinkClick
import app.compose.screens.AccentButton
import app.refresh.ServerAlertSheet
import app.schedule.filter.FilterSheet
import app.schedule.filter2.showDraftFilter
import app.settings3.ColorPickerDialog
import app.settings3.TimeZoneDialog

/**
 * The bottom sheets the graph (DispatchingLambda case 9) registers as `fk.b_2(navController, kind)`:
 * 0 ScheduleFilter, 1 DraftFilter, 2 ServerAlert, 3 TimeZoneSelector, 4 Notifications, 5 ThemeSelector,
 * 6 RemoveAds, 7 BaseballPlayDetails. Dismissing a sheet pops it off the back stack.
 */
fun b_2(
    navController: NavHostController,
    kind: Int,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = { _ ->
    val onDismiss: () -> Unit = { navController.popBackStack() }
    when (kind) {
        // hiltViewModel() with no owner uses the current view model store owner, which inside a
        // nav destination is this sheet's back stack entry, so the view model lives as long as the
        // sheet's entry.
        0 -> FilterSheet(viewModel = hiltViewModel(), onDismiss = onDismiss)
        1 -> showDraftFilter(onDismiss = onDismiss)
        2 -> ServerAlertSheet(onDismiss = onDismiss)
        3 -> TimeZoneDialog(onDismiss = onDismiss)
        // Kind 4 is the only sheet besides the filter that receives a Hilt view model.
        4 -> AccentButton(viewModel = hiltViewModel(), onDismiss = onDismiss)
        5 -> ColorPickerDialog(onDismiss = onDismiss)
        6 -> PaywallHost(onDismiss = onDismiss)
        else -> BaseballPlayDetailsSheet(onDismiss = onDismiss, onPlayerTap = navController::onPlayerScreenLinkClick)
    }
}
