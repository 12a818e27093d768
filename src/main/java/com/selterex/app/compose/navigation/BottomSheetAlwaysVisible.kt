/*
 * Predicate that returns true for every back-stack entry, whatever arguments it carries.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavBackStackEntry

internal object BottomSheetAlwaysVisible : (NavBackStackEntry) -> Boolean {
    override operator fun invoke(navBackStackEntry: NavBackStackEntry): Boolean = true
}
