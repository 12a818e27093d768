/*
 * Converts one standings row JSON object, keyed t, d, r, e and h, to and from StandingsRow. Only t
 * (teamId) is required. The other four fields are nullable and stay null when absent, so the plain
 * constructor is always used and no mask is kept.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StandingsRowJsonAdapter(moshi: Moshi) : JsonAdapter<StandingsRow>() {
    private val options = JsonReader.Options.of("t", "d", "r", "e", "h")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "teamId")

    private val dataAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "data"
    )

    /**
     * Shared by the r and e keys; whatever it returns, null included, is stored without a check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rank")

    /**
     * Requested for the boxed Integer type, which matches the nullable highlightIndicator.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "highlightIndicator")

    override fun fromJson(reader: JsonReader): StandingsRow {
        var teamId: Int = 0
        var data: List<String>? = null
        var rank: String? = null
        var extra: String? = null
        var highlightIndicator: Int? = null
        // teamId starts at 0, which is also a valid id, so this flag alone records whether t was
        // read.
        var teamIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // An explicit null for t fails with unexpectedNull instead of leaving teamId
                    // at 0.
                    teamId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teamId", "t", reader)
                    teamIdSet = true
                }
                1 -> { data = dataAdapter.fromJson(reader) }
                2 -> { rank = stringAdapter.fromJson(reader) }
                3 -> { extra = stringAdapter.fromJson(reader) }
                4 -> { highlightIndicator = nullableIntAdapter.fromJson(reader) }
            }
        }
        reader.endObject()

        // For example, an object with d and r but no t throws missingProperty here, while an
        // object holding only t = 5 builds a row with teamId 5 and every other field null.
        if (!teamIdSet) throw Util.missingProperty("teamId", "t", reader)

        return StandingsRow(
            teamId = teamId,
            data = data,
            rank = rank,
            extra = extra,
            highlightIndicator = highlightIndicator
        )
    }

    override fun toJson(writer: JsonWriter, value: StandingsRow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("t"); intAdapter.toJson(writer, value.teamId)
        writer.name("d"); dataAdapter.toJson(writer, value.data)
        writer.name("r"); stringAdapter.toJson(writer, value.rank)
        writer.name("e"); stringAdapter.toJson(writer, value.extra)
        writer.name("h"); nullableIntAdapter.toJson(writer, value.highlightIndicator)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StandingsRow)"
}
