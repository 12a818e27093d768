/*
 * Converts TeamGameStatsSection, a label plus a list of TeamGameStat rows, to and from JSON
 * objects keyed "l" and "s". The list adapter obtained from Moshi handles the elements, so each
 * row in "s" goes through whatever adapter Moshi supplies for TeamGameStat.
 */
package com.selterex.domain.model.stats.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamGameStatsSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamGameStatsSection>() {
    /**
     * Index 0 is "l" and 1 is "s". Other keys come back as -1 and are skipped along with their
     * values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("l", "s")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val listOfTeamGameStatAdapter: JsonAdapter<List<TeamGameStat>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeamGameStat::class.java), emptySet(), "stats")

    override fun toString(): String = "GeneratedJsonAdapter(TeamGameStatsSection)"

    override fun fromJson(reader: JsonReader): TeamGameStatsSection {
        var label: String? = null
        var stats: List<TeamGameStat>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "l", reader)
                // An explicit null for "s" fails here, but an empty array is accepted and yields a
                // section with zero rows.
                1 -> stats = listOfTeamGameStatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stats", "s", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return TeamGameStatsSection(
            label = label ?: throw Util.missingProperty("label", "l", reader),
            stats = stats ?: throw Util.missingProperty("stats", "s", reader),
        )
    }

    /**
     * Both keys are always written because neither field is nullable. A null section throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TeamGameStatsSection?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("l"); stringAdapter.toJson(writer, value_.label)
        writer.name("s"); listOfTeamGameStatAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }
}
