/*
 * Fills the nav graph by building DispatchingLambda case 9 from the title ref, the event callback
 * and the controller, then invoking it on this builder.
 */
package app.compose.cache

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import unnamed.DispatchingLambda
import kotlin.jvm.internal.Ref

/**
 * The app's route graph (NavGraphSetup's and the shell's nav host call it): its body is
 * DispatchingLambda's case 9 (each route with its deep links and content).
 */
fun NavGraphBuilder.appDestinations(navController: NavHostController, titleRef: Ref.ObjectRef<*>, onEvent: (Any?) -> Unit) {
    DispatchingLambda(titleRef, onEvent, navController, 9).invoke(this)
}
