/*
 * Enumerates the apps, each with a numeric id, short name and leagues; the companion maps a flavor
 * string or an id back to an entry.
 */
package com.selterex.domain.model.app

enum class App(val id: Int, val shortName: String, val leagues: Array<AppLeague>) {
    NBA(1, "nba", arrayOf(AppLeague.NBA)),
    NFL(3, "nfl", arrayOf(AppLeague.NFL)),
    NHL(5, "nhl", arrayOf(AppLeague.NHL)),
    MLB(6, "mlb", arrayOf(AppLeague.MLB)),
    CFB(8, "cfb", arrayOf(AppLeague.CFB)),
    CBB(9, "cbb", arrayOf(AppLeague.CBB)),
    WCBB(10, "wcbb", arrayOf(AppLeague.WCBB)),
    WNBA(11, "wnba", arrayOf(AppLeague.WNBA)),
    ;

    companion object {
        /**
         * Matching ignores case, so "NBA" and "nba" both give NBA; any other flavor throws rather
         * than returning null.
         */
        fun fromFlavor(flavor: String): App {
            return when (flavor.lowercase()) {
                "cbb" -> CBB
                "cfb" -> CFB
                "mlb" -> MLB
                "nba" -> NBA
                "nfl" -> NFL
                "nhl" -> NHL
                "wcbb" -> WCBB
                "wnba" -> WNBA
                else -> throw RuntimeException("Can't find App for flavor: $flavor")
            }
        }

        /**
         * Returns null when no entry has the id; the ids are not contiguous, so 2 gives null.
         */
        fun fromId(id: Int): App? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
