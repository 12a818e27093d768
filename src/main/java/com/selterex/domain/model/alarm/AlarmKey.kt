/*
 * Identifies what an alarm is set on, a game or a team, and converts it to and from a string of
 * the form kind_id. from splits the key at the first underscore: "game_12" gives GameAlarm(12) and
 * "team_3" gives TeamAlarm(3).
 */
package com.selterex.domain.model.alarm

import kotlinx.serialization.Serializable

/**
 * What an alarm is set on: one game or every game of a team. key is the stored form
 * ("game_12", "team_3"), read back by from.
 */
@Serializable
sealed class AlarmKey {
    abstract val key: String

    @Serializable
    data class GameAlarm(val gameId: Int) : AlarmKey() {
        override val key: String get() = "game_$gameId"
    }

    @Serializable
    data class TeamAlarm(val teamId: Int) : AlarmKey() {
        override val key: String get() = "team_$teamId"
    }

    companion object {
        fun from(key: String?): AlarmKey? {
            // A null key, a key without an underscore, or an id that is not an integer gives null;
            // for example, "game_x" gives null.
            val id = key?.substringAfter('_', "")?.toIntOrNull() ?: return null
            // Any other prefix, such as "league_5", gives null.
            return when (key.substringBefore('_')) {
                "game" -> GameAlarm(id)
                "team" -> TeamAlarm(id)
                else -> null
            }
        }
    }
}

/** The key of the alarm set on every game of this team. */
fun getAlarmKey(team: com.selterex.domain.model.team.Team): AlarmKey = AlarmKey.TeamAlarm(team.id)
