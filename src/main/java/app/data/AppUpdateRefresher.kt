/*
 * Runs one refresh of app data by sending updatedSince, the pending flag and force through the
 * processor's api, and hands a successful result to processUpdate.
 */
package app.data

import app.util.AppLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class AppUpdateRefresher<T : AppUpdateProcessor>(
    private val repository: T,
    private val updatedSince: String,
    private val pendingFlag: String,
    private val force: Boolean
) {
    suspend fun refreshAppData(scope: CoroutineScope) {
        val result = repository.api.sendRequest(updatedSince, pendingFlag, force)
        val e = result.exceptionOrNull()
        if (e != null) {
            val s = "refreshAppData, updatedSince=$updatedSince"
            val logger = AppLogger.logger(scope)
            // Cancellation is reported with shouldLog set to false and any other failure with
            // true; in both cases processUpdate is not called.
            val shouldLog = e !is CancellationException
            AppLogger.error(s, e, logger, shouldLog)
        } else {
            repository.processUpdate(result.getOrThrow())
        }
    }
}
