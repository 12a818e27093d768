package o2

/** One sample of a velocity tracker (compose ui's DataPointAtTime): [a] its time in ms, [b] the position. */
class a(@JvmField val a: Long, @JvmField val b: Float)
