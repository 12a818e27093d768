/*
 * Starts the program with a first launch a day ago and an ad configuration whose interstitial is
 * due right after install, then checks that a show is recorded. The settings repository and the ad
 * config holder are taken from the app's component and changed before launch, so the manager reads
 * these values from its first check. The test then idles the main looper a second at a time until
 * the last shown time appears.
 */
package app.ads

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.settings2.TeamFavoritesRepository
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import com.selterex.app.SelteRex
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.AdFrequency
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The interstitial from the program's start: the shell's initial dialogs run the activity's InterstitialAdManager. */
class InterstitialFromStartTest : FromStart() {

    @Test
    fun aDueInterstitialIsShownOnceTheShellShowsAndItsTimeIsStored() {
        // The app's dependency graph, so the test changes the same instances the launched program
        // uses.
        val component = ApplicationProvider.getApplicationContext<SelteRex>().l() as AppComponent
        val settings = component.teamFavoritesRepository.get() as TeamFavoritesRepository
        // Installed a day ago; the ad configuration asks for an interstitial right after install, then hourly.
        runBlocking { settings.recordFirstLaunch(Instant.now().minus(Duration.ofDays(1)), "1") }
        // Set before launch: `initialMinutes = 0` makes the interstitial due at once, since the
        // first launch is a day old.
        component.adConfigHolder.get().configState.value =
            AdConfiguration(interstitialFrequency = AdFrequency(initialMinutes = 0, repeatMinutes = 60))
        withInternet()
        ProgramStart.launch()
        // "Harbors" on screen means the shell has shown, which is when the initial dialogs run the
        // check.
        compose.awaitText("Harbors")
        // Three seconds after the check the waterfall's first interstitial (Google's placeholder) shows and is recorded.
        repeat(30) {
            if (runBlocking { settings.lastShownTime() } != null) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Reached only if no time appeared within the 30 steps, so the test fails there.
        assertNotNull(runBlocking { settings.lastShownTime() })
    }
}
