/*
 * Renders one lazy-list row for a choice item as a clickable SettingsChoiceRow, whose click opens
 * the item's selector through showSelector.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class SettingsScreenChoiceItemContent(
    private val showSelector: (BottomSheetSelectorItem) -> Unit,
    private val item: SettingsItem,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Keyed on showSelector and item, this keeps the same click handler across recompositions
        // and builds a new one only when either key changes.
        val onClick = remember(showSelector, item) { SettingsScreenChoiceItemClick(showSelector, item) }
        // item must be a SettingsChoiceItem, or the cast throws ClassCastException.
        SettingsChoiceRow(
            modifier =
                Modifier.then(
                    Modifier.clickable(onClick = onClick)
                ),
            state = item as SettingsChoiceItem,
        )
    }
}
