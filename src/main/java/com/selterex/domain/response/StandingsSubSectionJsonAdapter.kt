/*
 * Converts a JSON object with l (label) and r (rows) to and from StandingsSubSection. Both keys
 * are optional, and an absent key leaves its field null.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StandingsSubSectionJsonAdapter(moshi: Moshi) : JsonAdapter<StandingsSubSection>() {
    private val options = JsonReader.Options.of("l", "r")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Rows are decoded through whatever adapter the Moshi instance returns for StandingsRow; the
     * name passed here is used in error messages.
     */
    private val rowListAdapter = moshi.adapter<List<StandingsRow>>(
        Types.newParameterizedType(List::class.java, StandingsRow::class.java),
        emptySet(),
        "rows"
    )

    override fun fromJson(reader: JsonReader): StandingsSubSection {
        var label: String? = null
        var rows: List<StandingsRow>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { label = stringAdapter.fromJson(reader) }
                1 -> { rows = rowListAdapter.fromJson(reader) }
            }
        }
        reader.endObject()

        // Built directly with no mask, so missing keys give null rather than any declared default.
        return StandingsSubSection(
            label = label,
            rows = rows
        )
    }

    override fun toJson(writer: JsonWriter, value: StandingsSubSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("l"); stringAdapter.toJson(writer, value.label)
        writer.name("r"); rowListAdapter.toJson(writer, value.rows)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StandingsSubSection)"
}
