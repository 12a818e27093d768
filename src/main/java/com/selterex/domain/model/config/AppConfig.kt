/*
 * Holds application settings and stored state as one immutable value, mixing flags, counters,
 * timestamps, key sets and an alert record; every property is nullable and defaults to null, so an
 * instance can carry only some fields.
 */
package com.selterex.domain.model.config

import com.selterex.domain.model.schedule.AlertInfo
import java.time.Instant

/**
 * As a data class it gets structural equality and copy(), so one field can be changed with
 * copy(field = ...) while every other field keeps its value.
 */
data class AppConfig(
    val showHiddenFeatures: Boolean? = null,
    val versionCode: Int? = null,
    val showTeamNotification: Boolean? = null,
    val initialScreen: String? = null,
    val resetKey: String? = null,
    val appUpdateSince: String? = null,
    val appInstalledDate: Long? = null,
    val alertsShown: Set<String>? = null,
    val draftFilters: Set<String>? = null,
    val migrationKeys: Set<String>? = null,
    val removeAdsPurchased: Boolean? = null,
    val reviewAppShown: Long? = null,
    val gameListFilterConferences: List<Int>? = null,
    val availableNewsTeamIds: List<Int>? = null,
    val showPlayerHeadshots: Boolean? = null,
    val appUpgradeAvailable: Boolean? = null,
    val interstitialLastShown: Long? = null,
    val interstitialInitialShow: Int? = null,
    val interstitialRepeatShow: Int? = null,
    val showNimbusVideo: Int? = null,
    val adRefreshSeconds: Int? = null,
    val alertInfo: AlertInfo? = null,
    val lastServerCheck: Instant? = null,
    val showReviewApp: Boolean? = null,
)
