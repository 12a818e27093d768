/*
 * Lists the supported leagues with numeric ids and lowercase short names, and maps each one to a
 * sport, a request value and an analytics value.
 */
package com.selterex.domain.model.league

// Leagues the app supports, with their ids and short names
enum class LeagueConfig(val id: Int, val shortName: String) {
    NBA(1, "nba"),
    NFL(3, "nfl"),
    NHL(5, "nhl"),
    MLB(6, "mlb"),
    CFB(8, "cfb"),
    CBB(9, "cbb"),
    WCBB(10, "wcbb"),
    WNBA(11, "wnba");

    companion object {
        /**
         * Only the argument is lowercased. That works because every shortName is already
         * lowercase: "NFL" gives NFL, and an unknown name gives null.
         */
        fun from(shortName: String): LeagueConfig? = values().find { it.shortName == shortName.lowercase() }
    }
}

val LeagueConfig.sport: String
    get() = when(this) {
        LeagueConfig.CBB, LeagueConfig.NBA, LeagueConfig.WCBB, LeagueConfig.WNBA -> "basketball"
        LeagueConfig.CFB, LeagueConfig.NFL -> "football"
        LeagueConfig.MLB -> "baseball"
        LeagueConfig.NHL -> "hockey"
    }

// Lowercase short name used in requests
val LeagueConfig.requestValue: String
    get() = this.shortName.lowercase()

val LeagueConfig.analyticsValue: String
    get() = this.shortName.lowercase()
