/*
 * Estimates one axis's velocity from recent timed positions. Samples go into a fixed ring, and the
 * reader walks back from the newest sample to fit a straight line.
 */
package gd

import kotlin.math.abs

/**
 * A one-axis velocity tracker (compose ui's VelocityTracker1D): [e] the ring of the last 20 samples,
 * [c] the slot the next sample goes to.
 */
class x1_2 {
    @JvmField
    var e: Array<o2.a?> = arrayOfNulls(20)

    @JvmField
    var c: Int = 0

    /** Adds a sample at [timeMillis]. */
    fun a(timeMillis: Long, position: Float) {
        e[c] = o2.a(timeMillis, position)
        // The slot wraps after 20, so the 21st sample overwrites the oldest.
        c = (c + 1) % e.size
    }

    /**
     * The velocity in units per second: the slope of the least-squares line through the samples of the
     * last 100 ms (no gap over 40 ms between them), clamped to [maximumVelocity]; 0 with under 2 samples.
     */
    fun b(maximumVelocity: Float): Float {
        val samples = ArrayList<o2.a>()
        // Starts from the slot just before c, which holds the newest sample.
        var index = (c - 1 + e.size) % e.size
        val newest = e[index] ?: return 0f
        var previous = newest
        while (samples.size < e.size) {
            val sample = e[index] ?: break
            // Stops at the first sample more than 100 ms older than the newest, or more than 40 ms
            // before the previous kept sample.
            if (newest.a - sample.a > 100 || previous.a - sample.a > 40) break
            samples.add(sample)
            previous = sample
            index = (index - 1 + e.size) % e.size
        }
        if (samples.size < 2) return 0f
        // Times are taken relative to the newest sample, so the slope is per millisecond.
        // Positions 0 and 10 at -20 ms and 0 ms give 0.5, times 1000, which is 500.
        val meanT = samples.sumOf { (it.a - newest.a).toDouble() } / samples.size
        val meanX = samples.sumOf { it.b.toDouble() } / samples.size
        var num = 0.0
        var den = 0.0
        for (s in samples) {
            val dt = (s.a - newest.a) - meanT
            num += dt * (s.b - meanX)
            den += dt * dt
        }
        // Samples that all share one time have no spread, so the velocity is 0.
        if (den == 0.0) return 0f
        val velocity = (num / den * 1000.0).toFloat()
        // Caps the size but keeps the sign: -3000 with a maximum of 2000 gives -2000.
        return if (abs(velocity) > maximumVelocity) maximumVelocity * Math.signum(velocity) else velocity
    }
}
