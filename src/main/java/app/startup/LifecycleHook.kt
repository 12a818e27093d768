/*
 * Logs a lifecycle label and calls runInitialization, passing true for variant 0 (onCreate) and
 * false for any other variant (onResume).
 */
package app.startup

import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope

class LifecycleHook(
    private val manager: AppLifecycleInitializer,
    private val variant: Int
) {
    suspend fun run(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                AppLogger.log(AppLogger.loggerFor(scope), "onCreate...")
                manager.runInitialization(true)
            }
            else -> {
                AppLogger.log(AppLogger.loggerFor(scope), "onResume...")
                manager.runInitialization(false)
            }
        }
    }
}
