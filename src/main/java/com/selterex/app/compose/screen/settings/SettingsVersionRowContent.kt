/*
 * Renders SettingsVersionRow for the captured version item whenever invoked.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.runtime.Composer

internal class SettingsVersionRowContent(private val state: SettingsVersionItem) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) { SettingsVersionRow(state = state) }
}
