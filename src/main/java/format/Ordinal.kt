/*
 * Appends an English ordinal suffix to an integer.
 */
package format

/** The ordinal of a rank: 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th, 21st, 22nd. */
fun Int.getOrdinal(): String {
    // Testing 11..13 first means 112 % 100 = 12 gives "112th", not "112nd".
    val suffix = if (this % 100 in 11..13) "th" else when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
    return "$this$suffix"
}
