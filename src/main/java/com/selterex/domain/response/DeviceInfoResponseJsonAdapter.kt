/*
 * Reads and writes DeviceInfoResponse as an object with one Boolean under "success". fromJson
 * skips every other key and needs "success" to be present and non-null. The property has no
 * default, so no mask or reflective constructor is used.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util as JsonUtil

class DeviceInfoResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<DeviceInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun fromJson(reader: JsonReader): DeviceInfoResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws unexpectedNull at once. An absent key only leaves success null, which
        // is caught after the loop.
        0 -> success = this.booleanAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("success", "success", reader)

        else -> {}
      }
    }
    reader.endObject()
    // missingProperty is thrown when the key never appeared, for example for {} or {"other":1}.
    return DeviceInfoResponse(
        success = success ?: throw JsonUtil.missingProperty("success",
        "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    this.booleanAdapter.toJson(writer, value_.success)

    writer.endObject()
  }

  /**
   * Capacity 40 matches the length: a 21-character prefix, the 18-character class name and ')'.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceInfoResponse").append(')') }
}
