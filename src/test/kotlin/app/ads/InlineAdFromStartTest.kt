/*
 * Launches the program at the news list, waits for its one article and the inline ad slot after
 * it, then taps the ad and checks that Firebase Analytics recorded an "ad_tapped" event.
 */
package app.ads

import android.widget.TextView
import app.start.FromStart
import app.start.ProgramStart
import app.start.awaitText
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** The news list's inline slot from the program's start: the news waterfall's ad after the articles, its tap to analytics. */
class InlineAdFromStartTest : FromStart() {

    @Test
    fun theNewsListsInlineSlotShowsThePlaceholderAdAndItsTapIsLogged() {
        // Internet must be reported before launch, or the slot's first request sees no connection.
        withInternet()
        val app = ProgramStart.launch(Route.Screen.News)
        compose.awaitText("Week one in review")
        // One article (no more than the initial 2): one inline slot after it; no stored configuration: the news
        // placement's default waterfall, Google's high-floor banner first.
        compose.waitUntil(30_000) { app.onUi { adViews(it.window.decorView) }.isNotEmpty() }
        // Exactly one AdView: a single inline slot.
        val ad = app.onUi { adViews(it.window.decorView).single() }
        assertEquals("admob_banner_high", ad.adUnitId)
        // A tap on the ad goes through the slot's controller and AnalyticsDispatcher to Firebase Analytics.
        app.onUi { (ad.getChildAt(0) as TextView).performClick() }
        // The tap's analytics work is queued on the main looper, so it is run before the log is
        // read.
        ShadowLooper.idleMainLooper()
        // `loggedEventsForTest` lists the event names logged so far.
        assertTrue(FirebaseAnalytics.getInstance(ad.context).loggedEventsForTest().contains("ad_tapped"))
    }
}
