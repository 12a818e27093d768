/*
 * Turns a tap on an alarm state into navigation: the tapped key is wrapped in an AlarmNavigation
 * and handed to the view model's navigation provider.
 */
package com.selterex.app.compose.screen.team.schedule

import com.selterex.app.compose.model.AlarmState
import com.selterex.app.compose.navigation.AlarmNavigation
import com.selterex.app.provider.navigate

internal class AlarmStateTapHandler(
    private val model: TeamScheduleViewModel
) : (alarmStateKey: AlarmState.Key) -> Unit {

    override fun invoke(alarmStateKey: AlarmState.Key) {
        model.navigationProvider.navigate(
            AlarmNavigation(alarmNavigationData = alarmStateKey)
        )
    }
}
