/*
 * Reads and writes a purchase verification result whose JSON keys match its property names, "date"
 * and "verified". Both values are required. An explicit null throws inside the loop, and a missing
 * key throws after the object closes, so a partial response never produces an object. The date
 * stays the raw string found in the JSON.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyPurchaseResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyPurchaseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "verified")

  private val dateAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "date")
  private val verifiedAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "verified")

  override fun fromJson(reader: JsonReader): VerifyPurchaseResponse {
    var date: String? = null
    // Boolean? records whether the key was seen, so a genuine false is not mistaken for absence.
    var verified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key replaces the earlier value.
      when (reader.selectName(options)) {
        0 ->
          date =
            dateAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("date", "date", reader)
        1 ->
          verified =
            verifiedAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("verified", "verified", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"verified":true} fails on the missing date, while
    // {"date":"x","verified":false} yields verified = false.
    return VerifyPurchaseResponse(
      date = date ?: throw Util.missingProperty("date", "date", reader),
      verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: VerifyPurchaseResponse?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options: date, then verified.
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("verified")
    verifiedAdapter.toJson(writer, value.verified)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the length of "GeneratedJsonAdapter(VerifyPurchaseResponse)": 21 + 22 +
   * 1 characters.
   */
  override fun toString(): String =
    buildString(capacity = 44) {
      append("GeneratedJsonAdapter(").append("VerifyPurchaseResponse").append(')')
    }
}
