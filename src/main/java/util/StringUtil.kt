package util

/**
 * The hash steps of data classes that the compiler outlined: one field's hash folded into the
 * running hash.
 */
object StringUtil {
    /** (hash + the boolean's hash) * multiplier. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
