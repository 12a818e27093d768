/*
 * Pairs a topic string with whether notifications for it are turned on.
 */
package com.selterex.domain.model.push

data class PushNotification(
    val topic: String,
    val enabled: Boolean
)
