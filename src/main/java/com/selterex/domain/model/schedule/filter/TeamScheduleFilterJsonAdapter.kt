/*
 * Converts a TeamScheduleFilter to and from a JSON object with a single integer "teamId" key.
 * Writing always emits that key. Reading skips unknown keys and fails when teamId is absent or
 * null, so every decoded filter carries a team id.
 */
package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [TeamScheduleFilter].
 */
class TeamScheduleFilterJsonAdapter(moshi: Moshi) : JsonAdapter<TeamScheduleFilter>() {
    /**
     * selectName returns 0 for "teamId" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "teamId")

    override fun toJson(writer: JsonWriter, value: TeamScheduleFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        intAdapter.toJson(writer, value.teamId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TeamScheduleFilter? {
        var teamId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated teamId key overwrites the earlier value, while a JSON null throws at
                // once rather than falling through to the missing-property check.
                0 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return TeamScheduleFilter(teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader))
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TeamScheduleFilter").append(')')
    }
}
