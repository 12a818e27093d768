/*
 * Startup step that initializes the schedule repository and loads config, storing the result in
 * the shared isReturning reference. It then starts general channel setup in the background. Apps
 * without a weekly schedule refresh the calendar in a second background launch; other apps refresh
 * it inline before the timing is logged.
 */
package app.startup

import app.util.AppLogger
import com.selterex.domain.model.app.hasWeeklySchedule
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScheduleTaskRunner(private val lifecycle: AppLifecycleInitializer, private val isReturning: Ref.ObjectRef<Boolean>) {

    suspend fun run(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()
        lifecycle.scheduleRepository.initialize()
        val configManager = lifecycle.preferences
        // Writes through the shared reference, so every holder of isReturning sees the loaded
        // config result.
        with(isReturning) {
            element = withContext(configManager.dispatcher) {
                configManager.loadConfig()
            }
        }

        lifecycle.applicationBackgroundScope.launch {
            NotificationChannelRunner(0, lifecycle).run()
        }

        if (!lifecycle.appInfo.app.hasWeeklySchedule) {
            lifecycle.apply {
                applicationBackgroundScope.launch {
                    NotificationChannelRunner(1, this@apply).run()
                }
            }
        } else {
            lifecycle.calendarRepository.refresh()
        }
        val elapsedTime = System.currentTimeMillis() - startTime
        AppLogger.log(AppLogger.tagOf(scope), "scheduleTask in $elapsedTime ms")
    }
}
