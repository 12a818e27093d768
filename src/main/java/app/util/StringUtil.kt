package app.util

/** The string building of a generated toString: the pieces joined in order. */
object StringUtil {
    /** prefix + first + middle + second + suffix, e.g. ("OffsetDp(x=", "1.0.dp", ", y=", "2.0.dp", ")"). */
    @JvmStatic
    fun concat(prefix: String, first: String, middle: String, second: String, suffix: String): String =
        prefix + first + middle + second + suffix
}
