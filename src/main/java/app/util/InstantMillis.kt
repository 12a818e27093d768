package app.util

import java.time.Instant

/** The instant as epoch milliseconds. */
fun Instant.timeMillis(): Long = toEpochMilli()
