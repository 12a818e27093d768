/*
 * Converts DraftResponse to and from an object with a DraftPick list under "p" and an Instant list
 * under "r". fromJson records each key it reads by clearing that key's bit in mask0. When both
 * keys arrive it calls the constructor directly. Otherwise it calls the Kotlin defaults
 * constructor, found once by reflection and kept in constructorCache, so a missing list takes its
 * declared default. Either key set to JSON null is an error, and toJson writes both keys in the
 * same order.
 */
package com.selterex.domain.response

import com.selterex.domain.model.draft.DraftPick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import java.time.Instant
import com.squareup.moshi.internal.Util as JsonUtil

class DraftResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<DraftResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("p", "r")

  private val picksAdapter: JsonAdapter<List<DraftPick>> =
      moshi.adapter<List<DraftPick>>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      DraftPick::class.java), emptySet(), "picks")

  /**
   * Moshi has no built-in adapter for Instant, so the Moshi passed in must supply one or building
   * this adapter fails.
   */
  private val roundInstantsAdapter: JsonAdapter<List<Instant>> =
      moshi.adapter<List<Instant>>(com.google.android.play.core.appupdate.b_2.t0(List::class.java,
      Instant::class.java), emptySet(), "roundInstants")

  @Volatile
  private var constructorCache: Constructor<DraftResponse>? = null

  override fun fromJson(reader: JsonReader): DraftResponse {
    var picks: List<DraftPick>? = null
    var roundInstants: List<Instant>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws. An absent key leaves bit 0 set so the default picks list is used.
          picks = this.picksAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("picks", "p", reader)

          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          roundInstants = this.roundInstantsAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("roundInstants", "r",
              reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were read. With only "p" present,
    // mask0 stays 0xfffffffd; bit 1 is set, so the reflective call defaults roundInstants.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DraftResponse(
          picks = picks as List<DraftPick>,
          roundInstants = roundInstants as List<Instant>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DraftResponse>? = this.constructorCache ?:
          DraftResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it }
      // An absent list is passed as null, and the set bits in mask0 make the constructor
      // substitute its default. The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor!!.newInstance(picks, roundInstants, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DraftResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("p")
    this.picksAdapter.toJson(writer, value_.picks)

    writer.name("r")
    this.roundInstantsAdapter.toJson(writer, value_.roundInstants)

    writer.endObject()
  }

  /**
   * Capacity 35 equals the 21-character prefix, the 13-character name and ')'.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DraftResponse").append(')') }
}
