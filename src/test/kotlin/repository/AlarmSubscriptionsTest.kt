package repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.data.PushTokenRepository
import app.database.SportsDatabaseHelper
import app.database2.AlarmTable
import app.prefs.SettingsStore
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.push.PushTokenProvider
import com.selterex.network.NetworkClient
import com.selterex.network.service.PushNotificationNetworkService
import com.squareup.moshi.Moshi
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class AlarmSubscriptionsTest {
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val helper = SportsDatabaseHelper(context, null, null, 28, 1)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        backend.stop()
        scope.cancel()
        helper.close()
    }

    @Test
    fun anAlarmChangeIsStoredOnlyWhenTheBackendTookTheSubscriptions() = runBlocking {
        helper.writableDatabase.execSQL(
            "INSERT INTO league VALUES (1, 'Football League', 'FL', '2026', 'football', '2026-08-06', '2026-09-10', '2027-01-09', '2027-02-07')")
        val file = File(Files.createTempDirectory("push").toFile(), "push.preferences_pb")
        val tokens = PushTokenRepository(PreferenceDataStoreFactory.create(scope = scope) { file }, object : PushTokenProvider {
            override suspend fun fetchPushToken(): String = "token-1"
        })
        val serializer = JsonSerializer(Moshi.Builder().build(), scope)
        val service = PushNotificationNetworkService(NetworkClient.networkApi(backend.baseUrl), serializer)
        val alarms = AlarmRepository(AlarmTable(helper), GameDao(helper, serializer), scope,
            AlarmSubscriptions(service, tokens, SettingsStore(context), LeagueSource(helper)))
        val messages = async(start = CoroutineStart.UNDISPATCHED) { alarms.alarmMessages.take(2).toList() }
        val key = AlarmKey.TeamAlarm(4)
        val update = AlarmMessage(AlarmMessage.Type.Update, teamId = 4, otherTeamId = null)

        alarms.updateAlarm(false, key, Alarm(gameStart = 15), update)
        assertEquals(Alarm(gameStart = 15), alarms.getAlarm(key))

        // without a connection the removal is not stored and its message says so
        backend.stop()
        alarms.updateAlarm(true, key, Alarm(gameStart = 15), update.copy(type = AlarmMessage.Type.Remove))
        assertEquals(Alarm(gameStart = 15), alarms.getAlarm(key))
        assertEquals(listOf(true, false), messages.await().map { it.success })
    }
}
