/*
 * Converts PlayerGameStats, a roster player paired with a list of stat strings, to and from JSON
 * objects with keys "p" and "s". The player and list adapters come from the supplied Moshi once,
 * at construction. fromJson reads keys in any order into locals and builds the object only after
 * endObject.
 */
package com.selterex.domain.model.stats.game

import com.selterex.domain.model.stats.RosterPlayer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerGameStatsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerGameStats>() {
    /**
     * Index 0 is "p" and 1 is "s", matching the branches in fromJson. Any other name selects -1
     * and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("p", "s")

    private val rosterPlayerAdapter: JsonAdapter<RosterPlayer> =
        moshi.adapter(RosterPlayer::class.java, emptySet(), "player")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "stats")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerGameStats)"

    override fun fromJson(reader: JsonReader): PlayerGameStats {
        var player: RosterPlayer? = null
        var stats: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> player = rosterPlayerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "p", reader)
                1 -> stats = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stats", "s", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Both fields are required: {"s":["12","3"]} with no "p" throws missingProperty for
        // player, and an explicit "p":null fails earlier with unexpectedNull.
        return PlayerGameStats(
            player = player ?: throw Util.missingProperty("player", "p", reader),
            stats = stats ?: throw Util.missingProperty("stats", "s", reader),
        )
    }

    /**
     * Passing null throws NullPointerException, so callers holding a nullable value must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PlayerGameStats?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("p"); rosterPlayerAdapter.toJson(writer, value_.player)
        writer.name("s"); listOfStringAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }
}
