/*
 * Builds a team's channel id by prefixing its id, e.g. team 42 gives chn_42.
 */
package app.channels

/**
 * Notification channel ids: one channel per followed team, beside the general channel. The id is
 * the one app.schedule.ScheduleFilterLabels.channelId gives (that R8-merged holder is not built).
 */
object DeliveryChannels {
    fun getChannelId(teamId: Int): String = "chn_$teamId"
}
