package app.power

import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic as MonotonicTimeSource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A configuration class to manage the behavior of a timer.
 *
 * @param initialTimeout The amount of time to wait before the first timeout.
 * @param additionalTime The amount of time to add to the timer when less than
 * this remains.
 *
 * @see TimeSource
 */
data class TimeoutOptions public constructor(
    val initialTimeout: Duration = 45.toDuration(DurationUnit.SECONDS),
    val additionalTime: Duration = 5.toDuration(DurationUnit.SECONDS),
    val idleTimeout: Duration = 5.toDuration(DurationUnit.SECONDS),
    val timeSource: TimeSource = MonotonicTimeSource,
)
