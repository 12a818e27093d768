/*
 * Builds the content lambda for one bottom sheet destination. It first checks the back stack entry
 * against the destination's required-argument test, then picks the sheet by the enum's ordinal.
 * Filter and notification sheets get a Hilt view model plus the sheet state, while the selector
 * sheet reads its options from the entry's arguments and reports picks through
 * BottomSheetSelectionHandler.
 */
package com.selterex.app.compose.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.selterex.app.compose.component.BottomSheetSelector
import com.selterex.app.compose.component.BottomSheetSelectorState
import com.selterex.app.compose.component.PlaceholderContent
import com.selterex.app.compose.component.getParcelableCompat
import com.selterex.app.compose.screen.draft.filter.DraftFilterSheet
import com.selterex.app.compose.screen.draft.filter.DraftFilterViewModel
import com.selterex.app.compose.screen.notification.NotificationSheet
import com.selterex.app.compose.screen.notification.NotificationViewModel
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterSheet
import com.selterex.app.compose.screen.schedule.filter.ScheduleFilterViewModel

fun BottomSheetDestinationContent(
    destination: BottomSheetDestination,
    navController: NavController,
    modalBottomSheetState: ModalBottomSheetState
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    if (!destination.hasRequiredArguments.invoke(it)) {
        // Missing arguments show a placeholder and send the user to the Home route.
        PlaceholderContent()
        navController.navigate(NavigationRoutes.Home.route)
    } else {
        // Matching on ordinal ties each branch to declaration order in BottomSheetDestination:
        // reordering entries swaps sheets, and an ordinal above 3 renders nothing.
        when (destination.ordinal) {
            0 -> {
                val viewModel: ScheduleFilterViewModel = hiltViewModel()
                ScheduleFilterSheet(viewModel, modalBottomSheetState)
            }

            1 -> {
                val viewModel: DraftFilterViewModel = hiltViewModel()
                DraftFilterSheet(viewModel, modalBottomSheetState)
            }

            2 -> {
                val viewModel: NotificationViewModel = hiltViewModel()
                NotificationSheet(viewModel, modalBottomSheetState)
            }

            3 -> {
                // If the entry has no arguments or no stored state, a one-option fallback with
                // index 0 keeps the selector renderable.
                val optionsState = it.arguments?.getParcelableCompat<BottomSheetSelectorState>(ScreenParam.SelectorSheetState.key)
                    ?: BottomSheetSelectorState(title = "", selectedIndex = 0, options = listOf(BottomSheetSelectorState.Option("")))

                // This scope is tied to the sheet's composition, so a hide launched by the handler
                // is cancelled if the sheet leaves composition.
                val scope = rememberCoroutineScope()

                BottomSheetSelector(
                    state = optionsState,
                    onOptionSelected = BottomSheetSelectionHandler(navController, scope, modalBottomSheetState)
                )
            }
        }
    }
}
