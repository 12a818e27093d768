/*
 * Converts FootballScore values to and from JSON objects keyed t, q, d, ds, st, tm, sh and sa.
 * These keys carry time, quarter, description, driveSummary, scoreType, teamId, homeScore and
 * awayScore. String, Int and FootballScoreType adapters come from Moshi once and serve both
 * directions. fromJson marks each key it meets in a bit mask. It then calls the constructor
 * directly when all eight keys appeared, or calls the defaults constructor through reflection
 * otherwise.
 */
package com.selterex.domain.model.game.plays.football

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FootballScoreJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FootballScore>() {
  /**
   * Each key's index must line up with its when branch, mask bit and constructor argument
   * position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "q", "d", "ds", "st", "tm",
      "sh", "sa")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "time")

  /**
   * Used alike for quarter, teamId, homeScore and awayScore.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quarter")

  private val nullableFootballScoreTypeAdapter: JsonAdapter<FootballScoreType?> =
      moshi.adapter(FootballScoreType::class.java, emptySet(), "scoreType")

  /**
   * Caches the reflectively found defaults constructor; a race between threads only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FootballScore>? = null

  public override fun fromJson(reader: JsonReader): FootballScore {
    var time: String? = null
    var quarter: Int? = null
    var description: String? = null
    var driveSummary: String? = null
    var scoreType: FootballScoreType? = null
    var teamId: Int? = null
    var homeScore: Int? = null
    var awayScore: Int? = null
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
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          driveSummary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          scoreType = nullableFootballScoreTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          teamId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          homeScore = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          awayScore = nullableIntAdapter.fromJson(reader)
          // Bit 7 for sa is the last of the eight bits this class uses.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Eight cleared low bits give 0xffffff00; an empty JSON object leaves the mask at -1, so every
    // property takes its default.
    if (mask0 == 0xffffff00.toInt()) {
      // Every property was present, so the primary constructor can be called directly.
      return FootballScore(
          time = time,
          quarter = quarter,
          description = description,
          driveSummary = driveSummary,
          scoreType = scoreType,
          teamId = teamId,
          homeScore = homeScore,
          awayScore = awayScore
      )
    } else {
      // Missing properties take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<FootballScore> = this.constructorRef ?:
          FootballScore::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          FootballScoreType::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 follows the eight values so the defaults constructor knows which of them to ignore,
      // and null fills the marker parameter.
      return localConstructor.newInstance(
          time,
          quarter,
          description,
          driveSummary,
          scoreType,
          teamId,
          homeScore,
          awayScore,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FootballScore?) {
    // Null input is refused rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written for each score; null values may be omitted, depending on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("q")
    nullableIntAdapter.toJson(writer, value_.quarter)
    writer.name("d")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("ds")
    nullableStringAdapter.toJson(writer, value_.driveSummary)
    writer.name("st")
    nullableFootballScoreTypeAdapter.toJson(writer, value_.scoreType)
    writer.name("tm")
    nullableIntAdapter.toJson(writer, value_.teamId)
    writer.name("sh")
    nullableIntAdapter.toJson(writer, value_.homeScore)
    writer.name("sa")
    nullableIntAdapter.toJson(writer, value_.awayScore)
    writer.endObject()
  }

  /**
   * 35 is 21 for the prefix, 13 for FootballScore and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FootballScore").append(')') }
}
