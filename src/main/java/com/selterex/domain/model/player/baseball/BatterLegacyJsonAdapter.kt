/*
 * Converts BatterLegacy to and from a JSON object keyed n through hr. fromJson reads keys in any
 * order, skips unknown ones and clears one bit of mask0 for each of the nine properties it sees.
 * toJson writes all nine in a fixed order. Since every property is optional, a full object goes to
 * the plain constructor and anything less goes to the cached reflective defaults constructor.
 */
package com.selterex.domain.model.player.baseball

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [BatterLegacy].
 */
class BatterLegacyJsonAdapter(moshi: Moshi) : JsonAdapter<BatterLegacy>() {
  /**
   * Key order, constructor order and mask bits line up here: n is index 0 and bit 0x1, and hr is
   * index 8 and bit 0x100.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("n", "j", "p", "l", "t", "av",
      "ab", "hi", "hr")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * javaObjectType asks for the boxed Integer so that a JSON null can come back as null for
   * teamId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "teamId")

  @Volatile
  private var constructorRef: Constructor<BatterLegacy>? = null

  public override fun fromJson(reader: JsonReader): BatterLegacy {
    var name: String? = null
    var number: String? = null
    var position: String? = null
    var leaguePlayerId: String? = null
    var teamId: Int? = null
    var battingAvg: String? = null
    var atBats: String? = null
    var hits: String? = null
    var homeRuns: String? = null
    // Bits still set mark properties that were absent and keep their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          leaguePlayerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          teamId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          battingAvg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          atBats = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          hits = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          homeRuns = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with the nine low bits cleared (-1 & ~511), meaning every key was present.
    if (mask0 == -512) {
      return BatterLegacy(
          name = name,
          number = number,
          position = position,
          leaguePlayerId = leaguePlayerId,
          teamId = teamId,
          battingAvg = battingAvg,
          atBats = atBats,
          hits = hits,
          homeRuns = homeRuns
      )
    }
    // The parameter list mirrors BatterLegacy's constructor, with the boxed Integer for teamId,
    // then the primitive int mask and the marker type.
    val localConstructor: Constructor<BatterLegacy> = this.constructorRef
        ?: BatterLegacy::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"n":"A","t":5} clears 0x1 and 0x10, so mask0 is -18. The other seven properties
    // take their declared defaults, which are null, the same result an explicit JSON null gives.
    return localConstructor.newInstance(
        name,
        number,
        position,
        leaguePlayerId,
        teamId,
        battingAvg,
        atBats,
        hits,
        homeRuns,
        mask0,
        null
    )
  }

  /**
   * A null value throws instead of writing JSON null; null fields inside go through
   * nullableStringAdapter and nullableIntAdapter.
   */
  public override fun toJson(writer: JsonWriter, value: BatterLegacy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("n")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("j")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("p")
    nullableStringAdapter.toJson(writer, value.position)
    writer.name("l")
    nullableStringAdapter.toJson(writer, value.leaguePlayerId)
    writer.name("t")
    nullableIntAdapter.toJson(writer, value.teamId)
    writer.name("av")
    nullableStringAdapter.toJson(writer, value.battingAvg)
    writer.name("ab")
    nullableStringAdapter.toJson(writer, value.atBats)
    writer.name("hi")
    nullableStringAdapter.toJson(writer, value.hits)
    writer.name("hr")
    nullableStringAdapter.toJson(writer, value.homeRuns)
    writer.endObject()
  }

  /**
   * Capacity 34 is exact: 21 characters of GeneratedJsonAdapter( plus 12 for BatterLegacy plus the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BatterLegacy").append(')')
    }
}
