package gg

/**
 * Kotlin's string template concatenation under its minified name.
 */
object k {
    /** prefix + value + suffix, as a data class toString writes a field. */
    @JvmStatic
    fun g(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
