/*
 * Adds a fixed duration, in whole milliseconds, to a timestamp; a null timestamp throws
 * IllegalStateException and a duration of zero or less throws IllegalArgumentException.
 */
package app.power

import kotlin.time.Duration

class AddTimeLambda(
    private val duration: Duration,
) : (Long?) -> Long {
    override fun invoke(l: Long?): Long {
        if (l == null) {
            throw IllegalStateException("Start the timer with startTimer before calling addTime")
        }
        require(duration > Duration.ZERO) {
            "Cannot call addTime with a negative duration"
        }
        return l + duration.inWholeMilliseconds
    }
}
