/*
 * Renders a lazy-list row for a version item through SettingsVersionRow. item must be a
 * SettingsVersionItem, or the cast throws ClassCastException.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class SettingsScreenVersionItemContent(private val item: SettingsItem) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) { SettingsVersionRow(state = item as SettingsVersionItem) }
}
