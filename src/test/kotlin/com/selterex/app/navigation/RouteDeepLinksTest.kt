/*
 * Registers four screen routes with their deep links in a NavHost and opens three of them through
 * their deep-link intents. Each time, the route read back from the resulting back stack entry must
 * equal the route the intent was made from, arguments included.
 */
package com.selterex.app.navigation

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selterex.domain.model.team.TeamTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The screens' links (the ones shortcuts and notifications open) reach their screens in the route graph, with the
 * route's arguments read back from the entry as the shell's navigation effect reads them (dq.a.d0).
 */
@RunWith(AndroidJUnit4::class)
class RouteDeepLinksTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun linksOpenTheirScreensWithTheirArguments() {
        lateinit var navController: NavHostController
        // One screen lambda serves every route, because only the back stack entry is checked, not
        // what is drawn.
        val screen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { Text("screen") }
        rule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = Route.Screen.Schedule) {
                // Schedule is the start destination and is registered with its links, but only
                // Game, Team and Draft are opened by a link.
                for ((route, links) in listOf(
                    Route.Screen.Schedule::class to getDeepLinks(Route.Screen.Schedule),
                    Route.Screen.Game::class to getDeepLinks(Route.Screen.Game),
                    Route.Screen.Team::class to getDeepLinks(Route.Screen.Team),
                    Route.Screen.Draft::class to getDeepLinks(Route.Screen.Draft),
                )) {
                    uf.b_2.r(this, route, links, q1.d_2(true, route.hashCode(), screen))
                }
            }
        }
        // Team is given the last TeamTab constant, so the tab argument is checked with a value
        // other than the one listed first.
        for (route in listOf(Route.Screen.Game(7), Route.Screen.Team(4, TeamTab.entries.last()), Route.Screen.Draft(1))) {
            // handleDeepLink runs on the UI thread with an intent built from the route, and
            // waitForIdle lets navigation settle before the entry is read.
            rule.runOnIdle { navController.handleDeepLink(route.deepLinkIntent(rule.activity)) }
            rule.waitForIdle()
            // assertEquals compares the whole route, so every argument, such as the id and the
            // tab, must come back unchanged.
            rule.runOnIdle { assertEquals(route, dq.a.d0(navController.currentBackStackEntry!!, route::class)) }
        }
    }
}
