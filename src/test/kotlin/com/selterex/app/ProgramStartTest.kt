/*
 * Launches the whole program and checks view-model scoping as a screen sees it. Each back stack
 * entry keeps its own ScheduleViewModel, a new entry gets a new one, and one AppConfig is shared
 * by all of them and by the activity's main view model.
 */
package com.selterex.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.schedule2.ScheduleViewModel
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import com.selterex.app.navigation.Route
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program starts from SelteRex and MainActivity, on the backend stand-in. */
class ProgramStartTest : FromStart() {

    @Test
    fun startsOnTheScheduleAndBuildsAScreensViewModelForItsEntryOnTheApplicationsBindings() {
        val app = ProgramStart.launch()
        // The first screen: the schedule, with a game of the stand-in's season (its teams' names).
        compose.awaitText("Harbors")
        val nav = app.navController()
        // As the screen asks for it (hiltViewModel on its back stack entry): the graph's binding, kept by the entry.
        fun shown() = app.onUi { activity ->
            nav.currentBackStackEntry!!.let { ViewModelProvider(it, HiltViewModelFactory(activity, it))[ScheduleViewModel::class.java] }
        }
        val first = shown()
        assertSame(first, shown())
        // Navigating to Schedule again pushes a second entry for the same route, which is what
        // calls for a new view model.
        app.onUi { nav.navigate(Route.Screen.Schedule) }
        compose.waitForIdle()
        val second = shown()
        // A new entry, a new view model (view-model scope); the application's bindings are one (singleton scope).
        assertNotSame(first, second)
        assertSame(first.appConfig, second.appConfig)
        // The activity's main view model holds the very same AppConfig, which ties the screen's
        // bindings to the activity's.
        assertSame(first.appConfig, app.onUi { it.mainViewModel.appConfig })
    }
}
