/*
 * Handles one received push: if the app process is at least started, GameScoreNotifier takes over;
 * otherwise a system notification is built and posted. handleReceived moves to the service's
 * background dispatcher. postNotification then switches to the provider's own dispatcher and reads
 * context, notification manager, favorites and icon from TeamNotificationManager. The
 * notification's game and team drive four choices in turn: the id, the tap target, the large icon
 * and the channel.
 */
package app.messaging

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.channels.DeliveryChannels
import app.favorites.isFavoriteTeam
import app.messaging.TeamNotificationManager.Companion.getBitmapFromDrawable
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.deepLinkIntent
import com.selterex.app.notification.SportsMessagingService
import com.selterex.app.ui.activities.MainActivity
import kotlinx.coroutines.withContext

internal class PushMessageJob(
    private val service: SportsMessagingService,
    private val notification: ReceivedNotification,
) {

    suspend fun handleReceived() {
        // Lifecycle states are ordered, so >= STARTED holds for both STARTED and RESUMED; CREATED
        // or any earlier state falls through to the system notification.
        if (ProcessLifecycleOwner.get().lifecycle.currentState >= Lifecycle.State.STARTED) {
            withContext(service.backgroundDispatcher) {
                GameScoreNotifier(notification, service).run()
            }
        } else {
            withContext(service.backgroundDispatcher) {
                postNotification()
            }
        }
    }

    private suspend fun postNotification() {
        // Nothing is posted when both the title and the raw "body" data entry are empty, even
        // though the text shown later may come from getBody's formatted start sentence.
        if (notification.title.isNotEmpty() || notification.remoteMessage.data["body"].orEmpty().isNotEmpty()) {
            val messageHandler = service.pushNotificationServiceProvider
            withContext(messageHandler.dispatcher) {
                val game = notification.game
                val team = notification.team
                // Game notifications get an id derived from the game so they replace each other.
                val notificationId = game?.id?.times(1000) ?: (StrictMath.random() * 100000).toInt()
                val context = messageHandler.context
                val notificationManager = messageHandler.notificationManager

                // The tap target is picked in order: game screen, then team screen, then
                // MainActivity. A null deep link for the game also falls through to the team or
                // main branch.
                val intent: Intent? = (if (game != null) {
                    deepLinkIntent(Route.Screen.Game(game.id), context)
                } else null) ?: if (team != null) {
                    deepLinkIntent(Route.Screen.Team(team.id), context)
                } else Intent(context, MainActivity::class.java)
                // Adding the parent stack means back navigation from the opened screen leads to
                // its parent. The request code equals notificationId, so each id gets its own
                // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
                val pendingIntent = TaskStackBuilder.create(context).run {
                    addNextIntentWithParentStack(intent)
                    getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }

                var bitmap: Bitmap? = null
                // Logos are rendered only while notifications are enabled for the app. The home
                // team wins over the away team when both are favorites. A team-only push, or a
                // game whose favorite side has no logo, falls back to the notification's team.
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    bitmap = if (game != null) {
                        if (messageHandler.teamFavoritesProvider.isFavoriteTeam(game.homeId)) {
                            val homeTeam = game.homeTeam
                            if (homeTeam != null) {
                                messageHandler.getBitmapFromDrawable(homeTeam)
                            } else null
                        } else if (messageHandler.teamFavoritesProvider.isFavoriteTeam(game.awayId)) {
                            val awayTeam = game.awayTeam
                            if (awayTeam != null) {
                                messageHandler.getBitmapFromDrawable(awayTeam)
                            } else null
                        } else null
                    } else null

                    if (bitmap == null && team != null) {
                        bitmap = messageHandler.getBitmapFromDrawable(team)
                    }
                }

                val iconResId = messageHandler.iconResId
                val channelIds = notificationManager.notificationChannels.map { it.id }


                // Channel precedence works like this: the team's channel, when it exists,
                // overrides the game's, and the home team's channel beats the away team's. Any id
                // not among the existing channels leaves "chn_general", which
                // updateTeamNotificationChannels2 always keeps.
                var channelId = "chn_general"
                if (game != null && channelIds.contains(DeliveryChannels.getChannelId(game.homeId))) {
                    channelId = DeliveryChannels.getChannelId(game.homeId)
                } else if (game != null && channelIds.contains(DeliveryChannels.getChannelId(game.awayId))) {
                    channelId = DeliveryChannels.getChannelId(game.awayId)
                }
                if (team != null && channelIds.contains(DeliveryChannels.getChannelId(team.id))) channelId = DeliveryChannels.getChannelId(team.id)

                val body = notification.getBody(context)

                val androidNotification = Notification.Builder(context, channelId)
                    .setSmallIcon(iconResId)
                    .setContentTitle(notification.title)
                    .setContentText(body)
                    .setLargeIcon(bitmap)
                    .setStyle(Notification.BigTextStyle().bigText(body))
                    .setTicker(body)
                    .setSettingsText(context.getString(R.string.notification_settings_text))
                    .setAutoCancel(true)
                    .setColor(messageHandler.accentColor.value)
                    .setContentIntent(pendingIntent!!)
                    .build().apply {
                        // Game-start pushes are matched the same way getBody matches them and are
                        // tagged CATEGORY_EVENT; every other type gets no category.
                        if (notification.remoteMessage.data["type"].orEmpty().startsWith("game_start_") || notification.remoteMessage.data["type"].orEmpty() == "gameStart") {
                            category = Notification.CATEGORY_EVENT
                        }
                    }

                // Posting with an id that is already shown replaces that notification, which is
                // how repeated pushes for one game update in place.
                notificationManager.notify(notificationId, androidNotification)
            }
        }
    }
}
