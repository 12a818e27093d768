/*
 * Decides whether startup work is due and runs it in sequence, publishing progress through
 * outer.events. A run is skipped while state reports Running. Otherwise it proceeds when the last
 * server check is older than threshold or no league is stored. Schedule initialization runs on its
 * own dispatcher, and its Boolean result is passed to network initialization before alarms are
 * refreshed and the data source syncs.
 */
package com.selterex.app.initialization

import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.logError
import logging.logMessage

internal class AppInitializationInvoke(
    private val outer: AppInitialization,
) {
    suspend operator fun CoroutineScope.invoke() {
        if (outer.state.value == InitializationStatus.Running) {
            logMessage("AppInitialization already started, skipping")
            return
        }

        // With no recorded check, going back 300 days gives about 432000 minutes, so any smaller
        // threshold triggers a run.
        val lastCheck = outer.appConfig.prefs().lastServerCheck ?: Instant.now().minus(300, ChronoUnit.DAYS)
        val diffTime = Duration.between(lastCheck, Instant.now()).toMinutes()
        if (diffTime > outer.threshold.toLong() || outer.leagueRepository.league() == null) {
            outer.events.value = InitializationStatus.Running
            runCatching {
                val start = System.currentTimeMillis()
                logMessage("AppInitialization start")
                val configSuccess = withContext(outer.scheduleInitialization.dispatcher) { outer.scheduleInitialization() }
                outer.networkInitialization(configSuccess)
                outer.alarmRefresher.refresh()
                outer.appDataSource.sync()
                logMessage("AppInitialization complete ${System.currentTimeMillis() - start}ms")
            }.onFailure { e ->
                logError(e, "AppInitialization")
                outer.events.value = InitializationStatus.Failed(e)
                return
            }
        }
        // Done is set unless the run failed, so Failed stays visible and the status never
        // stays Running.
        outer.events.value = InitializationStatus.Done
    }
}
