package com.selterex.app.compose.screen.settings

/**
 * Default selection handler; ignores the selected id.
 */
object SettingsViewModelOnSelection : (Int) -> Unit {
    /**
     * Any id is accepted and has no effect.
     */
    override fun invoke(id: Int) {
    }
}
