/*
 * Converts Batter to and from a JSON object with short keys. fromJson matches each key against
 * options and decodes it with the matching adapter built from the shared Moshi instance. For each
 * optional property it sees, it clears one bit of mask0. The keys f and l are required, so a
 * missing or null one throws. When every optional key was seen, fromJson calls the Batter
 * constructor directly; otherwise it hands the mask to the reflective defaults constructor cached
 * in constructorRef.
 */
package com.selterex.domain.model.player.baseball

import com.selterex.domain.model.game.plays.baseball.BatSide
import com.selterex.domain.model.player.PlayerGameStat
import com.selterex.domain.model.stats.Hand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Batter].
 */
class BatterJsonAdapter(moshi: Moshi) : JsonAdapter<Batter>() {
  /**
   * Index order here must match the when branches below: "f" is 0 through "g" as 9. Reordering or
   * inserting names shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("f", "l", "p", "j", "bs", "bh",
      "i", "z", "bn", "g")

  /**
   * Used for first and last. Its type is non-null, so a JSON null still comes back as null, and
   * the read branches turn that into an unexpectedNull error. The trailing name only labels errors
   * if Moshi cannot build the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "first")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "position")

  private val nullableBatterStatsAdapter: JsonAdapter<BatterStats?> =
      moshi.adapter<BatterStats?>(BatterStats::class.java, emptySet(), "stats")

  private val nullableHandAdapter: JsonAdapter<Hand?> = moshi.adapter<Hand?>(Hand::class.java,
      emptySet(), "battingSide")

  private val nullableBatSideAdapter: JsonAdapter<BatSide?> =
      moshi.adapter<BatSide?>(BatSide::class.java, emptySet(), "battingSideNow")

  /**
   * The list type is built with Types.newParameterizedType so Moshi can pick the adapter for the
   * PlayerGameStat elements.
   */
  private val nullableListOfPlayerGameStatAdapter: JsonAdapter<List<PlayerGameStat>?> =
      moshi.adapter<List<PlayerGameStat>?>(Types.newParameterizedType(List::class.java,
      PlayerGameStat::class.java), emptySet(), "gameStats")

  /**
   * Starts null and is filled by the first read that needs defaults. Two threads may both do the
   * lookup, each storing an equal constructor, and Volatile makes the stored one visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<Batter>? = null

  public override fun fromJson(reader: JsonReader): Batter {
    var first: String? = null
    var last: String? = null
    var position: String? = null
    var jersey: String? = null
    var stats: BatterStats? = null
    var battingSide: Hand? = null
    var id: String? = null
    var idHeadshot: String? = null
    var battingSideNow: BatSide? = null
    var gameStats: List<PlayerGameStat>? = null
    // Bits still set mark optional properties that were absent and keep their defaults. Each bit is
    // the property's place in the constructor: id and idHeadshot come first, so position is 0x10.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // first and last clear no mask bit, because their presence is checked after the loop by
        // the null tests at construction. A JSON null here fails at once.
        0 -> first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "f", reader)
        1 -> last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "l", reader)
        2 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        3 -> {
          jersey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        4 -> {
          stats = nullableBatterStatsAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        5 -> {
          battingSide = nullableHandAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        6 -> {
          // id is key index 6 but owns bit 0x1, because bits follow constructor order, not key
          // order. A repeated key overwrites the earlier value and clears the same bit again.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        7 -> {
          idHeadshot = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        8 -> {
          battingSideNow = nullableBatSideAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          gameStats = nullableListOfPlayerGameStatAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1012 is -1 with the ten low bits cleared but first's 0x4 and last's 0x8 (-1 & ~1011), so
    // every optional key was present and the plain constructor can run without defaults.
    if (mask0 == -1012) {
      // first and last are still checked here because the mask says nothing about them: all
      // optional keys may be present while a required one is missing.
      return Batter(
          id = id,
          idHeadshot = idHeadshot,
          first = first ?: throw Util.missingProperty("first", "f", reader),
          last = last ?: throw Util.missingProperty("last", "l", reader),
          position = position,
          jersey = jersey,
          stats = stats,
          battingSide = battingSide,
          battingSideNow = battingSideNow,
          gameStats = gameStats
      )
    }
    // The synthetic defaults constructor takes the ten values, then the mask, then a marker passed
    // as null. It is looked up once and kept for later calls.
    val localConstructor: Constructor<Batter> = this.constructorRef
        ?: Batter::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            BatterStats::class.java, Hand::class.java, BatSide::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: an object with only f, l and i clears bit 0x1 alone, so mask0 is -2. Bits 0x2 and
    // 0x10 through 0x200 stay set, so idHeadshot and the six properties after last take Batter's
    // defaults while id comes from the JSON.
    return localConstructor.newInstance(
        id,
        idHeadshot,
        first ?: throw Util.missingProperty("first", "f", reader),
        last ?: throw Util.missingProperty("last", "l", reader),
        position,
        jersey,
        stats,
        battingSide,
        battingSideNow,
        gameStats,
        mask0,
        null
    )
  }

  /**
   * Writes all ten keys in key-list order whatever their values. Whether a null optional field
   * keeps its name depends on the writer's serializeNulls setting. A null Batter is rejected
   * rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: Batter?) {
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
    writer.name("bs")
    nullableBatterStatsAdapter.toJson(writer, value.stats)
    writer.name("bh")
    nullableHandAdapter.toJson(writer, value.battingSide)
    writer.name("i")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("z")
    nullableStringAdapter.toJson(writer, value.idHeadshot)
    writer.name("bn")
    nullableBatSideAdapter.toJson(writer, value.battingSideNow)
    writer.name("g")
    nullableListOfPlayerGameStatAdapter.toJson(writer, value.gameStats)
    writer.endObject()
  }

  /**
   * Capacity 28 is exact: 21 characters of GeneratedJsonAdapter( plus 6 for Batter plus the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Batter").append(')')
    }
}
