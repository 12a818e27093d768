package hashing

/** The hash steps of data classes that the compiler outlined (the same steps as util.StringUtil's). */
object HashUtil {
    /** (hash + the int's hash) * multiplier. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** The same step under the name app.schedule2.NoConnectionMessage calls. */
    @JvmStatic
    fun mix(value: Int, hash: Int, multiplier: Int): Int = combine(value, hash, multiplier)
}
