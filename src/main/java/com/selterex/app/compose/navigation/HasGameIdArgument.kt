/*
 * True only when the ScreenParam.GameId.d() integer argument is positive; a null bundle becomes -1
 * and fails.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavBackStackEntry

internal object HasGameIdArgument : (NavBackStackEntry) -> Boolean {
    override operator fun invoke(navBackStackEntry: NavBackStackEntry): Boolean =
        (navBackStackEntry.arguments?.getInt(ScreenParam.GameId.d()) ?: -1) > 0
}
