/*
 * Turns an alarm tap into navigation. The UI key is converted to a domain AlarmKey and then to an
 * alarm id, and AlarmNavigation with that id is sent through the view model's navigation.
 */
package com.selterex.app.compose.screen.schedule

import com.selterex.app.compose.navigation.AlarmNavigation
import com.selterex.app.provider.NavigationProvider
import com.selterex.app.compose.model.AlarmState
import com.selterex.app.compose.model.toAlarmId
import com.selterex.app.compose.model.toAlarmKey
import com.selterex.domain.model.alarm.AlarmKey

/** OnAlarmTap: navigates to an alarm detail. */
internal class OnAlarmTapFunction(
    private val `model`: ScheduleViewModel,
) : Function1<AlarmState.Key, Unit> {
  override fun invoke(p0: AlarmState.Key) {
    val key: AlarmKey = toAlarmKey(p0)
    NavigationProvider.navigate(model.navigation, AlarmNavigation(toAlarmId(key)))
  }
}
