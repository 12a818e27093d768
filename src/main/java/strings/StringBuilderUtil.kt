package strings

/**
 * The string building R8 put in place of Kotlin's string templates (data class toString and messages): one name for
 * the several it stands under.
 */
object StringBuilderUtil {
    /** prefix + value + suffix. */
    @JvmStatic
    fun wrap(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun concat(value: Any?, prefix: String, suffix: String): String = wrap(value, prefix, suffix)

    @JvmStatic
    fun format(value: Any?, prefix: String, suffix: String): String = wrap(value, prefix, suffix)

    @JvmStatic
    fun build(value: Any?, prefix: String, suffix: String): String = wrap(value, prefix, suffix)

    /** prefix + value, as a message with its detail. */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    /** prefix + first + middle + second + suffix. */
    @JvmStatic
    fun wrapPair(first: Any?, second: Any?, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix

    @JvmStatic
    fun concatPair(first: Any?, second: Any?, prefix: String, middle: String, suffix: String): String =
        wrapPair(first, second, prefix, middle, suffix)

    /** Appends the last value and the suffix to a builder already holding the rest. */
    @JvmStatic
    fun finish(value: Any?, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndFinish(value: Any?, suffix: String, builder: StringBuilder): String = finish(value, suffix, builder)

    /** Appends the last value and the closing character to [builder]. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, suffix: Char): String = builder.append(value).append(suffix).toString()
}
