/*
 * On click, builds a BottomSheetSelectorItem from the choice item's selector() and hands it to
 * showSelector.
 */
package com.selterex.app.compose.screen.settings

internal class SettingsScreenChoiceItemClick(
    private val showSelector: (BottomSheetSelectorItem) -> Unit,
    private val item: SettingsItem,
) : Function0<Unit> {
    /**
     * item must be a SettingsChoiceItem, or the cast throws ClassCastException.
     */
    override fun invoke() { showSelector((item as SettingsChoiceItem).selector()) }
}
