/*
 * Converts Rank to and from a two-key JSON object, t for teamId and r for rank, reading the keys
 * in any order and writing them in that fixed order. Both values are required Ints, so a missing
 * key or a JSON null fails the read and nothing is defaulted.
 */
package com.selterex.domain.model.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class RankJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rank>() {

    /**
     * Index 0 is t and index 1 is r, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "r")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "teamId")

    override fun fromJson(reader: JsonReader): Rank {
        var teamId: Int? = null
        var rank: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "t", reader)
                1 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "r", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key keeps its last value. A key that never appeared reaches missingProperty
        // here, which is a different error from the explicit null rejected inside the loop.
        return Rank(
            teamId?: throw  Util.missingProperty("teamId", "t", reader),
            rank?: throw  Util.missingProperty("rank", "r", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Rank?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("t")
        intAdapter.toJson(writer, value.teamId)
        writer.name("r")
        intAdapter.toJson(writer, value.rank)
        writer.endObject()
    }

    /**
     * Capacity 26 is exact: 21 characters of prefix, 4 for Rank and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Rank").append(')')
    }
}
