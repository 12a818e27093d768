/*
 * Converts PlayerSeasonStatsSection to and from JSON with the keys "l" (label), "h" (headers) and
 * "p" (stats, a list of PlayerSeasonStats objects). All three are required and non-null: an absent
 * key throws missingProperty after the object is closed, and a JSON null throws unexpectedNull
 * while reading. Each player entry goes through the adapter Moshi supplies for PlayerSeasonStats,
 * so that adapter's key rules apply inside the "p" array.
 */
package com.selterex.domain.model.stats.season

import com.google.android.play.core.appupdate.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlayerSeasonStatsSectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerSeasonStatsSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("l", "h", "p")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(b_2.t0(List::class.java, String::class.java), emptySet(), "headers")

  private val listOfPlayerSeasonStatsAdapter:
      JsonAdapter<List<PlayerSeasonStats>> =
      moshi.adapter(b_2.t0(List::class.java,
      PlayerSeasonStats::class.java), emptySet(), "stats")

  override fun toString(): String = "GeneratedJsonAdapter(PlayerSeasonStatsSection)"

  override fun fromJson(reader: JsonReader): PlayerSeasonStatsSection {
    var label: String? = null
    var headers: List<String>? = null
    var stats: List<PlayerSeasonStats>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected; each occurrence overwrites the local, so the last value
      // wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> label = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("label", "l", reader)
        1 -> headers = listOfStringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("headers", "h", reader)
        2 -> stats = listOfPlayerSeasonStatsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("stats", "p", reader)
      }
    }
    reader.endObject()
    return PlayerSeasonStatsSection(
      label = label ?: throw com.squareup.moshi.internal.Util.missingProperty("label", "l", reader),
      headers = headers ?: throw com.squareup.moshi.internal.Util.missingProperty("headers", "h", reader),
      stats = stats ?: throw com.squareup.moshi.internal.Util.missingProperty("stats", "p", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerSeasonStatsSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Headers and rows are written as they are given; nothing here checks that each row's stat
    // count matches the number of headers.
    writer.beginObject()
    writer.name("l")
    stringAdapter.toJson(writer, value_.label)
    writer.name("h")
    listOfStringAdapter.toJson(writer, value_.headers)
    writer.name("p")
    listOfPlayerSeasonStatsAdapter.toJson(writer, value_.stats)
    writer.endObject()
  }
}
