package app.util

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.toJavaDuration

/** The instant moved back by a Kotlin duration. */
fun Instant.minusDuration(duration: Duration): Instant = minus(duration.toJavaDuration())

/** The instant moved on by a Kotlin duration. */
fun Instant.plusDuration(duration: Duration): Instant = plus(duration.toJavaDuration())
