/*
 * Fills the top bar row with the navigation icon, left label, right label and alarm icon in that
 * order, all read from the captured TeamTopBarState. Each tap handler is kept in the composer's
 * remembered slots. The navigation, left and right handlers are keyed on the state object, and the
 * alarm handler is keyed on onAlarmTap, so a new state rebuilds the first three and keeps the
 * alarm handler.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.icon.AlarmIcon
import com.selterex.app.compose.component.icon.LeftLabel
import com.selterex.app.compose.component.icon.NavigationIcon
import com.selterex.app.compose.component.icon.RightLabel
import uistate.AlarmStateKey
import uistate.TeamTopBarState

internal class TeamTopBarRowContent(
    private val state: TeamTopBarState,
    private val dirty: Int,
    private val onAlarmTap: (AlarmStateKey) -> Unit,
) : (androidx.compose.foundation.layout.r0_2, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: androidx.compose.foundation.layout.r0_2, p2: Composer, p3: Int) {
        // The whole row is skipped when the masked flags equal 16 and the composer is skipping: p3
        // = 16 masks to 16 and skips, while p3 = 17 masks to 17 and redraws.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Each tap callback is remembered and only rebuilt when its key changes.
        p2.startReplaceableGroup(1644199282)
        // The outer replaceable group wraps the optional navigation icon, so its remembered slot
        // is added or removed as a unit when navigationIcon becomes null or non-null, and the
        // later groups keep their slots.
        state.navigationIcon?.let { navType ->
            p2.startReplaceableGroup(1157296644)
            val navigationChanged = p2.changed(state)
            var navigationTap = p2.rememberedValue()
            if (navigationChanged || navigationTap === Composer.Empty) {
                navigationTap = NavigationIconTap(state)
                p2.updateRememberedValue(navigationTap)
            }
            p2.endReplaceableGroup()
            // The cast restores the function type, because rememberedValue returns Any?.
            NavigationIcon(navType, navigationTap as () -> Unit, p2, 0)
        }
        p2.endReplaceableGroup()

        // The left and right handlers are remembered, and their composables are called, on every
        // pass whatever the label values are.
        p2.startReplaceableGroup(1157296644)
        val leftChanged = p2.changed(state)
        var leftTap = p2.rememberedValue()
        if (leftChanged || leftTap === Composer.Empty) {
            leftTap = LeftLabelTap(state)
            p2.updateRememberedValue(leftTap)
        }
        p2.endReplaceableGroup()
        LeftLabel(state.leftLabel, leftTap as () -> Unit, p2, 0)

        p2.startReplaceableGroup(1157296644)
        val rightChanged = p2.changed(state)
        var rightTap = p2.rememberedValue()
        if (rightChanged || rightTap === Composer.Empty) {
            rightTap = RightLabelTap(state)
            p2.updateRememberedValue(rightTap)
        }
        p2.endReplaceableGroup()
        RightLabel(state.rightLabel, rightTap as () -> Unit, p2, 0)

        val alarmState = state.alarmState
        p2.startReplaceableGroup(1157296644)
        // Keyed on onAlarmTap rather than on state, so a new state with the same callback reuses
        // the remembered AlarmTapAction.
        val alarmChanged = p2.changed(onAlarmTap)
        var alarmTap = p2.rememberedValue()
        if (alarmChanged || alarmTap === Composer.Empty) {
            alarmTap = AlarmTapAction(onAlarmTap)
            p2.updateRememberedValue(alarmTap)
        }
        p2.endReplaceableGroup()
        AlarmIcon(alarmState, alarmTap as (AlarmStateKey) -> Unit, p2, 0)
    }
}
