/*
 * Posts an app notification that carries the set of changed alarm keys.
 */
package com.selterex.data.repository

import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.settings.AppNotification

private suspend fun AlarmDataRepository.notifyAlarms(changedIds: Set<AlarmKey>) {
    appNotifications.post(AppNotification.Alarms(changedIds))
}
