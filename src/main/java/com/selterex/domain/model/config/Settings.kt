/*
 * Holds user display and behaviour preferences as nullable fields, plus small enums that each map
 * to a stored string key and back. Each enum's fromKey scans its entries for a matching key and
 * returns null when none matches, so an unknown or absent key becomes a null field rather than an
 * error. StatLeadersFilter joins two enums into one hyphenated key, and empty gives a Settings
 * with every field null.
 */
package com.selterex.domain.model.config

/**
 * Every field is nullable, so results of a failed fromKey lookup and the all-null empty instance
 * can both be represented directly.
 */
data class Settings(
    val mode: Mode?,
    val showLongTeamNames: Boolean?,
    val showTV: Channel?,
    val showRadio: Channel?,
    val showWeather: Channel?,
    val hideTodayScores: Boolean?,
    val showLogos: Boolean?,
    val showHeadshots: Boolean?,
    val keepScreenOn: Boolean?,
    val lockPortrait: Boolean?,
    val showOdds: Channel?,
    val teamScheduleType: TeamScheduleType?,
    val alarmTimeMinutes: Int?,
    val timeZoneId: String?,
    val teamFavoriteIds: Set<String>?,
    val statLeadersFilter: StatLeadersFilter?
) {
    enum class Mode(val key: String) {
        Auto("auto"),
        Night("night"),
        Day("day");

        companion object {
            /**
             * Linear search over entries; a null or unmatched key yields null, since no entry's
             * key is null.
             */
            fun fromKey(key: String?) = entries.firstOrNull { it.key == key }
        }
    }

    enum class Channel(val key: String) {
        GameList("game_list"),
        GameScreen("game_screen"),
        GameListAndScreen("game_screen_list"),
        None("none");

        companion object {
            fun fromKey(key: String?) = entries.firstOrNull { it.key == key }
        }
    }

    enum class TeamScheduleType(val key: String) {
        List("list"),
        Calendar("calendar");

        companion object {
            fun fromKey(key: String?) = entries.firstOrNull { it.key == key }
        }
    }

    data class StatLeadersFilter(
        val type: Type,
        val filter: Filter
    ) {
        enum class Type(val key: String) {
            Player("player"),
            Team("team")
        }

        enum class Filter(val key: String) {
            All("all"),
            FBS("fbs"),
            FCS("fcs")
        }

        // Combined key in the form "<type>-<filter>", parsed back by fromKey
        fun getKey() = "${type.key}-${filter.key}"

        companion object {
            fun fromKey(key: String?): StatLeadersFilter? {
                key ?: return null
                // Splitting on every hyphen means a key such as "player-all" gives two segments
                // and parses, while "player-all-x" gives three and returns null.
                val segments = key.split("-")
                if (segments.size == 2) {
                    val type = Type.entries.firstOrNull { it.key == segments.first() }
                    val filter = Filter.entries.firstOrNull { it.key == segments.last() }
                    // Both halves must match a known key: "team-fbs" yields Team and FBS, but
                    // "team-abc" yields null.
                    if (type == null || filter == null)
                        return null
                    return StatLeadersFilter(type, filter)
                } else {
                    return null
                }
            }
        }
    }

    companion object {
        /**
         * This is a custom getter, so each access builds a new all-null Settings instance.
         */
        val empty: Settings
            get() = Settings(
                mode = null,
                showLongTeamNames = null,
                showTV = null,
                showRadio = null,
                showWeather = null,
                hideTodayScores = null,
                showLogos = null,
                showHeadshots = null,
                keepScreenOn = null,
                lockPortrait = null,
                showOdds = null,
                teamScheduleType = null,
                alarmTimeMinutes = null,
                timeZoneId = null,
                teamFavoriteIds = null,
                statLeadersFilter = null
            )
    }
}
