/*
 * Converts NotificationItem to and from a compact JSON object with short keys. fromJson matches
 * each name against options, keeps each value in a local variable, and records in a bitmask which
 * optional keys were present. It then calls the plain constructor, or a reflective
 * default-arguments constructor that it caches. toJson writes every key in the same fixed order.
 * The Moshi instance passed in supplies the three delegate adapters.
 */
package com.selterex.domain.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationItem>() {

  /**
   * The position of each key here is its case number in fromJson's when. Reordering keys changes
   * which field a key fills and which mask bit is cleared.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "i",
      "t",
      "gst",
      "gs",
      "ge",
      "gp",
      "gps",
      "go",
      "gc",
      "gr",
      "gpe",
  )

  /**
   * The i key is read with intAdapter and the t key with stringAdapter. The nine optional keys all
   * share nullableIntAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java,
      emptySet(),
      "id",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "type",
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "gameStart",
  )

  /**
   * The constructor is looked up only the first time the default-arguments path runs. Two threads
   * racing here only repeat the same reflection lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NotificationItem>? = null

  override fun fromJson(reader: JsonReader): NotificationItem {
    var id: Int? = null
    var type: String? = null
    var gameStart: Int? = null
    var score: Int? = null
    var gameEnd: Int? = null
    var periodEnd: Int? = null
    var periodStart: Int? = null
    var overtime: Int? = null
    var closeGame: Int? = null
    var redZone: Int? = null
    var penalty: Int? = null

    // Every bit starts set. Reading the optional key at option index k (2 to 10) clears bit k, so
    // any bit still set marks a key that was absent.
    var mask = 0xFFFFFFFF.toInt()

    reader.beginObject()

    while (reader.hasNext()) {
      val index = reader.selectName(options)
      // selectName returns -1 for a name not in options, and that name and its value are skipped.
      when (index) {
        -1 -> { reader.skipName(); reader.skipValue() }
        // An explicit JSON null for i or t throws unexpectedNull here. A key that is absent
        // altogether fails later with missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "i", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "t", reader)
        // The bit is cleared even when the value is JSON null, so an explicit null replaces that
        // property's default.
        2 -> { gameStart = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
        3 -> { score = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
        4 -> { gameEnd = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
        5 -> { periodEnd = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
        6 -> { periodStart = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
        7 -> { overtime = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
        8 -> { closeGame = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
        9 -> { redZone = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
        10 -> { penalty = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
      }
    }

    reader.endObject()

    // The mask equals 0xFFFFF803 only when bits 2 to 10 are all cleared, that is, when all nine
    // optional keys appeared. For example, {"i":1,"t":"x","gst":5} leaves the mask at 0xFFFFFFFB
    // and takes the reflective path below.
    if (mask == 0xFFFFF803.toInt()) {
      return NotificationItem(
          id = id ?: throw Util.missingProperty("id", "i", reader),
          type = type ?: throw Util.missingProperty("type", "t", reader),
          gameStart = gameStart,
          score = score,
          gameEnd = gameEnd,
          periodEnd = periodEnd,
          periodStart = periodStart,
          overtime = overtime,
          closeGame = closeGame,
          redZone = redZone,
          penalty = penalty,
      )
    }

    // These parameter types must match the Kotlin default-arguments constructor of
    // NotificationItem: the eleven properties in declaration order, then an int mask and the
    // marker.
    val localConstructor = constructorRef ?: NotificationItem::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaObjectType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { constructorRef = it }

    // That constructor fills each parameter whose mask bit is still set with its declared default.
    // The trailing null fills the marker slot.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "i", reader),
        type ?: throw Util.missingProperty("type", "t", reader),
        gameStart,
        score,
        gameEnd,
        periodEnd,
        periodStart,
        overtime,
        closeGame,
        redZone,
        penalty,
        mask,
        null,
    )
  }

  /**
   * Writing a null item throws here, and callers needing nulls must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: NotificationItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All eleven keys are always written, including null optionals. Whether a null is actually
    // emitted is left to the writer.
    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.id)
    writer.name("t")
    stringAdapter.toJson(writer, value_.type)
    writer.name("gst")
    nullableIntAdapter.toJson(writer, value_.gameStart)
    writer.name("gs")
    nullableIntAdapter.toJson(writer, value_.score)
    writer.name("ge")
    nullableIntAdapter.toJson(writer, value_.gameEnd)
    writer.name("gp")
    nullableIntAdapter.toJson(writer, value_.periodEnd)
    writer.name("gps")
    nullableIntAdapter.toJson(writer, value_.periodStart)
    writer.name("go")
    nullableIntAdapter.toJson(writer, value_.overtime)
    writer.name("gc")
    nullableIntAdapter.toJson(writer, value_.closeGame)
    writer.name("gr")
    nullableIntAdapter.toJson(writer, value_.redZone)
    writer.name("gpe")
    nullableIntAdapter.toJson(writer, value_.penalty)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotificationItem)"
}
