/*
 * Starts the real application class under Robolectric, with the backend stub as a class rule, and
 * takes repositories and the messaging service from its dependency graph. It drives
 * SportsMessagingService the way the messaging library would, with a data message for a game and
 * with a new token. The game test seeds two teams, the game and the followed team, waits for
 * favorites to catch up and creates the channels. Only then does it deliver the message and check
 * the posted notification.
 */
package com.selterex.app.notification

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.data.GameRepository
import app.data.PushTokenRepository
import app.injection.AppComponent
import app.messaging.TeamNotificationManager
import app.prefs.SettingsRepository
import app.settings2.FavoriteTeamsProvider
import com.google.firebase.messaging.RemoteMessage
import com.selterex.app.SelteRex
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.runBlocking
import app.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.TeamRepository

/** Push messages through the messaging service as the app's graph builds it (SelteRex, the manifest's application). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SelteRex::class)
class PushMessageTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = StandIn()
    }

    private val app: SelteRex = ApplicationProvider.getApplicationContext()
    private val graph = app.l() as AppComponent
    /**
     * create() runs the service's onCreate before the tests call its handlers directly.
     */
    private val service = Robolectric.buildService(SportsMessagingService::class.java).create().get()

    /**
     * Polls read every 20 ms for up to 20 seconds and returns the first non-null value. A read
     * that stays null ends in an error.
     */
    private fun <T> await(read: () -> T?): T {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("nothing in time")
    }

    @Test
    fun gameMessageForAFollowedTeamIsPostedOnItsChannel() = runBlocking {
        (graph.teamRepository.get() as TeamRepository).saveTeams(
            listOf(Team(id = 3, leagueId = 3, name = "Rams", location = "Los Angeles", shortName = "LAR"),
                Team(id = 4, leagueId = 3, name = "Seahawks", location = "Seattle", shortName = "SEA")),
        )
        (graph.gameRepository.get() as GameRepository).storeGames(listOf(Game(id = 1002, leagueId = 3, homeId = 3, awayId = 4, availableContent = null)))
        (graph.settingsRepository.get() as SettingsRepository).fetchItemIds(setOf(4))
        val favorites = graph.favoriteTeamsProvider.get() as FavoriteTeamsProvider
        // favoriteIds follows the settings change on its own schedule, so the test waits until it
        // is exactly {4} before the channels are built.
        await { favorites.favoriteIds.takeIf { it == setOf(4) } }
        // The followed team's channel, as the channel sync makes it.
        (graph.teamNotificationManager.get() as TeamNotificationManager).updateTeamNotificationChannels2()

        // The message carries only data fields. game_id 1002 is the stored game whose away team,
        // 4, is followed, so the notification is expected on "chn_4".
        service.onMessageReceived(RemoteMessage(mapOf("game_id" to "1002", "title" to "Touchdown Seahawks", "body" to "SEA 7, LAR 0")))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // singleOrNull stays null both with no notification and with two, so the wait only ends
        // when exactly one is posted.
        val posted = await { notifications.allNotifications.singleOrNull() }
        assertEquals("chn_4", posted.channelId)
        assertEquals("Touchdown Seahawks", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("SEA 7, LAR 0", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun newTokenReachesTheTokenRepository() {
        service.onNewToken("token-7")

        val tokens = graph.pushTokenRepository.get() as PushTokenRepository
        // currentToken() suspends, so each poll wraps it in runBlocking, and the token may be
        // stored after onNewToken returns.
        assertEquals("token-7", await { runBlocking { tokens.currentToken() }?.value })
    }
}
