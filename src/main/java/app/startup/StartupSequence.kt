/*
 * Runs the startup steps in a fixed order, with each withContext suspending until its block
 * finishes on the given dispatcher or context before the next step begins. The order is time zone,
 * team favorites, ad configuration, store log, alarms, schedule filters, then main-thread setup.
 * It then starts a connectivity flow in the observer's background scope and logs the total elapsed
 * time.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.calendar.SuspendDispatchLambda
import app.calendar.SuspendDispatchLambda as CalendarDispatchLambda
import app.settings2.SwitchedSuspendLambda
import app.setup.MainThreadSetupLambda
import app.store.storeLog
import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal class StartupSequence(
    private val manager: AppLifecycleInitializer
) {
    suspend fun run(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()

        withContext(
            manager.timeZoneProvider.settingsDataSource.dispatcher(),
            SuspendDispatchLambda(manager.timeZoneProvider, null, 13)
        )
        withContext(
            manager.teamFavorites.scope,
            SwitchedSuspendLambda(manager.teamFavorites, null, 5)
        )
        withContext(
            manager.adConfigurationRepository.dispatcher,
            SwitchedSuspendLambda(manager.adConfigurationRepository, null, 22)
        )

        // storeLog runs on the caller's context, only after the time zone, favorites and ad steps
        // have returned.
        storeLog(
            manager.context,
            manager.logIdProvider.loadLogId(),
            manager.appInfo,
            manager.appConfig
        )

        withContext(
            manager.alarmRepository.scope,
            CalendarDispatchLambda(manager.alarmRepository, null, 19)
        )

        manager.scheduleFilterRepository.getFilters()

        // Main-thread setup starts only after every earlier step, including fetching the schedule
        // filters, has returned.
        withContext(Dispatchers.Main, MainThreadSetupLambda(manager, null, 3))

        // Forward connectivity changes to the observer while the process is at least started
        val connectivityObserver = manager.connectivityObserver
        // launchIn returns immediately, so collection continues in the observer's background scope
        // after run() ends and is not counted in the elapsed time.
        callbackFlow<Boolean>(SuspendDispatchLambda(connectivityObserver, null, 8))
            .onEach(connectivityObserver::onConnectionChange)
            .flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.STARTED)
            .launchIn(connectivityObserver.applicationBackgroundScope)

        // Wall-clock duration; e.g. startTime 1000 and now 1350 logs "task in 350 ms".
        val elapsed = System.currentTimeMillis() - startTime
        AppLogger.log(AppLogger.loggerFor(scope), "task in $elapsed ms")
    }
}
