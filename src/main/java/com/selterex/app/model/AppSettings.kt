/*
 * Gives view models the league and the device kind behind one interface. AppConfigSettings reads
 * both from AppConfig on every access. isFootball is derived from league, so an implementation
 * only has to supply league.
 */
package com.selterex.app.model

import app.settings2.AppConfig
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isFootball

/** The app's league and device, as the other generation's view models read them. */
interface AppSettings {
    val league: AppLeague

    fun isTablet(): Boolean

    fun isFootball(): Boolean = league.isFootball

    /** The team list opens with its search field. */
    fun isSearchEnabled(): Boolean
}

/** The program's app configuration (app.settings2.AppConfig) as these settings. */
class AppConfigSettings(private val config: AppConfig) : AppSettings {
    override val league: AppLeague get() = config.league

    override fun isTablet(): Boolean = config.isTablet

    /**
     * Always true, whatever the configuration says.
     */
    override fun isSearchEnabled(): Boolean = true
}
