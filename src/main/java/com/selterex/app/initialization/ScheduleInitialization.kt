/*
 * Refreshes the app data and then the schedules, and returns whether the schedules loaded. An
 * empty league table forces a full update; otherwise only the changes since the stored update time
 * are requested. The refresh runs inside coroutineScope, so any work it launches on that scope
 * finishes before the schedule refresh starts.
 */
package com.selterex.app.initialization

import analytics.events.ScheduleRepository
import app.data.AppUpdateProcessor
import app.data.AppUpdateRefresher
import app.settings2.AppConfig
import app.settings2.TeamFavoritesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import repository.LeagueSource

/**
 * The schedule step of AppInitialization: the app update first (the leagues, teams, conferences,
 * divisions, the server alert and switches: everything on the first start, when no league is stored
 * yet, else what changed since the last update stored), then the stored leagues' season schedules.
 */
class ScheduleInitialization internal constructor(
    val appConfig: AppConfig,
    val scheduleRepository: ScheduleRepository,
    private val appUpdate: AppUpdateProcessor,
    private val configuration: TeamFavoritesRepository,
    private val leagueRepository: LeagueSource,
) {
    /**
     * AppInitialization switches to this dispatcher around invoke.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** True when the schedules were loaded (at most once a minute: the repository's limit). */
    suspend operator fun invoke(): Boolean {
        val force = leagueRepository.getLeagues().isEmpty()
        val updatedSince = configuration.updatedSince().orEmpty()
        // A failed update is logged by the refresher; the schedules of what is stored still load.
        coroutineScope { AppUpdateRefresher(appUpdate, updatedSince, "", force).refreshAppData(this) }
        // NetworkAppInitialization receives this Boolean and loads standings only when it is true.
        return scheduleRepository.refreshIfStale()
    }
}
