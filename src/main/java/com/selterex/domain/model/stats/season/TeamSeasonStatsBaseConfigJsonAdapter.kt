/*
 * Converts TeamSeasonStatsBaseConfig to and from JSON with the keys "n" (label), "a"
 * (abbreviation), "s", "m" and "l" (the stats, matchup and leader header configs) and "o" (order).
 * Only label and abbreviation are required and non-null. The other four may be absent or null and
 * then become null, because no mask is kept and the constructor always gets every argument. toJson
 * writes all six keys in a fixed order, writing JSON null for missing configs or order.
 */
package com.selterex.domain.model.stats.season

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TeamSeasonStatsBaseConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamSeasonStatsBaseConfig>() {
  /**
   * Unlike the other season adapters, "l" here is leaderConfig, and the label uses "n".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("n", "a", "s", "m", "l", "o")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  /**
   * One adapter serves all three header configs, so they share one JSON shape, read through the
   * adapter Moshi provides for TeamSeasonStatsHeaderConfig.
   */
  private val nullableTeamSeasonStatsHeaderConfigAdapter:
      JsonAdapter<TeamSeasonStatsHeaderConfig?> =
      moshi.adapter(TeamSeasonStatsHeaderConfig::class.java, emptySet(),
      "statsConfig")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "order")

  override fun toString(): String = "GeneratedJsonAdapter(TeamSeasonStatsBaseConfig)"

  override fun fromJson(reader: JsonReader): TeamSeasonStatsBaseConfig {
    var label: String? = null
    var abbreviation: String? = null
    var statsConfig: TeamSeasonStatsHeaderConfig? = null
    var matchupConfig: TeamSeasonStatsHeaderConfig? = null
    var leaderConfig: TeamSeasonStatsHeaderConfig? = null
    var order: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // A JSON null here throws unexpectedNull while reading; an absent "n" or "a" is caught
        // only after endObject, through missingProperty.
        0 -> label = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("label", "n", reader)
        1 -> abbreviation = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("abbreviation", "a", reader)
        2 -> statsConfig = nullableTeamSeasonStatsHeaderConfigAdapter.fromJson(reader)
        3 -> matchupConfig = nullableTeamSeasonStatsHeaderConfigAdapter.fromJson(reader)
        4 -> leaderConfig = nullableTeamSeasonStatsHeaderConfigAdapter.fromJson(reader)
        // order is kept as raw text; nothing here parses or checks its contents.
        5 -> order = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TeamSeasonStatsBaseConfig(
        label = label ?: throw com.squareup.moshi.internal.Util.missingProperty("label", "n", reader),
        abbreviation = abbreviation ?: throw com.squareup.moshi.internal.Util.missingProperty("abbreviation", "a", reader),
        statsConfig = statsConfig,
        matchupConfig = matchupConfig,
        leaderConfig = leaderConfig,
        order = order)
  }

  override fun toJson(writer: JsonWriter, value_: TeamSeasonStatsBaseConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("n")
    stringAdapter.toJson(writer, value_.label)
    writer.name("a")
    stringAdapter.toJson(writer, value_.abbreviation)
    writer.name("s")
    nullableTeamSeasonStatsHeaderConfigAdapter.toJson(writer, value_.statsConfig)
    writer.name("m")
    nullableTeamSeasonStatsHeaderConfigAdapter.toJson(writer, value_.matchupConfig)
    writer.name("l")
    nullableTeamSeasonStatsHeaderConfigAdapter.toJson(writer, value_.leaderConfig)
    writer.name("o")
    nullableStringAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
