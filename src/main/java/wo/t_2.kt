/*
 * Holds a protocol version and prints it as name/major.minor, so the shared 1.1 value prints
 * HTTP/1.1.
 */
package wo

/** Ktor's HttpProtocolVersion: [a] the protocol name, [b] major, [c] minor. */
class t_2(@JvmField val a: String, @JvmField val b: Int, @JvmField val c: Int) {
    override fun toString(): String = "$a/$b.$c"

    companion object {
        /** HTTP/1.1. */
        @JvmField
        val d: t_2 = t_2("HTTP", 1, 1)
    }
}
