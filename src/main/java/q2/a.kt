/*
 * Throws IllegalArgumentException with the given message; because it returns Nothing, a call can
 * end any expression.
 */
package q2

/** Compose's throwIllegalArgumentException. */
object a {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalArgumentException(message)
}
