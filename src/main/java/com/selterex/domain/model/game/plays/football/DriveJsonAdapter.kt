/*
 * Converts Drive values to and from JSON objects keyed y, n, t, tm, r, h, a, p and fi. In that
 * order, these keys hold yardsGained, numPlays, time, possessionTeamId, result, homeScore,
 * awayScore, plays and fieldInfo. The Moshi instance supplies one adapter per value type at
 * construction, and both directions hand each value to those adapters. While reading, a bit mask
 * records which keys appeared, and that mask decides between the plain constructor and a
 * reflective call that lets Drive supply defaults for absent keys.
 */
package com.selterex.domain.model.game.plays.football

import com.selterex.domain.model.game.field.FootballFieldInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DriveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Drive>() {
  /**
   * The position of each key here is the index selectName returns, and it must match the when
   * branch, the mask bit and the constructor argument position of its property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("y", "n", "t", "tm", "r", "h",
      "a", "p", "fi")

  /**
   * One adapter serves all four nullable Int properties; the trailing name is only what Moshi
   * reports in error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "yardsGained")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "numPlays")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "time")

  private val nullableListOfFootballPlayAdapter:
      JsonAdapter<List<FootballPlay>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FootballPlay::class.java),
      emptySet(), "plays")

  private val nullableFootballFieldInfoAdapter: JsonAdapter<FootballFieldInfo?> =
      moshi.adapter(FootballFieldInfo::class.java, emptySet(), "fieldInfo")

  /**
   * Holds the defaults constructor after its first reflective lookup; if two threads race here,
   * both store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Drive>? = null

  public override fun fromJson(reader: JsonReader): Drive {
    var yardsGained: Int? = null
    // Starts at 0 rather than null; if n is absent, this 0 is passed along but ignored, because
    // its mask bit stays set.
    var numPlays: Int? = 0
    var time: String? = null
    var possessionTeamId: Int? = null
    var result: String? = null
    var homeScore: Int? = null
    var awayScore: Int? = null
    var plays: List<FootballPlay>? = null
    var fieldInfo: FootballFieldInfo? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          yardsGained = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for n is rejected with an error naming numPlays and n rather than stored.
          numPlays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numPlays", "n",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          time = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          possessionTeamId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          result = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          homeScore = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          awayScore = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          plays = nullableListOfFootballPlayAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          fieldInfo = nullableFootballFieldInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nine cleared low bits give 0xfffffe00. If only t is missing, bit 2 stays set, the mask is
    // 0xfffffe04 and the reflective path is taken; a repeated key leaves the mask unchanged and
    // its last value wins.
    if (mask0 == 0xfffffe00.toInt()) {
      // Every property was present, so the primary constructor can be called directly.
      return Drive(
          yardsGained = yardsGained,
          numPlays = numPlays as Int,
          time = time,
          possessionTeamId = possessionTeamId,
          result = result,
          homeScore = homeScore,
          awayScore = awayScore,
          plays = plays,
          fieldInfo = fieldInfo
      )
    } else {
      // Missing properties take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<Drive> = this.constructorRef ?:
          Drive::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          List::class.java, FootballFieldInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 makes the constructor compute that parameter's default instead of
      // using the passed value; the final null fills the marker parameter.
      return localConstructor.newInstance(
          yardsGained,
          numPlays,
          time,
          possessionTeamId,
          result,
          homeScore,
          awayScore,
          plays,
          fieldInfo,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Drive?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written for every value; whether a key whose value is null actually appears is
    // left to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("y")
    nullableIntAdapter.toJson(writer, value_.yardsGained)
    writer.name("n")
    intAdapter.toJson(writer, value_.numPlays)
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("tm")
    nullableIntAdapter.toJson(writer, value_.possessionTeamId)
    writer.name("r")
    nullableStringAdapter.toJson(writer, value_.result)
    writer.name("h")
    nullableIntAdapter.toJson(writer, value_.homeScore)
    writer.name("a")
    nullableIntAdapter.toJson(writer, value_.awayScore)
    writer.name("p")
    nullableListOfFootballPlayAdapter.toJson(writer, value_.plays)
    writer.name("fi")
    nullableFootballFieldInfoAdapter.toJson(writer, value_.fieldInfo)
    writer.endObject()
  }

  /**
   * Capacity 27 is the exact result length: 21 for the prefix, 5 for Drive and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Drive").append(')') }
}
