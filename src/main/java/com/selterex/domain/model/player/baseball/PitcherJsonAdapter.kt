/*
 * Converts Pitcher objects to and from JSON objects keyed by short codes such as "f" and "ps".
 * fromJson matches each key against options by index and reads its value with the sub-adapter for
 * that type. For each optional key it reads, it also clears a mask bit; the mask then decides
 * between a direct constructor call and Kotlin's default-argument constructor, which is looked up
 * once and kept in constructorRef. toJson writes all nine keys using the same sub-adapters.
 */
package com.selterex.domain.model.player.baseball

import com.selterex.domain.model.player.PlayerGameStat
import com.selterex.domain.model.stats.Hand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PitcherJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Pitcher>() {
  /**
   * Indexes 0 to 8 follow this order and are what the when branches in fromJson match, so
   * reordering keys here means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "f",
      "l",
      "p",
      "j",
      "ps",
      "ph",
      "i",
      "z",
      "g",
  )

  /**
   * The trailing name only labels errors from the adapter lookup; "f" and "l" use this non-null
   * typing and fromJson throws itself when they read as null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "first")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "position")

  private val nullablePitcherStatsAdapter: JsonAdapter<PitcherStats?> =
      moshi.adapter(PitcherStats::class.java, emptySet(), "stats")

  private val nullableHandAdapter: JsonAdapter<Hand?> =
      moshi.adapter(Hand::class.java, emptySet(), "hand")

  /**
   * Types.newParameterizedType carries the element type so Moshi resolves an adapter for
   * List<PlayerGameStat> rather than a raw List.
   */
  private val nullableListOfPlayerGameStatAdapter: JsonAdapter<List<PlayerGameStat>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlayerGameStat::class.java),
      emptySet(), "gameStats")

  @Volatile
  private var constructorRef: Constructor<Pitcher>? = null

  /**
   * 29 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 7 for "Pitcher" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Pitcher").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Pitcher {
    var first: String? = null
    var last: String? = null
    var position: String? = null
    var jersey: String? = null
    var stats: PitcherStats? = null
    var hand: Hand? = null
    var playerId: String? = null
    var idHeadshot: String? = null
    var gameStats: List<PlayerGameStat>? = null
    // Bits 2 and 3, for first and last, are never cleared, because those two are required and
    // checked separately below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a matching entry in options, or -1 for any other name; a
      // repeated key is read again, its later value wins, and its bit is already clear.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A value that reads as null fails at once with unexpectedNull, naming both property and
          // key, while a missing "f" fails later with missingProperty.
          first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "f",
              reader)
        }
        1 -> {
          last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "l", reader)
        }
        2 -> {
          position = nullableStringAdapter.fromJson(reader)
          // Clearing bit 4 makes the constructor use the parsed position even when it is an
          // explicit JSON null, instead of the default.
          mask0 = mask0 and (0b00010000.inv())
        }
        3 -> {
          jersey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00100000.inv())
        }
        4 -> {
          stats = nullablePitcherStatsAdapter.fromJson(reader)
          mask0 = mask0 and (0b01000000.inv())
        }
        5 -> {
          hand = nullableHandAdapter.fromJson(reader)
          mask0 = mask0 and (0b10000000.inv())
        }
        6 -> {
          // Key "i" fills the constructor's first parameter, id, so it clears bit 0 although it is
          // seventh in options.
          playerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000001.inv())
        }
        7 -> {
          idHeadshot = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0b00000010.inv())
        }
        8 -> {
          gameStats = nullableListOfPlayerGameStatAdapter.fromJson(reader)
          mask0 = mask0 and (0b100000000.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The optional keys "i", "z", "p", "j", "ps", "ph" and "g" clear the bits of their constructor
    // parameters (0, 1 and 4 to 8) in a mask that starts as all ones. Only when all seven were read
    // does the mask equal 0xfffffe0c, so every argument can be passed directly.
    if (mask0 == 0xfffffe0c.toInt()) {
      // first and last are still checked here because a missing "f" or "l" leaves the mask
      // unchanged.
      return Pitcher(
          id = playerId,
          idHeadshot = idHeadshot,
          first = first ?: throw Util.missingProperty("first", "f", reader),
          last = last ?: throw Util.missingProperty("last", "l", reader),
          position = position,
          jersey = jersey,
          stats = stats,
          hand = hand,
          gameStats = gameStats,
      )
    } else {
      // The mask still has a set bit for each optional key that was absent, and the constructor
      // uses its default for that argument. For example, with no "ps" key bit 6 stays set and
      // stats takes its default value. The looked-up constructor is cached in constructorRef for
      // later calls.
      @Suppress("RemoveRedundantCallsOfConversionMethods")
      return (constructorRef ?: Pitcher::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, PitcherStats::class.java, Hand::class.java, List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(
          playerId,
          idHeadshot,
          first ?: throw Util.missingProperty("first", "f", reader),
          last ?: throw Util.missingProperty("last", "l", reader),
          position,
          jersey,
          stats,
          hand,
          gameStats,
          mask0,
          null)
    }
  }

  /**
   * Keys follow the order of options, not constructor order; whether a null property appears as a
   * key depends on the writer's serializeNulls setting.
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
    nullableHandAdapter.toJson(writer, value.hand)
    writer.name("i")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("z")
    nullableStringAdapter.toJson(writer, value.idHeadshot)
    writer.name("g")
    nullableListOfPlayerGameStatAdapter.toJson(writer, value.gameStats)
    writer.endObject()
  }
}
