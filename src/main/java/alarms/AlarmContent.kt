/*
 * Draws a game row's alarm bell at a given size for a caller that holds a Composer, by running
 * composable content with that composer.
 */
@file:JvmName("AlarmContentKt")

package alarms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.alarm.AlarmStateIcon
import app.schedule.items.AlarmState

/**
 * A game row's alarm cell (app.schedule2.ContentLambda kind 1 composes it again): the bell of [alarmState] in a
 * [size]-dp box; a tap hands the state to [onClick]. The flag's meaning is not known from its callers: unused.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun showAlarmRow(alarmState: AlarmState, modifier: Modifier, size: Float, flag: Boolean, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    // size is a raw dp count, so 24f gives a 24 dp box. The untyped onClick is cast to take an
    // AlarmState when the bell is tapped.
    val content: @Composable () -> Unit = {
        Box(modifier.size(Dp(size))) { AlarmStateIcon(alarmState) { (onClick as (AlarmState) -> Any?).invoke(it) } }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
