/*
 * Converts PlayerSeasonStats to and from a JSON object whose "i" key holds the integer playerIndex
 * and whose "s" key holds the list of stat strings. fromJson reads both keys in any order, skips
 * unknown names and calls the constructor directly because neither property has a default; toJson
 * writes both keys in that order.
 */
package com.selterex.domain.model.stats.season

import com.google.android.play.core.appupdate.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PlayerSeasonStatsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerSeasonStats>() {
  private val options: JsonReader.Options = JsonReader.Options.of("i", "s")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "playerIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(b_2.t0(List::class.java, String::class.java), emptySet(), "stats")

  override fun toString(): String = "GeneratedJsonAdapter(PlayerSeasonStats)"

  override fun fromJson(reader: JsonReader): PlayerSeasonStats {
    // Boxed and set to null so that a missing key can be told apart from a zero index. A missing
    // key throws missingProperty once the object ends, and a JSON null throws unexpectedNull while
    // reading.
    var playerIndex: Int? = null
    var stats: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> playerIndex = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("playerIndex", "i", reader)
        1 -> stats = listOfStringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("stats", "s", reader)
      }
    }
    reader.endObject()
    return PlayerSeasonStats(
      playerIndex = playerIndex ?: throw com.squareup.moshi.internal.Util.missingProperty("playerIndex", "i", reader),
      stats = stats ?: throw com.squareup.moshi.internal.Util.missingProperty("stats", "s", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlayerSeasonStats?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.playerIndex)
    writer.name("s")
    listOfStringAdapter.toJson(writer, value_.stats)
    writer.endObject()
  }
}
