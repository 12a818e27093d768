/*
 * Converts DraftPickInfo to and from a JSON object whose key "p" holds pictureUrl and "s" holds
 * summary, with one nullable string adapter serving both. fromJson records in a bit mask which
 * keys it read. When both were read it calls the constructor directly; otherwise it passes the
 * mask to a constructor found by reflection and cached in constructorRef, so any property not read
 * takes its declared default.
 */
package com.selterex.domain.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DraftPickInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraftPickInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("p", "s")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pictureUrl")

  @Volatile
  private var constructorRef: Constructor<DraftPickInfo>? = null

  override fun toJson(writer: JsonWriter, value_: DraftPickInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("p")
    nullableStringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("s")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DraftPickInfo {
    var pictureUrl: String? = null
    var summary: String? = null
    // Bit 0 stands for "p" and bit 1 for "s". A bit is cleared when its key is read, even if the
    // value is null, so an explicit null replaces the default. Example: JSON with only "p" gives
    // -1 and 0xfffffffe = -2, and bit 1 stays set, so summary falls back to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pictureUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          summary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DraftPickInfo(pictureUrl, summary)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DraftPickInfo> =
          this.constructorRef ?:
              DraftPickInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(pictureUrl, summary, mask0, null)
    }
  }

  /**
   * The capacity 35 is the exact length of the text built here: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DraftPickInfo").append(')') }
}
