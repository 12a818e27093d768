/*
 * Renders a lazy-list row for a remove-ads item through SettingsRemoveAdsRow. item must be a
 * SettingsRemoveAdsItem, or the cast throws ClassCastException.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class SettingsScreenRemoveAdsItemContent(private val item: SettingsItem) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) { SettingsRemoveAdsRow(state = item as SettingsRemoveAdsItem, composer = p2, changed = 0) }
}
