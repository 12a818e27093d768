/*
 * Same behavior as its sibling predicate: true for every back-stack entry, arguments ignored
 * entirely.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavBackStackEntry

internal object BottomSheetAlwaysVisibleSecond : (NavBackStackEntry) -> Boolean {
    override operator fun invoke(navBackStackEntry: NavBackStackEntry): Boolean = true
}
