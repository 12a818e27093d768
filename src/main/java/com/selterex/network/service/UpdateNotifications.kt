/*
 * Registers the user's alarm settings with the push service for one league. Each alarm in the map
 * becomes one notification item keyed by its alarm key. The request is serialized to JSON and
 * posted as a plain-text body, and the server's success flag becomes the result.
 */
package com.selterex.network.service

import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.notificationItemId
import com.selterex.domain.model.alarm.notificationItemType
import com.selterex.domain.request.NotificationItem
import com.selterex.domain.request.NotificationRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Returns false when serialization gives null, when the response has no body, or when success is
 * null. An empty map still sends a request with no items. gameStart is copied through unchanged,
 * unlike the other flags.
 */
suspend fun PushNotificationNetworkService.updateNotifications(
    alarms: Map<AlarmKey, Alarm>,
    pushToken: String,
    debugId: String,
    leagueId: Int,
): Boolean = serializer.toJson(NotificationRequest(
    token = pushToken,
    debugId = debugId,
    notifications = alarms.map { (key, alarm) ->
        // Enabled flags are sent as 1, disabled ones are left out
        NotificationItem(
            id = key.notificationItemId,
            type = key.notificationItemType.apiName(),
            gameStart = alarm.gameStart,
            score = if (alarm.score) 1 else null,
            gameEnd = if (alarm.gameEnd) 1 else null,
            periodEnd = if (alarm.periodEnd) 1 else null,
            periodStart = if (alarm.periodStart) 1 else null,
            overtime = if (alarm.overtime) 1 else null,
            closeGame = if (alarm.closeGame) 1 else null,
            redZone = if (alarm.redZone) 1 else null,
            penalty = if (alarm.penalty) 1 else null,
        )
    },
), NotificationRequest::class.java)?.let { json ->
    api.updateNotifications(
        leagueId = leagueId,
        body = json.toRequestBody("text/plain; charset=utf-8".toMediaType()),
    ).body()?.success
} ?: false
