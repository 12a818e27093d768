/*
 * Immutable state for each settings row; the actions travel as lambdas, so the row composables
 * hold no state of their own.
 */
package com.selterex.app.compose.screen.settings

/**
 * The settings list's rows of this generation (the row contents beside this file read them): each keyed for the
 * lazy list; a label row and the remove-ads row are tapped, a toggle row switches.
 */
sealed interface SettingsItem {
    /**
     * Must be unique across the list, since the lazy list keys its rows by it.
     */
    val key: String
}

data class SettingsLabelItem(override val key: String, val label: String, val onClick: () -> Unit) : SettingsItem

/** The remove-ads row: its title, then the subscription's price and period. */
data class SettingsRemoveAdsItem(
    override val key: String,
    val title: String,
    val price: String,
    val period: String,
    val onClick: () -> Unit,
) : SettingsItem

/**
 * The switch shows checked exactly as given and reports the new value through onCheckedChange; the
 * row changes only when a new item arrives.
 */
data class SettingsToggleItem(
    override val key: String,
    val label: String,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
) : SettingsItem
