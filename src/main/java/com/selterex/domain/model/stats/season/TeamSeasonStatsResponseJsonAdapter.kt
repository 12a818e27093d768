/*
 * Reads and writes TeamSeasonStatsResponse, a JSON object with "dt" for date and "s" for a list of
 * sections. Both fields are nullable, so a missing or null key just leaves that argument null and
 * nothing is rejected here. Each list element is decoded by whatever adapter moshi supplies for
 * TeamSeasonStatsSection.
 */
package com.selterex.domain.model.stats.season

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TeamSeasonStatsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamSeasonStatsResponse>() {
    /**
     * Here "s" names sections; each adapter has its own Options, so it does not clash with "s" in
     * the other adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dt", "s")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val nullableListOfTeamSeasonStatsSectionAdapter: JsonAdapter<List<TeamSeasonStatsSection>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamSeasonStatsSection::class.java),
            emptySet(),
            "sections",
        )

    override fun fromJson(reader: JsonReader): TeamSeasonStatsResponse {
        var date: String? = null
        var sections: List<TeamSeasonStatsSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> sections = nullableListOfTeamSeasonStatsSectionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An empty object {} gives TeamSeasonStatsResponse(null, null).
        return TeamSeasonStatsResponse(date, sections)
    }

    override fun toJson(writer: JsonWriter, value: TeamSeasonStatsResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dt"); nullableStringAdapter.toJson(writer, value.date)
        writer.name("s"); nullableListOfTeamSeasonStatsSectionAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamSeasonStatsResponse)"
}
