/*
 * Private shorthand that delegates to retrieveDefaultAlarm for the default alarm.
 */
package com.selterex.data.repository

private suspend fun AlarmDataRepository.defaultAlarm() = retrieveDefaultAlarm()
