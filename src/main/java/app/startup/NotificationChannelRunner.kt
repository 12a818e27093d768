/*
 * Runs one of two startup jobs chosen by task: 0 sets up the general notification channel, and any
 * other value refreshes the calendar repository. The channel job first refreshes college teams on
 * the team repository's dispatcher. It then registers a high-importance channel, updates team
 * channels when favorites exist, and keeps reacting to settings changes.
 */
package app.startup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import app.messaging.TeamNotificationManager
import com.scores.schedule.stats.football.nfl.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class NotificationChannelRunner(val task: Int, private val lifecycle: AppLifecycleInitializer) {

    suspend fun run() {
        when (task) {
            0 -> createGeneralChannel()
            else -> lifecycle.calendarRepository.refresh()
        }
    }

    /** Creates or updates general notification channel */
    private suspend fun createGeneralChannel() {
        with(lifecycle.teamRepository) {
            withContext(dispatcher) {
                refreshCollege()
            }
        }
        with(lifecycle.pushNotificationServiceProvider) {
            val favorites = teamFavoritesProvider
            val context = context
            val manager = notificationManager
            // With more than one existing channel (for example 2), the multiple-channel name is
            // used; with 0 or 1, the single name is used.
            val name = if (manager.notificationChannels.size > 1) {
                context.getString(R.string.channel_general_multiple_name)
            } else {
                context.getString(R.string.channel_general_name)
            }
            // Creating a channel with an ID that already exists updates its name and description,
            // so repeated runs do not add duplicates.
            val channel = NotificationChannel("chn_general", name, NotificationManager.IMPORTANCE_HIGH)
            channel.apply {
                enableVibration(true)
                vibrationPattern = TeamNotificationManager.VIBRATION_PATTERN
                enableLights(true)
                lightColor = Color.GREEN
                description = context.getString(R.string.channel_general_desc)
            }
            manager.createNotificationChannel(channel)
            if (favorites.favoriteIds.isNotEmpty()) updateTeamNotificationChannels2()
            // Collected in applicationBackgroundScope, so it outlives run() and calls
            // onSettingsChanged on each settings emission.
            favorites.settings
                .onEach {
                    onSettingsChanged()
                }
                .launchIn(applicationBackgroundScope)
        }
    }
}
