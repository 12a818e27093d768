/*
 * Converts PlayerGameStatSection objects to and from compact JSON objects whose keys l, h, ap, hp
 * and o carry label, headers, awayPlayers, homePlayers and orderPlayers. The constructor fetches
 * delegate adapters for strings, string lists, player-stat lists and boxed integers from the
 * supplied Moshi once, and both fromJson and toJson reuse them. Reading gathers fields into locals
 * in any key order and builds the section only after the object closes.
 */
package com.selterex.domain.model.stats.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerGameStatSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerGameStatSection>() {
    /**
     * The when branches in fromJson depend on this key order: selectName returns 0 for "l", 1 for
     * "h" through 4 for "o", and -1 for any other name. Reordering this list without renumbering
     * the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("l", "h", "ap", "hp", "o")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "headers")

    private val nullableListOfPlayerGameStatsAdapter: JsonAdapter<List<PlayerGameStats>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerGameStats::class.java), emptySet(), "awayPlayers")

    /**
     * Uses the boxed Integer class so a JSON null for "o" reads back as null rather than failing
     * as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "orderPlayers")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerGameStatSection)"

    override fun fromJson(reader: JsonReader): PlayerGameStatSection {
        var label: String? = null
        var headers: List<String>? = null
        var awayPlayers: List<PlayerGameStats>? = null
        var homePlayers: List<PlayerGameStats>? = null
        var orderPlayers: Int? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so {"o":1,"o":3} yields orderPlayers 3. An
        // unknown key is skipped together with its whole value, even a nested one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "l", reader)
                1 -> headers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headers", "h", reader)
                2 -> awayPlayers = nullableListOfPlayerGameStatsAdapter.fromJson(reader)
                3 -> homePlayers = nullableListOfPlayerGameStatsAdapter.fromJson(reader)
                4 -> orderPlayers = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For {"l":"Passing","h":["C/ATT","YDS"],"o":2} the result has label Passing, two headers,
        // orderPlayers 2 and both player lists null. Omitting "l" or "h" throws missingProperty
        // here, while an explicit null for either has already thrown unexpectedNull inside the
        // loop.
        return PlayerGameStatSection(
            label = label ?: throw Util.missingProperty("label", "l", reader),
            headers = headers ?: throw Util.missingProperty("headers", "h", reader),
            awayPlayers = awayPlayers,
            homePlayers = homePlayers,
            orderPlayers = orderPlayers,
        )
    }

    /**
     * Writes all five keys in a fixed order. A null awayPlayers, homePlayers or orderPlayers goes
     * to the writer as null, and whether that key then appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerGameStatSection?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("l"); stringAdapter.toJson(writer, value_.label)
        writer.name("h"); listOfStringAdapter.toJson(writer, value_.headers)
        writer.name("ap"); nullableListOfPlayerGameStatsAdapter.toJson(writer, value_.awayPlayers)
        writer.name("hp"); nullableListOfPlayerGameStatsAdapter.toJson(writer, value_.homePlayers)
        writer.name("o"); nullableIntAdapter.toJson(writer, value_.orderPlayers)
        writer.endObject()
    }
}
