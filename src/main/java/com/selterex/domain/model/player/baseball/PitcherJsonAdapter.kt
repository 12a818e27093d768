package com.selterex.domain.model.player.baseball

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PitcherJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Pitcher>() {
  /**
   * Each index here is the branch number returned by selectName below, so reordering these keys
   * means renumbering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "f",
      "l",
      "p",
      "j",
      "ps",
      "ph",
      "i",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "first")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "position")

  private val nullablePitcherStatsAdapter: JsonAdapter<PitcherStats?> =
      moshi.adapter(PitcherStats::class.java, emptySet(), "stats")

  /**
   * This is volatile so other threads see the cached constructor. If two threads race, both look
   * it up and either result is fine to keep.
   */
  @Volatile
  private var constructorRef: Constructor<Pitcher>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Pitcher").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Pitcher {
    var first: String? = null
    var last: String? = null
    var position: String? = null
    var jersey: String? = null
    var stats: PitcherStats? = null
    var hand: String? = null
    var playerId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present "f" with a JSON null fails at once with unexpectedNull. An absent "f" fails
          // later with missingProperty, after the whole object has been read.
          first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "f",
              reader)
        }
        1 -> {
          last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "l", reader)
        }
        2 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000100.inv())
        }
        3 -> {
          jersey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00001000.inv())
        }
        4 -> {
          stats = nullablePitcherStatsAdapter.fromJson(reader)
          mask0 = mask0 and (0b00010000.inv())
        }
        5 -> {
          hand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00100000.inv())
        }
        6 -> {
          playerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b01000000.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The options are the keys "p", "j", "ps", "ph" and "i", which clear bits 2 to 6 of a mask
    // that starts as all ones. Only when all five were read does the mask equal 0xffffff83, so
    // every argument can be passed directly.
    if (mask0 == 0xffffff83.toInt()) {
      return Pitcher(
          first = first ?: throw Util.missingProperty("first", "f", reader),
          last = last ?: throw Util.missingProperty("last", "l", reader),
          position = position,
          jersey = jersey,
          stats = stats,
          hand = hand,
          playerId = playerId,
      )
    } else {
      // The mask still has a set bit for each optional key that was absent, and the constructor
      // uses its default for that argument. For example, with no "ps" key bit 4 stays set and
      // stats takes its default value. The looked-up constructor is cached in constructorRef for
      // later calls.
      @Suppress("RemoveRedundantCallsOfConversionMethods")
      return (constructorRef ?: Pitcher::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, PitcherStats::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
          first ?: throw Util.missingProperty("first", "f", reader),
          last ?: throw Util.missingProperty("last", "l", reader),
          position,
          jersey,
          stats,
          hand,
          playerId,
          mask0,
          null)
    }
  }

  /**
   * Every key is written, and absent optional values are written as JSON null. Reading that null
   * back clears the mask bit, so the value is stored as null instead of the default.
   */
  override fun toJson(writer: JsonWriter, value: Pitcher?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("f")
    stringAdapter.toJson(writer, value.first)
    writer.name("l")
    stringAdapter.toJson(writer, value.last)
    writer.name("p")
    nullableStringAdapter.toJson(writer, value.position)
    writer.name("j")
    nullableStringAdapter.toJson(writer, value.jersey)
    writer.name("ps")
    nullablePitcherStatsAdapter.toJson(writer, value.stats)
    writer.name("ph")
    nullableStringAdapter.toJson(writer, value.hand)
    writer.name("i")
    nullableStringAdapter.toJson(writer, value.playerId)
    writer.endObject()
  }
}
