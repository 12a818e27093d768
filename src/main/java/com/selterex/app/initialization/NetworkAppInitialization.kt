/*
 * Loads the current year's standings only after the schedule loaded, collecting the repository's
 * flow until it ends so that the caller waits for it.
 */
package com.selterex.app.initialization

import app.data.StandingsRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.collect

/** The network step of AppInitialization: once the schedule is in, the standings are loaded. */
class NetworkAppInitialization(
    val standings: StandingsRepository,
) {
    suspend operator fun invoke(scheduleLoaded: Boolean) {
        if (scheduleLoaded) standings.standingsFlow(LocalDate.now().year).collect()
    }
}
