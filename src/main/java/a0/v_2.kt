package a0

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.refresh.ServerAlertDialog

/**
 * `a0.v_2(navController, 4)`: the content of the graph's dialog destination Route.Dialog.ServerAlert (DispatchingLambda
 * case 9), an R8-merged lambda class of which the graph uses this kind only with a nav controller. Closing the alert
 * pops it off the back stack.
 */
fun v_2(navController: NavHostController, kind: Int): @Composable (NavBackStackEntry) -> Unit = { _ ->
    ServerAlertDialog(onDismiss = { navController.popBackStack() })
}
