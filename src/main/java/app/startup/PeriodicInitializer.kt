/*
 * Runs a blocked check on the preferences dispatcher, combines its result with the constructor
 * flag, stores the combined value in the data store and logs it. Any failure, including
 * cancellation, is logged at a level chosen by its type, recorded, and published as a
 * FailureResult in the manager's initialization state.
 */
package app.startup

import app.util.AppLogger
import app.util.CancellationLevel
import app.util.ErrorLogger
import app.util.FailureLevel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.logging.Logger

internal class PeriodicInitializer(
    private val manager: AppLifecycleInitializer,
    private val blocked: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        runCatching {
            val lastResult = withContext(
                manager.preferences.dispatcher,
                BlockedCheckLambda(manager.preferences, null, 0)
            )
            // Either source being true marks the app blocked; blocked=true forces true even when
            // the check returns false.
            manager.dataStore.setBlocked(lastResult || blocked)
            AppLogger.log(AppLogger.loggerFor(scope), "periodic tasks done, blocked? " + (lastResult || blocked))
        }.onFailure { error ->
            val logger: Logger = AppLogger.loggerFor(scope)
            // runCatching also catches CancellationException, so cancellation is not rethrown here
            // and only gets its own log level.
            if (error !is CancellationException) {
                logger.log(FailureLevel, "initializePeriodically", error)
            } else {
                logger.log(CancellationLevel, "initializePeriodically", error)
            }
            ErrorLogger.record(error)
            manager.initializationState.value = FailureResult(error)
        }
    }
}
