/*
 * Converts PitcherStats objects to and from JSON objects with nine short keys, all holding
 * nullable strings handled by one String adapter. fromJson clears one mask bit per known key and
 * calls the plain constructor only when all nine were present. Otherwise Kotlin's default-argument
 * constructor, looked up once into constructorRef, supplies defaults for the bits left set. toJson
 * writes every key in the order of options.
 */
package com.selterex.domain.model.player.baseball

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PitcherStatsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PitcherStats>() {
  /**
   * Index n is also constructor parameter n and mask bit n; note "re" is record and "r" is runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "era",
      "ip",
      "re",
      "h",
      "r",
      "hr",
      "bb",
      "s",
      "w",
  )

  /**
   * One adapter serves all nine stats, counts included, since each property is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "era")

  @Volatile
  private var constructorRef: Constructor<PitcherStats>? = null

  /**
   * 34 is the exact result length: 21 for "GeneratedJsonAdapter(", 12 for "PitcherStats" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PitcherStats").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PitcherStats {
    var era: String? = null
    var inningsPitched: String? = null
    var record: String? = null
    var hits: String? = null
    var runs: String? = null
    var homeRuns: String? = null
    var walks: String? = null
    var strikeOuts: String? = null
    var whip: String? = null
    // A set bit means that constructor argument takes its default; -1 sets every bit before any
    // key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gets -1 and is skipped with its value; a repeated key overwrites the
      // earlier value and clears the same bit again.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          era = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000001.inv())
        }
        1 -> {
          inningsPitched = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000010.inv())
        }
        2 -> {
          record = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000100.inv())
        }
        3 -> {
          hits = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00001000.inv())
        }
        4 -> {
          runs = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00010000.inv())
        }
        5 -> {
          homeRuns = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00100000.inv())
        }
        6 -> {
          walks = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b01000000.inv())
        }
        7 -> {
          strikeOuts = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b10000000.inv())
        }
        8 -> {
          whip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b100000000.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: input with only "era" and "ip" clears bits 0 and 1, giving 0xfffffffc, so the else
    // branch runs and the other seven properties take their defaults.
    if (mask0 == 0xfffffe00.toInt()) {
      return PitcherStats(
        era = era,
        inningsPitched = inningsPitched,
        record = record,
        hits = hits,
        runs = runs,
        homeRuns = homeRuns,
        walks = walks,
        strikeOuts = strikeOuts,
        whip = whip,
      )
    } else {
      // The mask goes after the nine arguments, and null fills the trailing marker parameter.
      @Suppress("RemoveRedundantCallsOfConversionMethods")
      return (constructorRef ?: PitcherStats::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
          it }).newInstance(
          era,
          inningsPitched,
          record,
          hits,
          runs,
          homeRuns,
          walks,
          strikeOuts,
          whip,
          mask0,
          null)
    }
  }

  /**
   * Writes all nine keys; nulls go to the writer, whose serializeNulls setting decides whether
   * they appear.
   */
  override fun toJson(writer: JsonWriter, value: PitcherStats?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("era")
    nullableStringAdapter.toJson(writer, value.era)
    writer.name("ip")
    nullableStringAdapter.toJson(writer, value.inningsPitched)
    writer.name("re")
    nullableStringAdapter.toJson(writer, value.record)
    writer.name("h")
    nullableStringAdapter.toJson(writer, value.hits)
    writer.name("r")
    nullableStringAdapter.toJson(writer, value.runs)
    writer.name("hr")
    nullableStringAdapter.toJson(writer, value.homeRuns)
    writer.name("bb")
    nullableStringAdapter.toJson(writer, value.walks)
    writer.name("s")
    nullableStringAdapter.toJson(writer, value.strikeOuts)
    writer.name("w")
    nullableStringAdapter.toJson(writer, value.whip)
    writer.endObject()
  }
}
