/*
 * Tests three start-time services on their own, without launching the app. NetworkMonitor is fed
 * callbacks directly through the shadow ConnectivityManager. LockOrientation is driven by writing
 * the auto-rotate setting and notifying its observers. AppLogHandler is given hand-made LogRecords
 * and a LogProvider that records what it receives. Each test builds the object from real platform
 * services and checks only what reaches its outputs.
 */
package app.start

import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import analytics.events.ConnectivityProbe
import app.settings2.NetworkMonitor
import com.selterex.app.provider.LockOrientation
import com.selterex.app.provider.SystemConfiguration
import com.selterex.domain.ext.LogErrorRemote
import com.selterex.domain.ext.LogInfo
import com.selterex.domain.ext.LogInfoRemote
import configuration.AppLogHandler
import configuration.LogProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.util.logging.LogRecord

@RunWith(RobolectricTestRunner::class)
class StartServicesTest {

    @Test
    fun networkMonitorHandsEachChangeOfTheNetworkToItsCollectors() {
        val manager = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        // Unconfined runs collector code right away on the calling thread, so seen is already
        // filled when each callback call returns. SupervisorJob keeps one failing child from
        // cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        // The probe always answers true, so a network becoming available reads as online.
        val online = object : ConnectivityProbe {
            override fun hasInternetCapability() = true
        }
        val monitor = NetworkMonitor(online, manager, scope)
        val seen = mutableListOf<Boolean>()
        monitor.startCollecting(scope) { seen += it }

        // single() also asserts that exactly one network callback was registered by the time
        // collecting started.
        val callback = shadowOf(manager).networkCallbacks.single()
        // One shadow Network, with net id 1, shared by all three callbacks.
        val network = ShadowNetwork.newInstance(1)
        callback.onLost(network)
        callback.onLost(network)
        callback.onAvailable(network)

        // A repeated loss is no change: only the two changes reach the collector.
        assertEquals(listOf(false, true), seen)
        // isConnected follows the last callback, the onAvailable.
        assertEquals(true, monitor.isConnected)
        // Cancelling the scope stops the collector, so it does not outlive the test.
        scope.cancel()
    }

    @Test
    fun theActivityTurnsWithTheDeviceOnlyWhileAutoRotateIsOn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val lock = LockOrientation(activity, SystemConfiguration(activity))
        // Launched in the activity's lifecycle scope, so the work is cancelled along with the
        // activity.
        activity.lifecycleScope.launch { lock.run() }
        val resolver = activity.contentResolver
        val uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)

        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        // The setting's uri is notified explicitly, and the main looper is then idled so the
        // observer's callback runs before the check.
        resolver.notifyChange(uri, null)
        shadowOf(Looper.getMainLooper()).idle()
        // With auto-rotate off (0), the activity is locked at its current orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)

        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        resolver.notifyChange(uri, null)
        shadowOf(Looper.getMainLooper()).idle()
        // With auto-rotate on (1), the orientation goes back to UNSPECIFIED, so the device decides
        // again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }

    @Test
    fun onlyTheRemoteLogLinesReachTheCrashReporters() {
        val lines = mutableListOf<String>()
        val errors = mutableListOf<Throwable>()
        val provider = object : LogProvider {
            override fun log(message: String) {
                lines += message
            }

            override fun logException(throwable: Throwable) {
                errors += throwable
            }
        }
        // The first argument is false here. The single provider is where each forwarded line and
        // exception ends up.
        val handler = AppLogHandler(false, listOf(provider))
        val failure = IllegalStateException("no schedule")

        // LogInfo is not a remote level, so this record reaches neither list.
        handler.publish(LogRecord(LogInfo, "local only").apply { loggerName = "Schedule" })
        // A remote info record becomes one line: the logger name, a colon, then the message.
        handler.publish(LogRecord(LogInfoRemote, "loaded").apply { loggerName = "Schedule" })
        // A remote error with a cause hands that same Throwable to logException and logs no line.
        handler.publish(LogRecord(LogErrorRemote, "load failed").apply { loggerName = "Schedule"; thrown = failure })
        // A remote error without a cause still reaches logException. The handler builds a
        // Throwable whose message is the prefixed line, as the last asserts show.
        handler.publish(LogRecord(LogErrorRemote, "no cause").apply { loggerName = "Schedule" })

        assertEquals(listOf("Schedule: loaded"), lines)
        assertEquals(failure, errors[0])
        assertEquals("Schedule: no cause", errors[1].message)
        assertEquals(2, errors.size)
    }
}
