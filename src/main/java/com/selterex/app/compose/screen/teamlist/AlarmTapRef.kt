/*
 * Handles a tap on an alarm entry. It converts the UI state key to a domain AlarmKey, then to its
 * type key. It then asks the view model's navigation provider to open the matching AlarmNavigation
 * destination.
 */
package com.selterex.app.compose.screen.teamlist

import com.selterex.app.compose.model.AlarmState
import com.selterex.app.compose.model.toAlarmKey
import com.selterex.app.compose.model.toTypeKey
import com.selterex.app.compose.navigation.AlarmNavigation
import com.selterex.app.provider.NavigationProvider
import com.selterex.domain.model.alarm.AlarmKey

internal class AlarmTapRef(private val viewModel: TeamListViewModel) : Function1<AlarmState.Key, Unit> {
    override fun invoke(stateKey: AlarmState.Key) {
        val key: AlarmKey = stateKey.toAlarmKey()
        NavigationProvider.navigate(viewModel.navigationProvider, AlarmNavigation(key.toTypeKey()))
    }
}
