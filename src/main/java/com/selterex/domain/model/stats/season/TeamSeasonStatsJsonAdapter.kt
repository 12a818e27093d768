/*
 * Maps a JSON object to TeamSeasonStats using the keys t (teamId), y (statType), s (stats), o
 * (opponentStats), r (ranks) and q (opponentRanks). fromJson accepts the fields in any order,
 * skips unknown names, then builds the object. It fails if teamId or stats is absent or null; the
 * other four may be missing and are then passed as null. toJson writes all six keys in one fixed
 * order.
 */
package com.selterex.domain.model.stats.season

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamSeasonStatsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamSeasonStats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("t", "y", "s", "o", "r", "q")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "teamId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "statType")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "stats",
        )

    /**
     * Uses the same List<String> type as listOfStringAdapter, and only the declared nullability
     * differs; the non-null rule for stats is enforced in fromJson instead.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "opponentStats",
        )

    /**
     * Shared by ranks and opponentRanks, because both are nullable lists of boxed Int.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "ranks",
        )

    override fun fromJson(reader: JsonReader): TeamSeasonStats {
        var teamId: Int? = null
        var statType: String? = null
        var stats: List<String>? = null
        var opponentStats: List<String>? = null
        var ranks: List<Int>? = null
        var opponentRanks: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for t raises unexpectedNull here, while an absent t is caught later
                // by missingProperty, so the two errors tell these cases apart.
                0 -> teamId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamId", "t", reader)
                1 -> statType = nullableStringAdapter.fromJson(reader)
                2 -> stats = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stats", "s", reader)
                3 -> opponentStats = nullableListOfStringAdapter.fromJson(reader)
                4 -> ranks = nullableListOfIntAdapter.fromJson(reader)
                5 -> opponentRanks = nullableListOfIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No constructor defaults are involved, so a missing optional key becomes an explicit null
        // argument.
        return TeamSeasonStats(
            teamId = teamId ?: throw Util.missingProperty("teamId", "t", reader),
            statType = statType,
            stats = stats ?: throw Util.missingProperty("stats", "s", reader),
            opponentStats = opponentStats,
            ranks = ranks,
            opponentRanks = opponentRanks,
        )
    }

    override fun toJson(writer: JsonWriter, value: TeamSeasonStats?) {
        // Throws on a null value; wrapping the adapter with nullSafe() is what lets a null be
        // written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("t"); intAdapter.toJson(writer, value.teamId)
        writer.name("y"); nullableStringAdapter.toJson(writer, value.statType)
        writer.name("s"); listOfStringAdapter.toJson(writer, value.stats)
        writer.name("o"); nullableListOfStringAdapter.toJson(writer, value.opponentStats)
        writer.name("r"); nullableListOfIntAdapter.toJson(writer, value.ranks)
        writer.name("q"); nullableListOfIntAdapter.toJson(writer, value.opponentRanks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamSeasonStats)"
}
