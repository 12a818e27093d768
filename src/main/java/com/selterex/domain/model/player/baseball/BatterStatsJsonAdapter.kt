package com.selterex.domain.model.player.baseball

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [BatterStats].
 */
class BatterStatsJsonAdapter(moshi: Moshi) : JsonAdapter<BatterStats>() {
  /**
   * The index in this list matches the when branches: "ba" is 0 through "k" as 4. Note that "hr"
   * and "ab" share names with BatterLegacy keys but map to different fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ba", "ab", "h", "hr", "k")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "battingAverage")

  @Volatile
  private var constructorRef: Constructor<BatterStats>? = null

  public override fun fromJson(reader: JsonReader): BatterStats {
    var battingAverage: String? = null
    var atBats: String? = null
    var hits: String? = null
    var homeRuns: String? = null
    var strikeouts: String? = null
    // Bits still set mark properties that were absent and keep their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          battingAverage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          atBats = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          hits = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          homeRuns = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          strikeouts = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with bits 0x1 through 0x10 cleared (-1 & ~31), so all five keys were read and no
    // default applies.
    if (mask0 == -32) {
      return BatterStats(
          battingAverage = battingAverage,
          atBats = atBats,
          hits = hits,
          homeRuns = homeRuns,
          strikeouts = strikeouts
      )
    }
    val localConstructor: Constructor<BatterStats> = this.constructorRef
        ?: BatterStats::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing mask tells the constructor which of the five values to replace with defaults.
    // The final null fills the marker slot.
    return localConstructor.newInstance(battingAverage, atBats, hits, homeRuns, strikeouts, mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value: BatterStats?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ba")
    nullableStringAdapter.toJson(writer, value.battingAverage)
    writer.name("ab")
    nullableStringAdapter.toJson(writer, value.atBats)
    writer.name("h")
    nullableStringAdapter.toJson(writer, value.hits)
    writer.name("hr")
    nullableStringAdapter.toJson(writer, value.homeRuns)
    writer.name("k")
    nullableStringAdapter.toJson(writer, value.strikeouts)
    writer.endObject()
  }

  /**
   * The capacity 33 equals the length of "GeneratedJsonAdapter(BatterStats)".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BatterStats").append(')')
    }
}
