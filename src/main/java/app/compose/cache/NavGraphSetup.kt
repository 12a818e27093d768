/*
 * Builds the app's NavHost with no enter or exit animations. It also hands the destinations a top
 * bar state that lives across recompositions.
 */
package app.compose.cache

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.selterex.app.navigation.Route

/**
 * One shared argument type for AlarmKey routes, with null values not allowed.
 */
val alarmKeyNavType = AlarmKeyNavType(false)

/**
 * Hosts the app's navigation graph and reports top bar changes through [onTopBarStateChange].
 */
@Composable
fun setupNavGraph(
    navController: NavHostController,
    startDestination: Route,
    onTopBarStateChange: (AppTopBarState?) -> Unit
) {
    // The state starts as null and is created once here, so every destination added below reads
    // and writes the same holder.
    val topBarState = rememberSaveable { mutableStateOf<AppTopBarState?>(null) }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        appDestinations(navController, topBarState, onTopBarStateChange)
    }
}
