/*
 * Caches all alarms and runs cleanup, then collects non-null push-token changes and calls
 * validPushToken for each one.
 */
package com.selterex.data.repository

import kotlinx.coroutines.flow.filterNot

internal suspend fun AlarmDataRepository.observeAlarms() {
    alarmDao.getAll().let { new ->
        updateCache(new)
        // Cleanup runs after updateCache, so it works on the new alarms.
        alarmCleanup()
        (pushTokenRepository as PushTokenRepositoryImpl)
            .changes
            .filterNot { it == null }
            .collect { pushToken ->
                validPushToken()
            }
    }
}
