/*
 * Pairs a modifier with a SettingsChoiceItem and renders SettingsChoiceRow from them when invoked,
 * forwarding the Composer and change flags.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SettingsChoiceRowContent(private val modifier: Modifier, private val state: SettingsChoiceItem) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) { SettingsChoiceRow(modifier = modifier, state = state, composer = p1, changed = p2) }
}
