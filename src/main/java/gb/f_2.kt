/*
 * Holds one velocity tracker per axis plus the last move event's time; the three fields are shared
 * by whatever feeds and reads them.
 */
package gb

import gd.x1_2

/**
 * A pointer velocity tracker (compose ui's VelocityTracker): [b] the x axis, [c] the y axis, [a] the time of
 * the last move event (0 after a reset).
 */
class f_2 {
    @JvmField
    val b: x1_2 = x1_2()

    @JvmField
    val c: x1_2 = x1_2()

    @JvmField
    var a: Long = 0L
}
