/*
 * True only when the ScreenParam.TeamId.d() integer argument is positive; a null bundle becomes -1
 * and fails.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavBackStackEntry

internal object HasTeamIdArgument : (NavBackStackEntry) -> Boolean {
    override operator fun invoke(navBackStackEntry: NavBackStackEntry): Boolean =
        (navBackStackEntry.arguments?.getInt(ScreenParam.TeamId.d()) ?: -1) > 0
}
