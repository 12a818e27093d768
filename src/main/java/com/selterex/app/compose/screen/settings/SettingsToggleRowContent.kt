/*
 * Renders SettingsToggleRow for the captured toggle item and forwards the Composer and change
 * flags from invoke.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composer

internal class SettingsToggleRowContent(private val state: SettingsToggleItem) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) { SettingsToggleRow(state = state, composer = p1, changed = p2) }
}
