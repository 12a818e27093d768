/*
 * Builds the shell's composition: invoke runs Content in the composer the caller passes. Content
 * first opens the launch route, then feeds the view model's messages into a snackbar host. Last,
 * it lays out a modal bottom sheet, showing the navigator's content, around a scaffold with the
 * top bar, that snackbar host and the schedule content. The snackbar state is remembered once and
 * shared by the message collector and the scaffold's host, so both work on the same queue of
 * snackbars.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.home.ScoresViewModel
import app.theme.LocalAppColors
import app.ui.topbar.ShellTopBar
import bottomsheet.BottomSheetNavigator
import com.selterex.app.navigation.Route

/**
 * The shell's content inside the app theme (SettingsScreen): the modal sheet of the bottom-sheet
 * navigator around the scaffold whose content is the nav host ([ScheduleScreenContent]). The start
 * screen chosen at launch ([currentRoute], null for the first screen) is opened once it is known.
 * [showBottomBar]: no bottom bar is drawn (the banner slot's views are not in the build), so the
 * content takes the scaffold's whole padding; [featureEnabled] (gesture navigation) is the
 * content's compact mode; [activity], [view] and [adVisible] are captured as the shell passes them.
 */
class SettingsContentLambda(
    @JvmField val activity: Activity,
    @JvmField val view: View,
    @JvmField val viewModel: ScoresViewModel,
    @JvmField val navController: NavHostController,
    @JvmField val sheetNavigator: BottomSheetNavigator,
    @JvmField val currentRoute: Route?,
    @JvmField val featureEnabled: Boolean,
    @JvmField val adVisible: Boolean,
) : Function2<Composer, Int, Unit> {
    private val showBottomBar = false

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Content runs inside the caller's composer because the composable body is called through
        // its two-argument function form; the caller's changed flags are not passed on, 0 is given
        // instead.
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Keyed on currentRoute, so it runs once per distinct value and again only if the shell
        // passes a different route; a null route is still handed on, and
        // navigateToInitialRouteSafely decides what that means.
        LaunchedEffect(currentRoute) { navigateToInitialRouteSafely(currentRoute, navController) }
        // The app's messages (NoInternetNotifier's flow, ScoresViewModel.messages) as the scaffold's snackbars;
        // a message's action opens its route.
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on the view model, so the collection starts once, restarts only if a different
        // view model arrives, and is cancelled when Content leaves the composition.
        LaunchedEffect(viewModel) {
            // Each message waits for the one before it: showSnackbar suspends until its snackbar
            // is dismissed or its action is tapped, and collect takes the next value only after
            // that, so messages show one at a time in arrival order.
            viewModel.messages.collect { message ->
                val result = snackbarHostState.showSnackbar(message.message, message.actionTitle, duration = message.duration)
                // Only a tapped action navigates; a dismissal, a timeout or a message without a
                // route leaves navigation as it is.
                if (result == SnackbarResult.ActionPerformed) message.route?.let { navController.navigate(it) }
            }
        }
        // Called through its Function3 face: a cast of the composable lambda object to a function type
        // checks the arity Kotlin reads from it (2, its first face) and fails.
        val sheetContent: Function3<Any?, Composer, Int, Any?> = sheetNavigator.content
        // The layout's sheet state is the navigator's own object, so this layout and the navigator
        // read and change one state; the sheet content gets the layout's column scope as its first
        // argument.
        ModalBottomSheetLayout(
            sheetContent = { sheetContent.invoke(this, currentComposer, 0) },
            sheetState = sheetNavigator.sdkConfig,
        ) {
            // The scaffold's innerPadding (room for the top bar and the snackbar area) is handed
            // whole to ScheduleScreenContent, which lays the nav host out inside it.
            Scaffold(
                topBar = { ShellTopBar(viewModel, navController) },
                // The snackbar of ItemContentLambda's variant 0: action on a new line, in the palette's accent.
                snackbarHost = {
                    SnackbarHost(snackbarHostState) { data ->
                        Snackbar(data, actionOnNewLine = true, actionColor = LocalAppColors.current.text.accent)
                    }
                },
            ) { innerPadding ->
                ScheduleScreenContent(showBottomBar, featureEnabled, navController, viewModel)
                    .invoke(innerPadding, currentComposer, 0)
            }
        }
    }
}
