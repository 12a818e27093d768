/*
 * Captures the item list and the selector callback, and renders the SettingsScreen that takes them
 * whenever invoked.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composer

internal class SettingsScreenList(private val items: List<SettingsItem>, private val showSelector: (BottomSheetSelectorItem) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) { SettingsScreen(items = items, showSelector = showSelector) }
}
