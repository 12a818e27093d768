/*
 * Holds the shared notification state used when posting pushes: context, the system
 * NotificationManager, favorites, a dispatcher, an accent color, a per-app small icon and a
 * soft-referenced cache of team logos. updateTeamNotificationChannels2 syncs one high-importance
 * channel per favorite team plus "chn_general". It deletes every other channel and renames the
 * general channel depending on whether team channels exist. getBitmapFromDrawable renders a team
 * logo at 256 by 256 and caches it by team id for PushMessageJob.
 */
package app.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import app.channels.DeliveryChannels
import analytics.events.Event
import app.logos.logoResourceId
import app.settings2.AppConfig
import appinfo.AppInfoImpl
import app.settings2.FavoriteTeamsProvider
import app.settings2.TeamLogoResolver
import repository.TeamRepository
import app.util.logAtLevel
import app.util.logError
import app.util.logInfo
import app.util.loggerOf
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.App
import com.selterex.domain.model.team.Team
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class TeamNotificationManager(
    val context: Context,
    appInfo: Event,
    val appConfig: AppConfig,
    val teamFavoritesProvider: FavoriteTeamsProvider,
    val teamRepository: TeamRepository,
    val notificationManager: NotificationManager,
    val teamResources: TeamLogoResolver,
    val applicationBackgroundScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
) {

    /**
     * The value is resolved on first read, so the color resource is looked up once and only when a
     * notification is built.
     */
    val accentColor: Lazy<Int> = lazy { context.getColor(R.color.accent) }

    val iconResId: Int
    /**
     * The map is held softly, so the garbage collector may clear all cached logos; a cleared or
     * null reference just means logos are rendered again.
     */
    var bitmapCache: SoftReference<MutableMap<Int, Bitmap>>? = null

    init {
        // The Event passed in must be an AppInfoImpl; any other type throws ClassCastException at
        // construction. Several leagues share one icon, for example CFB uses the NFL one.
        iconResId = when ((appInfo as AppInfoImpl).app) {
            App.NFL -> R.drawable.icon_nfl_notif
            App.CFB -> R.drawable.icon_nfl_notif
            App.NBA -> R.drawable.icon_nba_notif
            App.WNBA -> R.drawable.icon_nba_notif
            App.NHL -> R.drawable.icon_nhl_notif
            App.CBB -> R.drawable.icon_nba_notif
            App.WCBB -> R.drawable.icon_nba_notif

            App.MLB -> R.drawable.icon_mlb_notif
        }
    }

    fun updateTeamNotificationChannels2() {
        // Favorite ids with no team in the repository are dropped, so they get no channel, and any
        // existing channel for them is deleted below.
        val favoriteTeams =
            teamFavoritesProvider.favoriteIds.mapNotNull { teamRepository.findTeam(it) }
        try {
            val notificationChannels = this.notificationManager.notificationChannels
            val currentChannelIds = notificationChannels.map { it.id }
            // The list starts with the general channel so it never lands in the delete list. Each
            // favorite's channel id is added whether it was just created or already existed.
            val updatedChannelIds = mutableListOf("chn_general")
            for (team: Team in favoriteTeams) {
                val channelId = DeliveryChannels.getChannelId(team.id)
                // Existing channels are left untouched, so settings the user changed on a team
                // channel survive repeated syncs.
                if (!currentChannelIds.contains(channelId)) {
                    val name = context.getString(R.string.channel_team_name, team.primaryName)
                    val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH).apply {
                        enableVibration(true)
                        vibrationPattern = VIBRATION_PATTERN
                        enableLights(true)
                        lightColor = Color.GREEN
                        description = context.getString(R.string.channel_team_desc, team.primaryName)
                    }
                    notificationManager.createNotificationChannel(channel)
                    logInfo(loggerOf(this), "createNotificationGroups $channelId created", false)
                } else {
                    logInfo(loggerOf(this), "updateTeamNotificationChannels $channelId already exists", false)
                }
                updatedChannelIds.add(channelId)
            }
            // Every current channel that is neither the general one nor a present favorite's is
            // deleted. With no favorites, only chn_general remains.
            val deletedChannels = currentChannelIds.filter { !updatedChannelIds.contains(it) }
            deletedChannels.forEach { channelId ->
                logInfo(loggerOf(this), "updateTeamNotificationChannels $channelId deleted", false)
                notificationManager.deleteNotificationChannel(channelId)
            }
            val channel = notificationManager.getNotificationChannel("chn_general")
            // A count above 1 means at least one team channel exists besides the general one. For
            // example, two favorites give three ids and the multiple-teams name.
            channel.name = if (updatedChannelIds.count() > 1) {
                context.getString(R.string.channel_general_multiple_name)
            } else {
                context.getString(R.string.channel_general_name)
            }
            // Calling createNotificationChannel with an existing id updates its name, which is how
            // the rename takes effect.
            notificationManager.createNotificationChannel(channel)
        } catch (e: Throwable) {
            logError(
                "updateTeamNotificationChannels(), teams=${favoriteTeams.joinToString(",") { it.shortName }}",
                e,
                loggerOf(this),
                true
            )
        }
    }

    /**
     * The stored favorites changed (NotificationChannelRunner collects them): brings the team
     * channels in line again.
     */
    fun onSettingsChanged() = updateTeamNotificationChannels2()

    companion object {

        // The pattern starts with no delay, vibrates 400 ms, pauses 100 ms, then vibrates 400 ms
        // again.
        val VIBRATION_PATTERN = longArrayOf(0, 400, 100, 400)

        fun TeamNotificationManager.getBitmapFromDrawable(team: Team): Bitmap? {
            return try {
                // A cache hit returns immediately. A miss goes on to render the logo, and a
                // missing resource, a null drawable or any thrown error returns null.
                val cachedBmp = bitmapCache?.get()?.get(team.id)
                if (cachedBmp != null) return cachedBmp

                val resId = team.logoResourceId(teamResources) ?: return null
                val drawable = l2.c_2.D(context, resId)?.apply {
                    setBounds(0, 0, 256, 256)
                } ?: return null
                // The current map is copied into a new one and the SoftReference is replaced, so
                // the previously held map is never changed in place.
                val cache = bitmapCache?.get()?.toMutableMap() ?: mutableMapOf()
                cache[team.id] = uf.b_2.I(drawable)
                bitmapCache = SoftReference(cache)
                cache[team.id]
            } catch (e: Throwable) {
                logAtLevel(4, "getBitmapFromDrawable", e, loggerOf(team))
                null
            }
        }
    }
}
