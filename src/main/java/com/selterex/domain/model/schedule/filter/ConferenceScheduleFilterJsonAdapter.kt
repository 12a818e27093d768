/*
 * Converts a ConferenceScheduleFilter to and from a JSON object holding one integer under
 * "conferenceId", for example {"conferenceId": 12}. Reading uses Moshi's primitive Int adapter and
 * ignores unknown keys. The key must be present and must not be null.
 */
package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConferenceScheduleFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConferenceScheduleFilter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conferenceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "conferenceId")

    /**
     * A null filter throws here; callers that need to write null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ConferenceScheduleFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conferenceId")
        intAdapter.toJson(writer, value_.conferenceId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ConferenceScheduleFilter {
        // This starts as null so the check after the loop can tell a key that was never seen from
        // any real number, including 0.
        var conferenceId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conferenceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conferenceId",
                        "conferenceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other": 5}, the loop skips the unknown pair and conferenceId stays null, so this
        // throws a missing-property error.
        return ConferenceScheduleFilter(
            conferenceId = conferenceId ?: throw Util.missingProperty("conferenceId", "conferenceId", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConferenceScheduleFilter)"
}
