/*
 * True only when the ScreenParam.DraftPickId.d() integer argument is positive; a null bundle
 * becomes -1 and fails.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavBackStackEntry

internal object HasDraftPickIdArgument : (NavBackStackEntry) -> Boolean {
    override operator fun invoke(navBackStackEntry: NavBackStackEntry): Boolean =
        (navBackStackEntry.arguments?.getInt(ScreenParam.DraftPickId.d()) ?: -1) > 0
}
