/*
 * Forwards a click to the captured label item's onClick callback.
 */
package com.selterex.app.compose.screen.settings

internal class SettingsLabelRowClick(private val state: SettingsLabelItem) :
    Function0<Unit> {
    override fun invoke() { state.onClick() }
}
