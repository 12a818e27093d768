/*
 * Inputs for interstitial timing: install instant, optional last-shown instant, and two durations.
 */
package com.selterex.domain.model.ads

import java.time.Instant

import kotlin.time.Duration

data class InterstitialConfig(
    val appInstallDate: Instant,
    val lastShown: Instant?,
    val initialShow: Duration,
    val repeatShow: Duration,
)
