/*
 * Maps a team injury entry to and from a JSON object where "t" holds the team id and "p" holds the
 * player list. The id is required, so reading fails both on an explicit null and on a missing key.
 * The player list may be absent or null.
 */
package com.selterex.domain.response

import com.selterex.domain.model.stats.RosterPlayer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamInjuryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamInjury>() {
  /**
   * Index 0 is "t" and index 1 is "p", and the when branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "p")

  private val teamIdAdapter: JsonAdapter<Int> =
    moshi.adapter(kotlin.Int::class.java, emptySet(), "teamId")
  private val playersAdapter: JsonAdapter<List<RosterPlayer>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, RosterPlayer::class.java), emptySet(), "players")

  override fun fromJson(reader: JsonReader): TeamInjury {
    // The id is held as a nullable Int so that "not seen yet" differs from every real value,
    // including 0.
    var teamId: Int? = null
    var players: List<RosterPlayer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "t" throws at once, naming both the property and the key, without
        // waiting for the missing-key check.
        0 ->
          teamId =
            teamIdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("teamId", "t", reader)
        1 ->
          players = playersAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after the object closes, and missingProperty throws if "t" never
    // appeared. For example, {"p":[]} fails, while {"t":7} gives team 7 with null players.
    return TeamInjury(
      teamId = teamId ?: throw Util.missingProperty("teamId", "t", reader),
      players = players,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: TeamInjury?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    // teamId is a non-null Int, so it always goes out as a number.
    teamIdAdapter.toJson(writer, value.teamId)
    writer.name("p")
    playersAdapter.toJson(writer, value.players)
    writer.endObject()
  }

  /**
   * The capacity of 32 is the length of "GeneratedJsonAdapter(TeamInjury)": 21 + 10 + 1
   * characters.
   */
  override fun toString(): String =
    buildString(capacity = 32) {
      append("GeneratedJsonAdapter(").append("TeamInjury").append(')')
    }
}
