package util

/**
 * The hash steps of data classes that the compiler outlined: one field's hash folded into the
 * running hash.
 */
object StringUtil {
    /** (hash + the boolean's hash) * multiplier. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** A data class's toString up to its last field: prefix, first value, middle, second value, then the last field's name. */
    @JvmStatic
    fun appendPair(first: Any?, second: Any?, prefix: String, middle: String, lastName: String): StringBuilder =
        StringBuilder().append(prefix).append(first).append(middle).append(second).append(lastName)
}
