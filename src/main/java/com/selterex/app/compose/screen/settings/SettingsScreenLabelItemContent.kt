/*
 * Renders a lazy-list row for a label item through SettingsLabelRow. item must be a
 * SettingsLabelItem, or the cast throws ClassCastException.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class SettingsScreenLabelItemContent(private val item: SettingsItem) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) { SettingsLabelRow(state = item as SettingsLabelItem, composer = p2, changed = 0) }
}
