/*
 * Holds two helpers that the other app.ads tests also use: `adViews` walks a view tree for
 * AdViews, and `withInternet` makes the active network report internet. The banner test launches
 * the program at a draft screen and waits for its content. It then waits for an AdView to appear
 * in the window and checks which ad unit it carries and what its first child shows.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import com.google.android.gms.ads.AdView
import com.selterex.app.SelteRex
import com.selterex.app.navigation.Route
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** All AdViews under [view]. */
fun adViews(view: View): List<AdView> = when (view) {
    is AdView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** The device's network has internet (Robolectric's default network names no capabilities). */
fun withInternet() {
    // The application context's ConnectivityManager is the one the program's connection checks
    // consult.
    val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // The capability is set on whichever network is active, so it has to be called before launch
    // for the first ad request to see a connection.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
}

/** The draft's banner slot from the program's start: the graph's ad controller runs the waterfall, the slot shows its ad. */
class BannerFromStartTest : FromStart() {

    @Test
    fun theDraftsBannerSlotShowsThePlaceholderAdOfTheWaterfallsFirstSlot() {
        withInternet()
        // Starts at the draft screen with id 3, the screen that holds the banner slot.
        val app = ProgramStart.launch(Route.Screen.Draft(3))
        // The draft's player name shows that the screen has loaded; the ad slot is looked for only
        // after that.
        compose.awaitText("Lee Morgan")
        // No ad configuration stored yet: the banner placement's default waterfall, Google's high-floor banner first.
        compose.waitUntil(30_000) { app.onUi { adViews(it.window.decorView) }.isNotEmpty() }
        // `single()` also asserts that the screen holds exactly one AdView.
        val ad = app.onUi { adViews(it.window.decorView).single() }
        assertEquals("admob_banner_high", ad.adUnitId)
        // The ad's first child is a TextView holding AdView's placeholder text.
        assertEquals(AdView.PLACEHOLDER_TEXT, app.onUi { (ad.getChildAt(0) as TextView).text })
    }
}
