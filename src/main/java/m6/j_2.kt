package m6

/**
 * R8's outlined steps of a data class's hashCode (as `v1.n_2`): the running hash plus one field's hash, times the
 * multiplier. Only the forms the callers use.
 */
object j_2 {
    /** A Float field (Dp values are unboxed floats): (accumulated + hash(value)) * multiplier. */
    @JvmStatic
    fun c(value: Float, accumulated: Int, multiplier: Int): Int = (accumulated + value.hashCode()) * multiplier

    /** A Boolean field, the running hash first: (accumulated + hash(value)) * multiplier. */
    @JvmStatic
    fun f(accumulated: Int, multiplier: Int, value: Boolean): Int = (accumulated + value.hashCode()) * multiplier

    /** An object field: (accumulated + value.hashCode()) * multiplier. */
    @JvmStatic
    fun g(value: Any, accumulated: Int, multiplier: Int): Int = (accumulated + value.hashCode()) * multiplier
}
