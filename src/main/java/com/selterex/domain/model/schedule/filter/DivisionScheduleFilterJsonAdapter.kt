/*
 * Converts a DivisionScheduleFilter to and from a JSON object holding one integer under
 * "divisionId". Unknown keys are skipped. A null value fails as soon as it is read, and a missing
 * key fails after the object is closed.
 */
package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DivisionScheduleFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DivisionScheduleFilter>() {
    /**
     * selectName returns index 0 of this list for "divisionId" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("divisionId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "divisionId")

    override fun toJson(writer: JsonWriter, value_: DivisionScheduleFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("divisionId")
        intAdapter.toJson(writer, value_.divisionId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DivisionScheduleFilter {
        var divisionId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> divisionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divisionId",
                        "divisionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DivisionScheduleFilter(
            divisionId = divisionId ?: throw Util.missingProperty("divisionId", "divisionId", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(DivisionScheduleFilter)"
}
