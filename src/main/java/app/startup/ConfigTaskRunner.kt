/*
 * Startup step that initializes log IDs, migrates schedule filters and loads the theme, in that
 * order. The migration and the theme load each run on their provider's dispatcher, and the elapsed
 * milliseconds are logged at the end.
 */
package app.startup

import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ConfigTaskRunner(private val lifecycle: AppLifecycleInitializer) {

    suspend fun run(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()
        lifecycle.logIdProvider.initialize()
        with(lifecycle.migrationProvider) {
            withContext(dispatcher) {
                migrateScheduleFilters()
            }
        }
        withContext(lifecycle.appConfig.dispatcher) {
            loadTheme(lifecycle.appConfig)
        }
        val elapsedTime = System.currentTimeMillis() - startTime
        AppLogger.log(AppLogger.tagOf(scope), "configTask in $elapsedTime ms")
    }
}
