package f0

/** Minified holder of compose's InlineClassHelper: a throws IllegalArgumentException with the message. */
object a {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
