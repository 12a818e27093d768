/*
 * Forwards a click to the captured remove-ads item's onClick callback.
 */
package com.selterex.app.compose.screen.settings

internal class SettingsRemoveAdsRowClick(private val state: SettingsRemoveAdsItem) :
    Function0<Unit> {
    override fun invoke() { state.onClick() }
}
