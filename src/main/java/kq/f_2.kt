package kq

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Minified holder of kotlin.time.DurationKt. */
object f_2 {
    /** value.toDuration(unit). */
    @JvmStatic
    fun p(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}
