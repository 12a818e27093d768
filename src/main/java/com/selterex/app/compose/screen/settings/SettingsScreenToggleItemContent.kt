/*
 * Renders a lazy-list row for a toggle item through SettingsToggleRow. item must be a
 * SettingsToggleItem, or the cast throws ClassCastException.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class SettingsScreenToggleItemContent(private val item: SettingsItem) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) { SettingsToggleRow(state = item as SettingsToggleItem, composer = p2, changed = 0) }
}
