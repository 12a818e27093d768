package strings

/** String helpers of the data classes' toString(). */
object StringUtil {
    /** "prefix" + value + "suffix", e.g. surround("Game(gameId=", ")", 7) = "Game(gameId=7)". */
    @JvmStatic
    fun surround(prefix: String, suffix: String, value: Long): String = prefix + value + suffix

    /** [prefix] followed by [value] ("ad-" and 2 give "ad-2"). */
    @JvmStatic
    fun prefixed(value: Int, prefix: String): String = prefix + value
}
