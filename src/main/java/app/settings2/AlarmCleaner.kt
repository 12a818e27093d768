/*
 * On each lifecycle start, launches a background coroutine that loads every stored alarm and
 * deletes, in one batch, the game alarms whose game is missing or finished well in the past.
 * Failures during the game checks and the removal are logged and do not propagate.
 */
package app.settings2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.data.GameRepository
import repository.AlarmRepository as AlarmStore
import app.util.ErrorLogger
import app.util.AppLogger.log
import app.util.logError
import app.util.loggerOf as loggerFor
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.game.isCancelled
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.game.startDay
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AlarmCleaner(
  private val alarmStore: AlarmStore,
  private val gameRepository: GameRepository,
  private val applicationBackgroundScope: CoroutineScope,
) : DefaultLifecycleObserver {

  private suspend fun removeOldAlarms() {
    val alarms = alarmStore.queryAll()
    // With no stored alarms it returns before the closing log line, so "alarms cleaned" appears
    // only when alarms were examined.
    if (alarms.isEmpty()) return

    try {
      val yesterday = LocalDate.now().minusDays(1)
      alarms.keys
        .filterIsInstance<AlarmKey.GameAlarm>()
        .mapNotNull { key ->
          val game = gameRepository.loadGame(key.gameId)
          // Because && binds tighter than ||, a key is removed when its game no longer loads, or
          // when that game started before yesterday and is complete, forfeited or cancelled.
          key.takeIf {
            game == null || game.startDay.isBefore(yesterday) &&
              (game.isCompleteOrForfeit || game.isCancelled)
          }
        }
        .toSet()
        .takeIf { it.isNotEmpty() }
        ?.let { keysToRemove ->
          alarmStore.removeAll(keysToRemove)
        }
    } catch (t: Throwable) {
      val logger = loggerFor(this)
      ErrorLogger.log(t)
      logError("removeOldAlarms", t, logger, true)
    }
    log(loggerFor(this), "alarms cleaned", false)
  }

  override fun onStart(owner: LifecycleOwner) {
    applicationBackgroundScope.launch {
      removeOldAlarms()
    }
  }

}
