/*
 * Runs two delayed refreshes for a StatsStateHolder, each as a RefreshTask on the holder's
 * dispatcher, then returns.
 */
package app.data

import app.sync.RefreshTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

class PollingLoop(private val owner: StatsStateHolder) {
    // Waits before each refresh: first 5 seconds, then 30 seconds.
    suspend fun run() {
        for (interval in arrayOf(5, 30)) {
            delay(interval.seconds)
            // The next delay starts only after this refresh finishes, so the second refresh starts
            // at least 35 seconds after run begins.
            withContext(owner.dispatcher, RefreshTask(owner, null, 4))
        }
    }
}
