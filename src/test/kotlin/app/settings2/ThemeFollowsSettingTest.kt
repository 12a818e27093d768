/*
 * Launches the whole app and finds the shell's top bar colour by drawing the content view into a
 * bitmap. It checks this first after a plain colour is picked in the settings' theme sheet, then
 * after a favourite team is picked there. NATIVE graphics mode is what makes view.draw give real
 * pixels. The team step stores the favourite id and waits for the favourites provider to see it,
 * because the sheet lists only favourite teams.
 */
package app.settings2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.prefs.SettingsRepository
import app.start.FromStart
import app.start.ProgramStart
import app.start.awaitText
import app.start.tapTopBar
import com.selterex.app.SelteRex
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import theming.ThemeResolver

/** From the program's start: a colour or a team picked in the settings' theme selector is the colour the shell's bar is drawn in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeFollowsSettingTest : FromStart() {

    @Test
    fun shellFollowsTheColourChosenInSettings() {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        val red = ThemeResolver.colorOf(ThemeColor.Red).toArgb()
        // Guards against a pass with no change, because the bar must not already be red at the
        // start.
        assertNotEquals(red, app.barColor())

        compose.tapTopBar(last = false) // the bar's menu icon
        compose.awaitText("Stat Leaders")
        compose.onNodeWithText("Settings").performClick()
        compose.awaitText("Color")
        compose.onNodeWithText("Color").performClick()
        compose.awaitText("Superfan Sports Dark")
        // The sheet's list is the last scrollable node, so the sheet, and not the settings screen
        // beneath it, is scrolled until Red is composed and can be clicked.
        compose.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("Red")) // the sheet's list
        compose.onNodeWithText("Red").performClick()
        // The theme provider recomputes on the application's scope; the shell draws what it collects.
        compose.waitUntil(10_000) { app.barColor() == red }

        // A team picked in the same sheet (it lists the favourite teams): the bar takes the team's colour (the Harbors,
        // team 1, are "1F3A93" in the stand-in's list).
        val component = ApplicationProvider.getApplicationContext<SelteRex>().l() as AppComponent
        val settings = component.settingsRepository.get() as SettingsRepository
        // Writes the favourite straight to the settings DataStore key, without going through the
        // UI.
        runBlocking { with(settings) { settings.context.dataStore.edit { it[settings.favoriteTeamIds] = setOf("1") } } }
        // The sheet is reopened only after the provider holds team 1, so the Harbors row is
        // present when the list is searched.
        compose.waitUntil(10_000) { 1 in component.favoriteTeamsProvider.get().favoriteIds }
        compose.onNodeWithText("Color").performClick()
        compose.awaitText("Superfan Sports Dark")
        // Requiring a click action picks the team row and not other text that contains Harbors.
        val harbors = hasText("Harbors", substring = true) and hasClickAction()
        compose.onAllNodes(hasScrollAction()).onLast().performScrollToNode(harbors)
        compose.onNode(harbors).performClick()
        // Color(0xFF1F3A93) gives the team's hex full alpha, so toArgb yields the same packed int
        // that the bitmap pixel holds.
        compose.waitUntil(10_000) { app.barColor() == Color(0xFF1F3A93).toArgb() }
    }

    /** The colour most of the shell's first pixel row is drawn in: the top bar's. */
    private fun ProgramStart.barColor(): Int = onUi { activity ->
        val view = activity.findViewById<View>(android.R.id.content)!!
        // ARGB_8888 stores pixels as the packed ARGB int that toArgb gives, so the colours compare
        // with ==.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        (0 until bitmap.width).map { bitmap.getPixel(it, 4) }.groupingBy { it }.eachCount().maxBy { it.value }.key
    }
}
