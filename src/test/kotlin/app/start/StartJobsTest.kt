/*
 * Starts the whole app through ProgramStart, once per class, and checks the background jobs that
 * the start sets off: the general notification channel, links arriving while the activity runs,
 * the dynamic shortcuts and the analytics upload worker. Each test first waits for the first
 * screen's text, so the start has finished. It then polls with compose.waitUntil, because these
 * jobs complete on background scopes after the screen shows. JobFromStart adds only an application
 * Context on top of FromStart's launcher and compose rule.
 */
package app.start

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.navigation.toRoute
import androidx.test.core.app.ApplicationProvider
import app.ads.AdAnalyticsTracker
import app.analytics.SelteRexAnalyticsRepository
import app.injection.AppComponent
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.deepLinkUri
import com.selterex.domain.model.ads.AdScreen
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs the program runs from its start (one start a class: each class runs in a JVM of its own). */
abstract class JobFromStart : FromStart() {

    /**
     * Read on each access. It is the app's Application instance, which is why the analytics test
     * can cast it to SelteRex.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()
}

class NotificationChannelsFromStartTest : JobFromStart() {
    @Test
    fun theStartCreatesTheGeneralChannel() {
        ProgramStart.launch()
        compose.awaitText("Harbors")
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // AppLifecycleInitializer's second load -> NotificationChannelRunner, in the background scope.
        compose.waitUntil(30_000) { manager.getNotificationChannel("chn_general") != null }
        // Read again after the wait: the poll proves only that the channel exists, and here it is
        // known to be non-null for the name and importance checks.
        val channel = manager.getNotificationChannel("chn_general")
        assertEquals(context.getString(R.string.channel_general_name), channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}

class LinksWhileRunningFromStartTest : JobFromStart() {
    @Test
    fun aForTeamLinkOpensTheTeamAndAnyOtherLinkGoesToTheGraph() {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        val nav = app.navController()
        // onNewIntent is protected on ComponentActivity, so it is reached by reflection and
        // invoked on the UI thread. This is the path a link takes when the activity is already
        // running, not the launch intent.
        fun open(link: String) = app.onUi {
            ComponentActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
                .apply { isAccessible = true }.invoke(it, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        open("https://www.gamedayhub.example/nfl/for-team/4")
        // A typed destination's route string holds the class name, so contains("Team") only
        // signals that navigation happened. The exact route and its id are then compared through
        // toRoute.
        compose.waitUntil(30_000) { app.onUi { nav.currentBackStackEntry?.destination?.route }?.contains("Team") == true }
        assertEquals(Route.Screen.Team(4), app.onUi { nav.currentBackStackEntry!!.toRoute<Route.Screen.Team>() })
        // A link that is not for a team is handled by the navigation graph's deep links; the
        // standings screen proves it by showing a team name once loaded.
        open("https://www.gamedayhub.example/nfl/standings")
        compose.awaitText("Pine Valley Rangers")
    }
}

class ShortcutsFromStartTest : JobFromStart() {
    @Test
    fun withoutFavoritesTheShortcutsAreTheSections() {
        ProgramStart.launch()
        compose.awaitText("Harbors")
        // The shortcuts are published some time after the start, so the list is read only once it
        // is non-empty.
        compose.waitUntil(30_000) { ShortcutManagerCompat.getDynamicShortcuts(context).isNotEmpty() }
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
        // No favorite team: the three sections, each opening its screen's link.
        assertEquals(setOf("news", "standings", "stats"), shortcuts.map { it.id }.toSet())
        // The shortcut's intent carries the News route's deep link as its data, so opening it
        // takes the same path as any other link.
        assertEquals(Route.Screen.News.deepLinkUri, shortcuts.first { it.id == "news" }.intent.data)
    }
}

class AnalyticsFromStartTest : JobFromStart() {
    @Test
    fun anAdShownIsSentByTheWorkerWhenTheAppGoesToTheBackground() {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        // The component is reached through the application's component manager. The cast to the
        // concrete SelteRexAnalyticsRepository exposes pendingEvents, which the test polls.
        val component = (context as SelteRex).componentManager().l() as AppComponent
        val repository = component.selteRexAnalyticsRepository.get() as SelteRexAnalyticsRepository
        // The tracker is read from the activity on the UI thread and cast to AdAnalyticsTracker,
        // so onAdShown can be called directly.
        val tracker = app.onUi { it.selteRexAnalytics.get() as AdAnalyticsTracker }
        tracker.onAdShown(0.42f, AdScreen.Schedule("7"), "USD", "banner", "nimbus")
        // The shown ad is first queued in pendingEvents. Waiting for it proves the event was
        // recorded before the upload is triggered.
        compose.waitUntil(10_000) { repository.pendingEvents.isNotEmpty() }
        // onPause/onStop enqueue the upload; WorkManager (SelteRex's configuration) builds the worker.
        app.scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
        // WorkManager runs on its own threads and hands results to the main looper: idle it while waiting.
        val deadline = System.currentTimeMillis() + 30_000
        // Ends when the worker has drained pendingEvents. Each pass runs the main looper's queued
        // tasks, then sleeps 50 ms to give the worker threads time. The check fails the test after
        // 30 seconds instead of letting it hang.
        while (repository.pendingEvents.isNotEmpty()) {
            check(System.currentTimeMillis() < deadline) { "the upload did not run" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
