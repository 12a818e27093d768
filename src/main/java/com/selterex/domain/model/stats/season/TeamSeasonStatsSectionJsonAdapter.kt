/*
 * Converts TeamSeasonStatsSection to and from a JSON object keyed c (name), h (config), s
 * (teamStats), m (minimums) and x (maximums). name, config and teamStats are required: a JSON null
 * for one of them throws while it is read, and an absent one throws after the object ends. The
 * nested lists are parsed through adapters that moshi supplies for TeamSeasonStatsBaseConfig and
 * TeamSeasonStats, so errors inside them propagate out of this call. toJson writes all five keys
 * in that order.
 */
package com.selterex.domain.model.stats.season

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamSeasonStatsSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamSeasonStatsSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("c", "h", "s", "m", "x")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfTeamSeasonStatsBaseConfigAdapter: JsonAdapter<List<TeamSeasonStatsBaseConfig>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamSeasonStatsBaseConfig::class.java),
            emptySet(),
            "config",
        )

    private val listOfTeamSeasonStatsAdapter: JsonAdapter<List<TeamSeasonStats>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamSeasonStats::class.java),
            emptySet(),
            "teamStats",
        )

    /**
     * One adapter serves both minimums and maximums; nothing here checks that the two lists have
     * equal length or line up with teamStats.
     */
    private val nullableListOfFloatAdapter: JsonAdapter<List<Float>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
            emptySet(),
            "minimums",
        )

    override fun fromJson(reader: JsonReader): TeamSeasonStatsSection {
        var name: String? = null
        var config: List<TeamSeasonStatsBaseConfig>? = null
        var teamStats: List<TeamSeasonStats>? = null
        var minimums: List<Float>? = null
        var maximums: List<Float>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "c", reader)
                1 -> config = listOfTeamSeasonStatsBaseConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("config", "h", reader)
                2 -> teamStats = listOfTeamSeasonStatsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamStats", "s", reader)
                3 -> minimums = nullableListOfFloatAdapter.fromJson(reader)
                4 -> maximums = nullableListOfFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several required keys are missing, the error
        // names the first of name, config and teamStats.
        return TeamSeasonStatsSection(
            name = name ?: throw Util.missingProperty("name", "c", reader),
            config = config ?: throw Util.missingProperty("config", "h", reader),
            teamStats = teamStats ?: throw Util.missingProperty("teamStats", "s", reader),
            minimums = minimums,
            maximums = maximums,
        )
    }

    override fun toJson(writer: JsonWriter, value: TeamSeasonStatsSection?) {
        // A null top-level value is rejected; nullSafe() must wrap the adapter to write one.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("c"); stringAdapter.toJson(writer, value.name)
        writer.name("h"); listOfTeamSeasonStatsBaseConfigAdapter.toJson(writer, value.config)
        writer.name("s"); listOfTeamSeasonStatsAdapter.toJson(writer, value.teamStats)
        writer.name("m"); nullableListOfFloatAdapter.toJson(writer, value.minimums)
        writer.name("x"); nullableListOfFloatAdapter.toJson(writer, value.maximums)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamSeasonStatsSection)"
}
