/*
 * Carries app settings and flags as one immutable value. Every field is nullable and defaults to
 * null, so an instance may set only some of them. Because this is a data class, copy() gives a
 * changed version that keeps the other fields.
 */
package com.selterex.domain.model.config

data class AppConfiguration(
    val showHiddenFeatures: Boolean? = null,
    val versionCode: Int? = null,
    val showTeamNotification: Boolean? = null,
    val initialScreen: String? = null,
    val resetKey: String? = null,
    val appUpdateSince: String? = null,
    val appInstalledDate: Long? = null,
    val alertsShown: Set<String>? = null,
    val draftFilters: Set<Int>? = null,
    val migrationKeys: Set<String>? = null,
    val removeAdsPurchased: Boolean? = null,
    val reviewAppShown: Long? = null,
    val gameListFilterConferences: Set<Int>? = null,
    val availableNewsTeamIds: Set<Int>? = null,
    val showPlayerHeadshots: Boolean? = null,
    val appUpgradeAvailable: Boolean? = null,
    val interstitialLastShown: Long? = null
)
