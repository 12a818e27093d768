/*
 * Converts a CollegeDivisionScheduleFilter to and from a JSON object with the single key
 * "collegeDivision". The nested value is read and written by whatever adapter the supplied Moshi
 * returns for CollegeDivision. Writing emits only that key. Reading scans every key of the object,
 * keeps the value under "collegeDivision" and skips all other keys.
 */
package com.selterex.domain.model.schedule.filter

import com.selterex.domain.model.league.CollegeDivision
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollegeDivisionScheduleFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollegeDivisionScheduleFilter>() {
    /**
     * selectName returns index 0 for "collegeDivision" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("collegeDivision")

    private val collegeDivisionAdapter: JsonAdapter<CollegeDivision> =
        moshi.adapter(CollegeDivision::class.java, emptySet(), "collegeDivision")

    override fun toJson(writer: JsonWriter, value_: CollegeDivisionScheduleFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collegeDivision")
        collegeDivisionAdapter.toJson(writer, value_.collegeDivision)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CollegeDivisionScheduleFilter {
        var collegeDivision: CollegeDivision? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once instead of reaching the non-null constructor
                // parameter; if the key appears twice, the later value wins.
                0 -> collegeDivision = collegeDivisionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collegeDivision",
                        "collegeDivision", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the key, such as {}, leaves collegeDivision null, so this throws a
        // missing-property error.
        return CollegeDivisionScheduleFilter(
            collegeDivision = collegeDivision ?: throw Util.missingProperty("collegeDivision", "collegeDivision",
                    reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollegeDivisionScheduleFilter)"
}
