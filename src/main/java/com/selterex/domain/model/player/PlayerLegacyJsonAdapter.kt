/*
 * Reads and writes PlayerLegacy as a compact JSON object with keys n, j, p, l and t, for name,
 * number, position, leaguePlayerId and teamId. A mask records which keys appeared. If all five are
 * present, the primary constructor is used; otherwise the cached default-argument constructor
 * fills in the rest. Every PlayerLegacy default is null, so a missing key and an explicit null
 * give the same result.
 */
package com.selterex.domain.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class PlayerLegacyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerLegacy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("n", "j", "p", "l", "t")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "name")

  /**
   * Uses the boxed Integer type, which matches the nullable teamId; the same boxed type appears in
   * the constructor lookup below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "teamId")

  @Volatile
  private var constructorRef
      : Constructor<PlayerLegacy>? = null

  override fun fromJson(reader: JsonReader): PlayerLegacy {
    // Bit n is cleared when the key at index n in options is read. Unknown keys are skipped and
    // leave the mask untouched.
    var mask0 = -1
    var name: String? = null
    var number: String? = null
    var position: String? = null
    var leaguePlayerId: String? = null
    var teamId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          leaguePlayerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          teamId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // The mask is 0xffffffe0 only when all five low bits are cleared. For {"n":"A","t":7} the mask
    // is 0xffffffee, leaving bits 1 to 3 set, so number, position and leaguePlayerId get their
    // null defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      PlayerLegacy(
        name = name,
        number = number,
        position = position,
        leaguePlayerId = leaguePlayerId,
        teamId = teamId,
      )
    } else {
      // The parameter types must match the default-argument constructor exactly: four Strings,
      // boxed Integer for teamId, primitive int for the mask, then the marker.
      val localConstructor: Constructor<PlayerLegacy> = this.constructorRef ?:
          PlayerLegacy::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
          ).also { this.constructorRef = it }
      localConstructor.newInstance(name, number, position, leaguePlayerId, teamId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlayerLegacy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys mirror options, in the same order, and null values follow the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("n")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("j")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("p")
    nullableStringAdapter.toJson(writer, value_.position)
    writer.name("l")
    nullableStringAdapter.toJson(writer, value_.leaguePlayerId)
    writer.name("t")
    nullableIntAdapter.toJson(writer, value_.teamId)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PlayerLegacy").append(')') }
}
