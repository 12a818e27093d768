package com.selterex.app.initialization

import analytics.events.ScheduleRepository
import app.settings2.AppConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The schedule step of AppInitialization: loads the stored leagues' season schedules. */
class ScheduleInitialization(
    val appConfig: AppConfig,
    val scheduleRepository: ScheduleRepository,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** True when the schedules were loaded (at most once a minute: the repository's limit). */
    suspend operator fun invoke(): Boolean = scheduleRepository.refreshIfStale()
}
