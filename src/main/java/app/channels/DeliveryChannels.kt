package app.channels

import app.schedule.ScheduleFilterLabels

/**
 * Notification channel ids: one channel per followed team, beside the general channel.
 */
object DeliveryChannels {
    fun getChannelId(teamId: Int): String = ScheduleFilterLabels.channelId(teamId)
}
