/*
 * Keeps the state, the back and alarm handlers and the change flags of one GameTopBar call, and
 * repeats that call whenever it is invoked.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2
import model.AlarmStateKey
import model.GameTopBarState

// Restarts GameTopBar with the captured arguments.
internal class GameTopBarPanelContent(
    private val `$state`: GameTopBarState,
    private val `$onBackTap`: () -> Unit,
    private val `$onAlarmTap`: (AlarmStateKey) -> Unit,
    private val `$$changed`: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only $$changed with bit 0 set, passed through w_2.X, is forwarded. The changed argument
        // of invoke is ignored.
        GameTopBar(
            state = `$state`,
            onBackTap = `$onBackTap`,
            onAlarmTap = `$onAlarmTap`,
            `$composer` = composer,
            `$changed` = w_2.X(`$$changed` or 1),
        )
    }
}
