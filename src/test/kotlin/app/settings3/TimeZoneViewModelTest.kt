/*
 * Checks the list TimeZoneViewModel builds from a TimeZoneController and a DateLabelFormatter.
 * controllerAndFormatter wires real settings, database, sync and analytics objects around the
 * Robolectric context. The test reads timeZones twice: once before a zone is stored in the
 * controller, and once after. The first view model finds no chosen zone, so the automatic entry is
 * selected; the second finds the stored id. The stored zone is reset to null in a finally block so
 * the choice does not outlive the test.
 */
package app.settings3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ads.AnalyticsDispatcher
import app.data.GameRepository
import app.data.ScheduleWeekSync
import app.data.WeekRepository
import app.database.SportsDatabaseHelper
import app.prefs.SettingsRepository
import app.serialization.Serializer
import app.settings2.AppConfig
import app.settings2.DateLabelFormatter
import app.settings2.DeviceAppInfo
import app.settings2.SportSelectionController
import app.settings2.TimeZoneController
import app.store.MultiRoleHolder
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.network.NetworkClient
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The time zone selector sheet (SwitchingProvider case 42): the automatic entry, then the controller's zones. */
@RunWith(AndroidJUnit4::class)
class TimeZoneViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val helper = SportsDatabaseHelper(context, null, null, 28, 1)
    /**
     * A SupervisorJob keeps a failing child from cancelling its siblings; tearDown cancels the
     * whole scope and then closes the database helper.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        helper.close()
    }

    /**
     * The week sync is given the test's scope, so its work is cancelled in tearDown. The
     * controller and formatter share the same settings and tracker.
     */
    private fun controllerAndFormatter(): Pair<TimeZoneController, DateLabelFormatter> {
        val configuration = FirstRunConfiguration
        val appInfo = DeviceAppInfo(context)
        val tracker = AnalyticsDispatcher(appInfo, emptyList(), emptyList())
        val settings = SettingsRepository(context)
        val appConfig = AppConfig(appInfo, settings, configuration, tracker, Dispatchers.IO, SportSelectionController(context))
        @Suppress("OPT_IN_USAGE")
        val dao = GameDao(helper, JsonSerializer(Moshi.Builder().build(), GlobalScope))
        val games = GameRepository(dao, NetworkClient.networkApi("http://127.0.0.1:9/"))
        val sync = ScheduleWeekSync(appInfo, WeekRepository(MultiRoleHolder(helper), Serializer()), games, dao, scope)
        return TimeZoneController(settings, sync, tracker, scope) to DateLabelFormatter(context, appConfig)
    }

    @Test
    fun automaticFirstThenTheZonesWithTheirOffsetsAndTheChosenOneSelected() {
        val (controller, formatter) = controllerAndFormatter()
        // timeZones.value is read right after construction, so the list has to be ready from the
        // controller's current state without waiting.
        val automatic = TimeZoneViewModel(controller, formatter).timeZones.value
        assertEquals("Automatic (${controller.defaultTimeZone.displayName})", automatic.first().label)
        assertTrue(automatic.first().selected)
        assertNull(automatic.first().offset)
        // The remaining entries follow zoneOptions' values in its iteration order, one label per
        // zone.
        assertEquals(controller.zoneOptions.values.toList(), automatic.drop(1).map { it.label })

        // St. John's has a half-hour offset. The regex accepts both -02:30 and -03:30, so the
        // check holds in daylight and in standard time.
        controller.updateTimeZone("America/St_Johns")
        try {
            val chosen = TimeZoneViewModel(controller, formatter).timeZones.value
            assertFalse(chosen.first().selected)
            // single fails when no entry or more than one entry is selected, so this also checks
            // that selection is exclusive.
            val newfoundland = chosen.single { it.selected }
            assertEquals("America/St_Johns", newfoundland.timeZoneId)
            assertTrue(newfoundland.offset!!, newfoundland.offset!!.matches(Regex("-0[23]:30")))
        } finally {
            controller.updateTimeZone(null)
        }
    }
}
