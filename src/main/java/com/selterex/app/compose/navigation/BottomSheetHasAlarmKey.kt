/*
 * Predicate that passes a back-stack entry only when its ScreenParam.AlarmKey.d() string argument
 * exists and is neither empty nor whitespace-only.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavBackStackEntry

internal object BottomSheetHasAlarmKey : (NavBackStackEntry) -> Boolean {
    override operator fun invoke(navBackStackEntry: NavBackStackEntry): Boolean {
        val alarmKey = navBackStackEntry.arguments?.getString(ScreenParam.AlarmKey.d())
        return !alarmKey.isNullOrBlank()
    }
}
