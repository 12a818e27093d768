/*
 * Awaits both stored-setting reads in order and discards their results, so AppConfig's
 * non-suspending getters see stored values.
 */
package app.config

import app.settings2.AppConfig

/**
 * Reads the stored settings that AppConfig hands out without suspending (logosAllowed,
 * defaultGameStartMinutes: "as last read"), so they hold the stored values before the start screen
 * is chosen.
 */
suspend fun ensureConfigured(appConfig: AppConfig) {
    appConfig.showLogos()
    appConfig.alarmTime()
}
