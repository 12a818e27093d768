/*
 * Converts FootballPlay values to and from JSON objects keyed t, q, y, dw, tg, d, su, sp, st and
 * ie. These keys carry time, quarter, yardLine, down, yardsToGo, description, summary,
 * scoringPlay, scoreType and isEvent. Adapters for String, Int, Boolean and FootballScoreType are
 * resolved once from Moshi and reused in both directions. Reading clears one mask bit per key
 * seen, and the final mask picks the plain constructor when all ten keys appeared, or the
 * reflective defaults constructor otherwise.
 */
package com.selterex.domain.model.game.plays.football

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FootballPlayJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FootballPlay>() {
  /**
   * Index order here ties each key to its when branch, its mask bit and its constructor argument,
   * so none of the ten keys may move alone.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "q", "y", "dw", "tg", "d",
      "su", "sp", "st", "ie")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "time")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quarter")

  /**
   * Shared by scoringPlay and isEvent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "scoringPlay")

  /**
   * How scoreType appears in JSON depends entirely on the adapter Moshi returns for
   * FootballScoreType.
   */
  private val nullableFootballScoreTypeAdapter: JsonAdapter<FootballScoreType?> =
      moshi.adapter(FootballScoreType::class.java, emptySet(), "scoreType")

  @Volatile
  private var constructorRef: Constructor<FootballPlay>? = null

  public override fun fromJson(reader: JsonReader): FootballPlay {
    // Every property here is nullable, so no value needs a null check after reading, unlike a
    // required field.
    var time: String? = null
    var quarter: Int? = null
    var yardLine: String? = null
    var down: Int? = null
    var yardsToGo: Int? = null
    var description: String? = null
    var summary: String? = null
    var scoringPlay: Boolean? = null
    var scoreType: FootballScoreType? = null
    var isEvent: Boolean? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          time = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          quarter = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          yardLine = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          down = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          yardsToGo = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          summary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          scoringPlay = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          scoreType = nullableFootballScoreTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isEvent = nullableBooleanAdapter.fromJson(reader)
          // Bit 9 for ie is the highest bit used, so a single Int mask covers all ten properties.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping lets JSON with extra keys still parse into a FootballPlay.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Ten cleared low bits give 0xfffffc00. If sp and st are missing, bits 7 and 8 stay set,
    // giving 0xfffffd80, so the defaults constructor runs.
    if (mask0 == 0xfffffc00.toInt()) {
      // Every property was present, so the primary constructor can be called directly.
      return FootballPlay(
          time = time,
          quarter = quarter,
          yardLine = yardLine,
          down = down,
          yardsToGo = yardsToGo,
          description = description,
          summary = summary,
          scoringPlay = scoringPlay,
          scoreType = scoreType,
          isEvent = isEvent
      )
    } else {
      // Missing properties take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<FootballPlay> = this.constructorRef ?:
          FootballPlay::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaObjectType, FootballScoreType::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the options order, then mask0 and a null for the marker parameter; a
      // value whose bit is still set is replaced by the class default.
      return localConstructor.newInstance(
          time,
          quarter,
          yardLine,
          down,
          yardsToGo,
          description,
          summary,
          scoringPlay,
          scoreType,
          isEvent,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FootballPlay?) {
    // A null value is refused outright instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are written in options order; a null property may still be dropped, depending
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("q")
    nullableIntAdapter.toJson(writer, value_.quarter)
    writer.name("y")
    nullableStringAdapter.toJson(writer, value_.yardLine)
    writer.name("dw")
    nullableIntAdapter.toJson(writer, value_.down)
    writer.name("tg")
    nullableIntAdapter.toJson(writer, value_.yardsToGo)
    writer.name("d")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("su")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("sp")
    nullableBooleanAdapter.toJson(writer, value_.scoringPlay)
    writer.name("st")
    nullableFootballScoreTypeAdapter.toJson(writer, value_.scoreType)
    writer.name("ie")
    nullableBooleanAdapter.toJson(writer, value_.isEvent)
    writer.endObject()
  }

  /**
   * 34 is 21 for the prefix, 12 for FootballPlay and 1 for the parenthesis, the exact result
   * length.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FootballPlay").append(')') }
}
