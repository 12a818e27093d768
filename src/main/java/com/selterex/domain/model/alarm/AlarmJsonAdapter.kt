/*
 * Converts Alarm to and from a JSON object with ten keys: gameStart, a nullable integer, and nine
 * booleans. Writing emits every key in a fixed order. Reading records which keys appeared in a
 * bitmask; when all ten did, it calls the Alarm constructor directly, otherwise it calls Alarm's
 * defaults constructor reflectively so that missing fields take their declared defaults. That
 * constructor is looked up on the first such read and kept in constructorRef.
 */
package com.selterex.domain.model.alarm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class AlarmJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Alarm>() {
  public override fun toJson(writer: JsonWriter, value_: Alarm?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameStart")
    // A null gameStart is written as an explicit JSON null, which fromJson reads back as null, not
    // as the default.
    nullableIntAdapter.toJson(writer, value_.gameStart)
    writer.name("score")
    booleanAdapter.toJson(writer, value_.score)
    writer.name("gameEnd")
    booleanAdapter.toJson(writer, value_.gameEnd)
    writer.name("periodEnd")
    booleanAdapter.toJson(writer, value_.periodEnd)
    writer.name("periodStart")
    booleanAdapter.toJson(writer, value_.periodStart)
    writer.name("overtime")
    booleanAdapter.toJson(writer, value_.overtime)
    writer.name("closeGame")
    booleanAdapter.toJson(writer, value_.closeGame)
    writer.name("leadChange")
    booleanAdapter.toJson(writer, value_.leadChange)
    writer.name("redZone")
    booleanAdapter.toJson(writer, value_.redZone)
    writer.name("penalty")
    booleanAdapter.toJson(writer, value_.penalty)
    writer.endObject()
  }

  /**
   * Volatile so that a constructor stored by one thread is seen by reads on other threads; it
   * stays null until some read lacks a key.
   */
  @Volatile
  private var constructorRef: Constructor<Alarm>? = null

  public override fun fromJson(reader: JsonReader): Alarm {
    var gameStart: Int? = null
    // These false values are placeholders: if a key is absent, its mask bit stays set and the
    // defaults constructor uses Alarm's default instead.
    var score: Boolean? = false
    var gameEnd: Boolean? = false
    var periodEnd: Boolean? = false
    var periodStart: Boolean? = false
    var overtime: Boolean? = false
    var closeGame: Boolean? = false
    var leadChange: Boolean? = false
    var redZone: Boolean? = false
    var penalty: Boolean? = false
    // Starts with all 32 bits set; reading the key at options index i clears bit i, so a bit left
    // set among bits 0 to 9 marks a parameter that needs its default. A repeated key just
    // overwrites its value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameStart = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still clears bit 0, so null overrides Alarm's default for
          // gameStart.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null for any boolean key fails the read instead of falling back to the default.
          score = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("score", "score", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          gameEnd = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("gameEnd", "gameEnd", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          periodEnd = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("periodEnd", "periodEnd", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          periodStart = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("periodStart", "periodStart", reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          overtime = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("overtime", "overtime", reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          closeGame = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("closeGame", "closeGame", reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          leadChange = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("leadChange", "leadChange", reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          redZone = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("redZone", "redZone", reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          penalty = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("penalty", "penalty", reader)
          mask0 = mask0 and 512.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with bits 0 to 9 cleared, so equality means all ten keys were read and the
    // !! casts cannot fail. Example: with only penalty absent, bit 9 (512) stays set, mask0 is
    // 0xfffffe00, and the reflective branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Alarm(
          gameStart = gameStart,
          score = score!!,
          gameEnd = gameEnd!!,
          periodEnd = periodEnd!!,
          periodStart = periodStart!!,
          overtime = overtime!!,
          closeGame = closeGame!!,
          leadChange = leadChange!!,
          redZone = redZone!!,
          penalty = penalty!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor if any defaults are missing
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Alarm> = this.constructorRef ?:
          Alarm::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow Alarm's parameter order, then the mask, then null in the
      // DefaultConstructorMarker slot; each parameter whose mask bit is set gets its default.
      return localConstructor.newInstance(
          gameStart,
          score,
          gameEnd,
          periodEnd,
          periodStart,
          overtime,
          closeGame,
          leadChange,
          redZone,
          penalty,
          mask0,
          null
      )
    }
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Alarm").append(')')
    }

  /**
   * This order fixes the selectName indices, and so the branch numbers and mask bits in fromJson;
   * they must change together.
   */
  private val options: Options = Options.of("gameStart", "score", "gameEnd", "periodEnd",
      "periodStart", "overtime", "closeGame", "leadChange", "redZone", "penalty")

  /**
   * The boxed Int type lets gameStart be read and written as JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "gameStart")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "score")
}
