/*
 * Initial setup of the widget view model is one game-item refresh.
 */
package com.selterex.app.widget

internal suspend fun WidgetViewModel.initialize() {
    refreshGameItems()
}
