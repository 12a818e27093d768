package app.schedule.items

import app.color.ColorValue
import app.color.Default

/**
 * Primary constructor stores values as given; only the nullable overload normalizes them.
 */
data class FieldTeam(val shortName: String, val color: ColorValue) {
    // Keeps at most the first three characters of the name, trimmed.
    constructor(shortName: String?, color: ColorValue?) : this(
        shortName = shortName?.let { it.substring(0, minOf(it.length, 3)).trim() } ?: "",
        color = color ?: ColorValue.Default,
    )
}
