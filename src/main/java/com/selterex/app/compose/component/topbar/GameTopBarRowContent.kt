/*
 * Fills a top bar row, in order, with a title, a back icon button, a menu button and an alarm
 * button, all taken from the captured GameTopBarState. Each of the three click handlers follows
 * one pattern. It opens a group with the same fixed key, compares a captured value through f, and
 * reads F(). It builds and stores a new lambda with n0 only when needed, then closes with
 * u(false). The back and menu lambdas read onBackTap and onMenuTap from the state when tapped, not
 * when built.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o_2
import com.selterex.app.compose.component.icon.AlarmIconButton
import com.selterex.app.compose.component.icon.ContentIconButton
import com.selterex.app.compose.component.topbar.component.MenuButton
import com.selterex.app.compose.component.topbar.component.Title
import kotlin.jvm.internal.Lambda
import model.AlarmStateKey
import model.GameTopBarState

internal class GameTopBarRowContent(
    private val `$state`: GameTopBarState,
    private val `$$dirty`: Int,
    private val `$onAlarmTap`: (AlarmStateKey) -> Unit,
) : Lambda<Unit>(3), (r0_2, Composer, Int) -> Unit {
    /**
     * The suppression covers the casts of values read from F() to function types. The mask 81
     * keeps bits 0, 4 and 6 of changed, and the skip branch needs bit 4 alone among them, as with
     * changed = 16 or 18.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: r0_2, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 81) == 16 && (composer as o_2).C()) {
            (composer as o_2).V()
        } else {
            Title(0, 2, composer, null, `$state`.title)

            // Each click handler is remembered against the value it captures.
            val state = `$state`
            // The description is read outside the group, so it is never held over and always
            // reflects the current state.
            val contentDescription = state.backContentDescription
            val composerImpl = composer as o_2
            composerImpl.b0(1157296644)
            val stateChanged = composerImpl.f(state)
            var onClick = composerImpl.F()
            val empty = i_2.b
            // A new handler is made when f(state) is true or when F() returns the same object as
            // i_2.b. Otherwise the object from F() is passed on as it is.
            if (stateChanged || onClick === empty) {
                // The handler is keyed on the state object rather than on onBackTap itself.
                onClick = fun() { state.onBackTap.invoke() }
                composerImpl.n0(onClick)
            }
            composerImpl.u(false)
            ContentIconButton(
                contentDescription = contentDescription,
                onClick = onClick as () -> Unit,
                `$composer` = composerImpl,
                `$changed` = 0,
            )

            val menuState = `$state`
            composerImpl.b0(1157296644)
            // The menu handler takes the same steps and is keyed on the same state object.
            val menuStateChanged = composerImpl.f(menuState)
            var onTap = composerImpl.F()
            if (menuStateChanged || onTap === empty) {
                onTap = fun() { menuState.onMenuTap.invoke() }
                composerImpl.n0(onTap)
            }
            composerImpl.u(false)
            MenuButton(
                onTap = onTap as () -> Unit,
                `$composer` = composerImpl,
                `$changed` = 0,
            )

            val alarmState = `$state`.alarmState
            val onAlarmTap = `$onAlarmTap`
            composerImpl.b0(1157296644)
            // Unlike the first two handlers, this one is keyed on the onAlarmTap parameter rather
            // than on the state, and it forwards the AlarmStateKey it receives.
            val onAlarmTapChanged = composerImpl.f(onAlarmTap)
            var onAlarm = composerImpl.F()
            if (onAlarmTapChanged || onAlarm === empty) {
                onAlarm = fun(key: AlarmStateKey) { onAlarmTap.invoke(key) }
                composerImpl.n0(onAlarm)
            }
            composerImpl.u(false)
            // alarmState is read afresh on each pass that does not skip and is passed directly,
            // like the back description.
            AlarmIconButton(
                alarmState = alarmState,
                onAlarmTap = onAlarm as (AlarmStateKey) -> Unit,
                `$composer` = composerImpl,
                `$changed` = 0,
            )
        }
    }
}
