package com.selterex.app.compose.navigation

import androidx.navigation.NavBackStackEntry

/**
 * Predicate that reports every back-stack entry as visible, ignoring its arguments.
 */
internal object ScreenAlwaysVisible : (NavBackStackEntry) -> Boolean {
    override operator fun invoke(navBackStackEntry: NavBackStackEntry): Boolean = true
}
