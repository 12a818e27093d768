/*
 * collect emits a single NavigationCommand that pairs the screen with its builder callback into
 * navigationProvider.navigationCommands.
 */
package com.selterex.app.provider

import com.selterex.app.compose.navigation.Screen

private class NavigateToCollector(private val navigationProvider: NavigationProvider, private val screen: Screen, private val builder: (androidx.navigation.d0_2) -> Unit) {
    suspend fun collect() {
        navigationProvider.navigationCommands.emit(NavigationCommand(screen, builder))
    }
}
