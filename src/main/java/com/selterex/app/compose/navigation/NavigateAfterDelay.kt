/*
 * LaunchedEffect block that waits 500 ms, then pops the back stack once; a wait cancelled early
 * pops nothing.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NavigateAfterDelay(val navController: NavController) : suspend (CoroutineScope) -> Unit by {
    delay(500)
    navController.popBackStack()
}
