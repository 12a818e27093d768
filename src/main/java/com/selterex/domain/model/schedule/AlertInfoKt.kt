/*
 * Both shouldShow extensions feed one private check, and they differ only in whether the
 * remove-ads flag is consulted.
 */
package com.selterex.domain.model.schedule

import A8.v_2

import com.selterex.domain.model.app.App

import ga.g0

import java.time.Instant
import java.time.temporal.ChronoUnit

import kotlin.math.abs

import r9.a_2
import r9.c_2

// AlertInfo helpers

val AlertInfo.delay: a_2? get() = delaySeconds?.let { it.g0(c_2.SECONDS) }

fun AlertInfo.shouldShow(appConfig: v_2): Boolean =
    shouldShowAlert(appConfig, id, showAfterInstallDays, respectRemoveAds = false)

// AlertInfoSheet helpers

fun AlertInfoSheet.shouldShow(appConfig: v_2): Boolean =
    shouldShowAlert(appConfig, id, showAfterInstallDays, respectRemoveAds = respectRemoveAds == 1)

val AlertInfoSheet.delay: a_2? get() = delaySeconds?.let { it.g0(c_2.SECONDS) }

val AlertInfoSheet.skipIfAppInstalled: App? get() = skipIfOtherAppInstalledId?.let { App.fromId(it.toInt()) }

private fun shouldShowAlert(
    appConfig: v_2,
    id: String?,
    showAfterInstallDays: Int?,
    respectRemoveAds: Boolean,
): Boolean {
    // Only sheets with respectRemoveAds equal to 1 can be suppressed by this check, because
    // AlertInfo always passes false.
    if (respectRemoveAds && appConfig.g()) return false
    // An id already in alertsShown blocks the alert, and a null set counts as empty.
    if (id != null && id in (appConfig.a().alertsShown ?: emptySet())) return false
    // The alert stays hidden until the absolute whole-day gap between appConfig.b() and now
    // reaches showAfterInstallDays, so 2 elapsed days against 3 required returns false.
    if (
        showAfterInstallDays != null &&
        abs(
            ChronoUnit.DAYS.between(
                appConfig.b(),
                Instant.now()
            )
        ) < showAfterInstallDays
    ) return false
    return true
}
