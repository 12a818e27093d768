/*
 * Graph-building lambda for a NavHost: registers every ScreenDestination as a composable route and
 * every BottomSheetDestination as a bottom sheet route. One nav controller and set of callbacks
 * are shared across all generated content.
 */
package com.selterex.app.compose.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.bottomSheet
import app.drawer.MenuItem as MainMenuItem

class NavHostBuilder(
    val onTopBarStateChange: (TopBarState) -> Unit,
    val onMenuSelection: (MainMenuItem) -> Unit,
    val navController: NavController,
    val modalBottomSheetState: ModalBottomSheetState
) : (NavGraphBuilder.() -> Unit) by {
    /**
     * Each route gets its own content lambda built once here, capturing the destination it
     * renders.
     */
    ScreenDestination.values().forEach { screen ->
        composable(
            screen.route,
            arguments = screen.arguments,
            deepLinks = screen.deepLinks,
            content = ComposableDestinationContent(
                screen,
                onTopBarStateChange,
                onMenuSelection,
                navController
            )
        )
    }

    /**
     * Sheet routes are registered with arguments but without deep links.
     */
    BottomSheetDestination.values().forEach { sheet ->
        bottomSheet(
            sheet.route,
            arguments = sheet.arguments,
            content = BottomSheetDestinationContent(sheet, navController, modalBottomSheetState)
        )
    }
}
