/*
 * Converts PitcherLegacy objects to and from JSON objects keyed by that class's @Json names.
 * fromJson reads each known key with a nullable String or Int adapter, clears that key's mask bit,
 * and skips unknown keys. Every property has a default, so each absent key leaves a bit set, and
 * any set bit sends construction through Kotlin's default-argument constructor cached in
 * constructorRef.
 */
package com.selterex.domain.model.player.baseball

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PitcherLegacyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PitcherLegacy>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "n",
      "j",
      "p",
      "l",
      "t",
      "era",
      "ip",
      "r",
      "er",
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null for "t" comes back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "teamId")

  @Volatile
  private var constructorRef: Constructor<PitcherLegacy>? = null

  /**
   * 35 is the exact result length: 21 for "GeneratedJsonAdapter(", 13 for "PitcherLegacy" and 1
   * for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PitcherLegacy").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PitcherLegacy {
    var name: String? = null
    var number: String? = null
    var position: String? = null
    var leaguePlayerId: String? = null
    var teamId: Int? = null
    var era: String? = null
    var inningsPitched: String? = null
    var record: String? = null
    var earnedRuns: String? = null
    // Bit n stands for constructor parameter n, from name at bit 0 to earnedRuns at bit 8; a bit
    // still set means that argument takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Here "l" means leaguePlayerId and "j" means number, unlike in PitcherJsonAdapter; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Any value read, even a JSON null, clears the bit; since the default is also null, an
          // explicit null and a missing key give the same result.
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000001.inv())
        }
        1 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000010.inv())
        }
        2 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000100.inv())
        }
        3 -> {
          leaguePlayerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00001000.inv())
        }
        4 -> {
          teamId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0b00010000.inv())
        }
        5 -> {
          era = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00100000.inv())
        }
        6 -> {
          inningsPitched = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b01000000.inv())
        }
        7 -> {
          record = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b10000000.inv())
        }
        8 -> {
          earnedRuns = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b100000000.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with its low nine bits cleared, reached only when all nine keys were
    // present.
    if (mask0 == 0xfffffe00.toInt()) {
      return PitcherLegacy(
        name = name,
        number = number,
        position = position,
        leaguePlayerId = leaguePlayerId,
        teamId = teamId,
        era = era,
        inningsPitched = inningsPitched,
        record = record,
        earnedRuns = earnedRuns,
      )
    } else {
      // For an empty JSON object the mask stays -1 and every property takes its default, so all
      // nine fields are null; Integer is the teamId parameter type because a nullable Int is
      // boxed.
      @Suppress("RemoveRedundantCallsOfConversionMethods")
      return (constructorRef ?: PitcherLegacy::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
          name,
          number,
          position,
          leaguePlayerId,
          teamId,
          era,
          inningsPitched,
          record,
          earnedRuns,
          mask0,
          null)
    }
  }

  /**
   * Keys come out in constructor order, and each null is passed to the writer, whose
   * serializeNulls setting decides whether the key appears.
   */
  override fun toJson(writer: JsonWriter, value: PitcherLegacy?) {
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
    writer.name("era")
    nullableStringAdapter.toJson(writer, value.era)
    writer.name("ip")
    nullableStringAdapter.toJson(writer, value.inningsPitched)
    writer.name("r")
    nullableStringAdapter.toJson(writer, value.record)
    writer.name("er")
    nullableStringAdapter.toJson(writer, value.earnedRuns)
    writer.endObject()
  }
}
