/*
 * Maps a one-letter key to which value of a stat is the better one.
 */
package com.selterex.domain.model.stats

/** Which value of a stat is the better one: the higher (Descending), the lower (Ascending), or neither. */
enum class StatsOrder(val key: String) {
    Ascending("a"),
    Descending("d"),
    Unordered("u"),
    ;

    companion object {
        /**
         * Null or an unknown key gives Unordered, so no value is treated as better.
         */
        fun from(key: String?): StatsOrder = entries.firstOrNull { it.key == key } ?: Unordered
    }
}
