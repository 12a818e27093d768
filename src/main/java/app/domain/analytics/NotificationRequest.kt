/*
 * Serializes an FCM token, an optional debug id and optional game and team NotificationItem lists
 * under the keys f, d, g and t.
 */
package app.domain.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationRequest(
    @SerialName("f") val fcmToken: String,
    @SerialName("d") val debugId: String?,
    @SerialName("g") val gameNotifications: List<NotificationItem>?,
    @SerialName("t") val teamNotifications: List<NotificationItem>?,
) {
    companion object
}
