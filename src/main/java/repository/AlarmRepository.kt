/*
 * Mirrors the alarm table in a StateFlow map that is loaded on the first read and replaced after
 * every write. Every write goes through save, which updates the row, reloads the whole map on the
 * table's dispatcher, and then emits the key on changes. updateAlarm uses the message type to
 * decide whether to store, remove or skip. It then sends the full set to subscriptions when there
 * are any and emits the message with its success flag. removeAll and clearAll send each removal
 * through save, so every key is announced once. Only the first read blocks its caller; later reads
 * return the map already held.
 */
package repository

import android.content.ContentValues
import app.database2.AlarmQuery
import app.data.withTeams
import app.database2.AlarmTable
import com.selterex.domain.model.alarm.Alarm
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.alarm.AlarmMessage
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The alarms set on games and teams: the alarm table (app.database2.AlarmTable), held in memory for
 * the screens. A change is announced on [changes] and its message on [alarmMessages].
 */
class AlarmRepository(
    private val table: AlarmTable,
    private val gameDao: GameDao,
    val scope: CoroutineScope,
    /** Where a change from the notifications sheet is sent (the backend's subscriptions); none: kept on the device only. */
    private val subscriptions: AlarmSubscriptions? = null,
    /** The teams a stored game is shown with. */
    private val teams: TeamRepository = TeamRepository(gameDao.dbHelper),
) {
    /**
     * Reads the whole table into a key map; it is used for the first load and after every write.
     */
    private val query = AlarmQuery(table)

    /**
     * Stays null until the table is first read; cache() and save fill it.
     */
    private val alarmsState = MutableStateFlow<Map<AlarmKey, Alarm>?>(null)

    /** The alarms by key; a new map after each change. */
    val alarms: StateFlow<Map<AlarmKey, Alarm>?> = alarmsState.asStateFlow()

    /**
     * With 16 extra buffer slots, emit returns at once while collectors lag by up to 16 keys; past
     * that it suspends, and with no collectors the key is dropped.
     */
    private val changed = MutableSharedFlow<AlarmKey>(extraBufferCapacity = 16)

    /** The key of each alarm set, changed or removed. */
    val changes: SharedFlow<AlarmKey> = changed.asSharedFlow()

    private val messages = MutableSharedFlow<AlarmMessage>(extraBufferCapacity = 16)

    val alarmMessages: SharedFlow<AlarmMessage> = messages.asSharedFlow()

    /**
     * Only save sets this, and only when it stores a non-null alarm; removals leave it unchanged.
     */
    private var lastAlarm: Alarm? = null

    /** The stored alarms; the table is read on first use. */
    private fun cache(): Map<AlarmKey, Alarm> =
        alarmsState.value ?: runBlocking { query.getAlarms() }.also { alarmsState.value = it }

    fun getAlarm(alarmKey: AlarmKey): Alarm? = cache()[alarmKey]

    fun hasAlarm(alarmKey: AlarmKey): Boolean = getAlarm(alarmKey) != null

    /** A game has an alarm of its own or one through either of its teams. */
    fun hasAlarm(game: Game): Boolean =
        hasAlarm(AlarmKey.GameAlarm(game.id)) || hasAlarm(AlarmKey.TeamAlarm(game.homeId)) ||
            hasAlarm(AlarmKey.TeamAlarm(game.awayId))

    /** The alarm last set, this session. */
    fun getLastAlarm(): Alarm? = lastAlarm

    /** The stored game a game alarm is set on, with its teams; null for a team alarm. */
    suspend fun getAlarmGame(alarmKey: AlarmKey): Game? =
        (alarmKey as? AlarmKey.GameAlarm)?.let { gameDao.getGame(it.gameId)?.withTeams(teams) }

    /** Stores the alarm for the key, or removes it when null. */
    suspend fun save(alarmKey: AlarmKey, alarm: Alarm?) {
        // The row write and the reload both run on the table's dispatcher, and the key is emitted
        // only after they finish, so a collector of changes already finds the new map in alarms.
        withContext(table.dispatcher) {
            val db = table.database.writableDatabase
            if (alarm == null) {
                // Deleting a key that has no row removes nothing, but the map is still reloaded
                // and the key still announced.
                db.delete("alarm", "compound_id = ?", arrayOf(alarmKey.key))
            } else {
                val values = ContentValues()
                values.put("compound_id", alarmKey.key)
                // A missing start alarm is stored as -1 (see AlarmQuery).
                values.put("game_start", alarm.gameStart ?: -1)
                values.put("score", alarm.score)
                values.put("game_end", alarm.gameEnd)
                values.put("period_end", alarm.periodEnd)
                values.put("close_game", alarm.closeGame)
                values.put("overtime", alarm.overtime)
                values.put("lead_change", alarm.leadChange)
                values.put("red_zone", alarm.redZone)
                values.put("period_start", alarm.periodStart)
                values.put("penalty", alarm.penalty)
                // replaceOrThrow inserts the row or replaces one that clashes on a unique column,
                // and it throws on any other failure, which skips the reload and the announcement.
                db.replaceOrThrow("alarm", null, values)
                lastAlarm = alarm
            }
            // The whole table is read again instead of patching the map, so alarms always gets a
            // new map instance.
            alarmsState.value = query.getAlarms()
        }
        changed.emit(alarmKey)
    }

    /** Stores the alarm (removes it for a Remove message) and passes the message on. */
    suspend fun updateAlarm(hasAlarm: Boolean, alarmKey: AlarmKey, alarm: Alarm, message: AlarmMessage) {
        when (message.type) {
            AlarmMessage.Type.Unchanged -> {}
            // When hasAlarm is false the stored map is checked, so removing a key that has no
            // alarm writes nothing and announces nothing.
            AlarmMessage.Type.Remove -> if (hasAlarm || this.hasAlarm(alarmKey)) save(alarmKey, null)
            // Update always writes, even when the stored alarm equals the new one.
            AlarmMessage.Type.Update -> save(alarmKey, alarm)
        }
        // A change goes to the backend as the whole set of alarms; the message says whether it was taken.
        val sent = message.type == AlarmMessage.Type.Unchanged || subscriptions?.send(queryAll()) ?: true
        // For example, an Update whose send fails is emitted with success false, while an
        // Unchanged message, or any message when subscriptions is null, is emitted with success
        // true.
        messages.emit(message.copy(success = sent))
    }

    /** All stored alarms by key (AlarmCleaner). */
    fun queryAll(): Map<AlarmKey, Alarm> = cache()

    /** Removes the alarms of these keys, announcing each on [changes] (AlarmCleaner). */
    suspend fun removeAll(keys: Set<AlarmKey>) = keys.forEach { save(it, null) }

    /** Removes every alarm and sends the empty set to the backend (the settings' clear notifications); false when not taken. */
    suspend fun clearAll(): Boolean {
        // Each key is removed through save, so each one is emitted on changes.
        removeAll(queryAll().keys)
        // queryAll now returns the map reloaded after the last removal, and that map is what gets
        // sent.
        return subscriptions?.send(queryAll()) ?: true
    }
}
