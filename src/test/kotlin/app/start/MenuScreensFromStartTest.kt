/*
 * Holds one test class for each main screen. Each class extends FromStart, which gives it the
 * backend class rule and a compose rule, and launches the app once, by a screen's deep link or as
 * the launcher does. After waiting for text from the backend data, each test taps through its
 * screen. It then checks one or more of: visible text, the NavHostController's current route,
 * intents recorded by Robolectric, the log, stored alarms, or what the backend stub received. The
 * settings test runs its steps in order on one launch, so an early failure skips the rest.
 */
package app.start

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.onLast
import androidx.test.core.app.ApplicationProvider
import app.data.PushTokenRepository
import app.injection.AppComponent
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.robolectric.shadows.ShadowLog
import repository.AlarmRepository
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.selterex.app.SelteRex

/**
 * The main screens, each opened from the program's start by its link (Route.kt), on the backend stand-in's data. One
 * start a class: each class runs in a JVM of its own, and a second Application in one JVM would find the process's
 * DataStores still bound to the first one's data directory, deleted with its test.
 */
class StandingsFromStartTest : FromStart() {
    @Test
    fun theStandingsShowTheTeamsAndTheLegendRowOpensTheLegendSheet() {
        ProgramStart.launch(Route.Screen.Standings)
        compose.awaitText("Pine Valley Rangers")
        // The legend row opens the legend sheet, recognised by a line the list itself does not
        // show.
        compose.onNodeWithText("Ties count as half a win.").performClick()
        compose.awaitText("Winning percentage")
    }
}

class StatLeadersFromStartTest : FromStart() {
    @Test
    fun theStatLeadersListTheTopFiveOfEachStatAndViewTopOpensTheStatsFullList() {
        ProgramStart.launch(Route.Screen.StatLeaders)
        compose.awaitText("Sam Carter")
        compose.onNodeWithText("Passing yards").assertExists()
        // The sixth player is absent from the top-five list and is expected only after View top 6
        // opens the full list.
        compose.onNodeWithText("Ray Dunn").assertDoesNotExist()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("View top 6"))
        compose.onNodeWithText("View top 6").performClick()
        // performScrollToNode throws while no node matches, so runCatching turns each attempt into
        // a true or false poll until the full list holds the player.
        compose.waitUntil(30_000) {
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Ray Dunn", substring = true)) }.isSuccess
        }
    }
}

class NewsFromStartTest : FromStart() {
    @Test
    fun theNewsShowTheLeaguesArticles() {
        ProgramStart.launch(Route.Screen.News)
        compose.awaitText("Week one in review")
    }
}

class DraftFromStartTest : FromStart() {
    @Test
    fun theDraftListsItsPicksItsFilterKeepsATeamsPicksAndAPickOpensThePickedPlayer() {
        ProgramStart.launch(Route.Screen.Draft(3))
        compose.awaitText("Lee Morgan")
        // The bar's filter icon: the draft filter sheet; a picked team keeps its picks only.
        compose.tapTopBar(last = true)
        compose.awaitText("Show picks for")
        // When several nodes contain the team name, the last one is tapped.
        compose.onAllNodesWithText("Comets", substring = true).onLast().performClick()
        compose.onNodeWithText("Done").performClick()
        // The wait ends when Lee Morgan's pick is no longer shown, that is, once the filter has
        // been applied.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Lee Morgan").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText("Sam Carter", substring = true)[0].performClick()
        // The tapped pick must open the player's screen, recognised by one of its lines.
        compose.awaitText("QB  State")
    }
}

class TeamListFromStartTest : FromStart() {
    @Test
    fun theTeamListFromTheMenuListsTheLeaguesTeamsAndATeamOpensItsScreen() {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        // The schedule's bar: the menu icon is its leftmost button; the menu's Teams entry.
        compose.tapTopBar(last = false)
        compose.awaitText("Stat Leaders")
        compose.onNodeWithText("Teams").performClick()
        // The route is read inside onUi, on the activity's thread, where the controller lives;
        // orEmpty turns a missing destination into a failed check rather than an exception.
        compose.waitUntil(30_000) { app.onUi { app.navController().currentDestination?.route.orEmpty().contains("TeamList") } }
        compose.awaitText("Rangers")
        compose.onAllNodesWithText("Miners", substring = true)[0].performClick()
        // A team screen's route holds Screen.Team/ followed by its argument, so the substring
        // identifies it.
        compose.waitUntil(30_000) { app.onUi { app.navController().currentDestination?.route.orEmpty().contains("Screen.Team/") } }
    }
}

class SettingsFromStartTest : FromStart() {
    @Test
    fun theSettingsPickATimeZoneAndATvChannelOpenTheirLinksConsentAndClearNotificationsAndRemoveAdsShowsTheUnpaidOffer() {
        // The consent service's stored status: consent required (the privacy row shows).
        UserMessagingPlatform.getConsentInformation(null).setConsentStatusForTest(ConsentInformation.ConsentStatus.REQUIRED)
        // The consent status is set before launch, so the settings screen already finds it when
        // first built.
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        app.onUi { app.navController().navigate(Route.Screen.Settings) }
        compose.awaitText("Rate the app")
        // The time zone row opens its sheet; a picked zone is the row's value when the sheet is gone.
        compose.onNodeWithText("Time zone").performClick()
        compose.awaitText("Hawaii")
        compose.onNodeWithText("Hawaii").performClick()
        // The sheet counts as closed when no node says Automatic any more, and the row then shows
        // the picked zone.
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("Automatic", substring = true).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("Hawaii", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // The link rows: the store's page, the share sheet, the terms and privacy pages.
        val started = listOf("Rate the app", "Share the app", "Terms of use", "Privacy policy").map { row ->
            compose.onNodeWithText(row).performClick()
            // Each tap's started intent is taken right after it on the main thread, so the list's
            // order matches the rows': store page, share, terms, privacy.
            app.onUi { shadowOf(it).nextStartedActivity }
        }
        assertEquals("https://play.google.com/store/apps/details?id=com.scores.schedule.stats.football.nfl", started[0].dataString)
        assertEquals(Intent.ACTION_SEND, started[1].action)
        assertEquals(listOf("https://www.appmaker.example/terms", "https://www.appmaker.example/privacy"), started.drop(2).map { it.dataString })
        // The TV channel: the pick is stored and read back into the row.
        compose.onNodeWithText("Show TV channel").performClick()
        compose.onNodeWithText("None").performClick()
        // After the pick, only one node says None, the row's value, so the choice list has closed.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("None").fetchSemanticsNodes().size == 1 }
        // The privacy row asks UMP for the consent form (the stand-in's load fails, and is logged).
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Privacy settings"))
        compose.onNodeWithText("Privacy settings").performClick()
        // ShadowLog collects android.util.Log output during the test; the check only needs some
        // message containing the error text.
        assertTrue(ShadowLog.getLogs().any { it.msg.orEmpty().contains("loadConsentForm error") })
        // Clear notifications, confirmed: the alarms go and the backend gets the empty set with the device's token.
        val component = ApplicationProvider.getApplicationContext<SelteRex>().l() as AppComponent
        val alarms = component.alarmRepository.get() as AlarmRepository
        runBlocking {
            (component.pushTokenRepository.get() as PushTokenRepository).updateToken("device-1")
            alarms.save(AlarmKey.TeamAlarm(1), Alarm(gameStart = 1))
        }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Clear notifications"))
        compose.onNodeWithText("Clear notifications").performClick()
        compose.onAllNodes(hasText("Clear notifications") and hasClickAction()).onLast().performClick()
        // The empty onUi block gives the main thread a turn in each round. The poll ends when the
        // stub has recorded a subscription under key 3.
        compose.waitUntil(10_000) { app.onUi { }; backend.stub.subscriptions.containsKey("3") }
        assertTrue(alarms.queryAll().isEmpty())
        // The stored body's "n" field must be an empty JSON array, the cleared alarm set.
        assertEquals("[]", Json.parseToJsonElement(backend.stub.subscriptions.getValue("3")).jsonObject["n"].toString())
        // Remove ads (the menu's last row): the billing stand-in answers unpaid, so the offer shows.
        app.onUi { app.navController().navigate(Route.Sheet.RemoveAds) }
        compose.awaitText("per year")
        compose.onNodeWithText("No Thanks").assertExists()
    }
}
