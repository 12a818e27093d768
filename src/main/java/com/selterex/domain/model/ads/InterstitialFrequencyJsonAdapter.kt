package com.selterex.domain.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps InterstitialFrequency to the short JSON keys "i" and "r". Either field may be absent or null.
 */
public class InterstitialFrequencyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InterstitialFrequency>() {
  /**
   * A null value is rejected here. Callers wanting nulls must wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: InterstitialFrequency?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i")
    intAdapter.toJson(writer, value_.initialMinutes)
    writer.name("r")
    intAdapter.toJson(writer, value_.repeatMinutes)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): InterstitialFrequency {
    var initialMinutes: Int? = null
    var repeatMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is read as null.
        0 -> initialMinutes = intAdapter.fromJson(reader)
        1 -> repeatMinutes = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue must both run, or the reader stays stuck on the unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its field null.
    return InterstitialFrequency(
        initialMinutes = initialMinutes,
        repeatMinutes = repeatMinutes
    )
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InterstitialFrequency").append(')')
    }

  /**
   * Option indexes follow this order and must match the when branches in fromJson.
   */
  private val options: Options = Options.of("i", "r")

  /**
   * One Int adapter serves both fields; the "initialMinutes" name is only a label for error
   * messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "initialMinutes").nullSafe()
}
