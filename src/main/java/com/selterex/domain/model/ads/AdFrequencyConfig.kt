/*
 * Holds ad scheduling inputs: install time, optional last-shown time and two durations.
 */
package com.selterex.domain.model.ads

import java.time.Instant
import kotlin.time.Duration

data class AdFrequencyConfig(
    val appInstallDate: Instant,
    val lastShown: Instant?,
    val initialShow: Duration,
    val repeatShow: Duration,
)
