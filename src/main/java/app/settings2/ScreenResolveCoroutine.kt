/*
 * Turns screen names stored in the app config into PlayerMode values. Each method falls back to
 * its own fixed mode when the stored name matches no PlayerMode entry.
 */
package app.settings2

import app.data.AppConfig
import app.schedule.PlayerMode
import app.ui.common.findScreenByName

class ScreenResolveCoroutine(
    private val dataSource: AppConfig,
) {
    suspend fun resolveGameScreen(): PlayerMode {
        val gameScreen = dataSource.getGameScreen()
        return PlayerMode.entries.findScreenByName(gameScreen) ?: PlayerMode.GameScreen
    }

    suspend fun resolveGameListAndScreen(): PlayerMode {
        val gameListAndScreen = dataSource.getGameListAndScreen()
        return PlayerMode.entries.findScreenByName(gameListAndScreen) ?: PlayerMode.GameListAndScreen
    }
}
