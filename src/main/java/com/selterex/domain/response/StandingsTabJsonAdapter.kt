/*
 * Converts a standings tab to and from a JSON object with one-letter keys, handing each field to
 * an adapter that the given Moshi instance supplies. Reading gathers the four values into nullable
 * locals in whatever key order arrives, skips unknown keys, and builds the tab only after the
 * object closes. Writing passes all four fields, null or not, to their adapters in a fixed key
 * order and rejects a null tab.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StandingsTabJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StandingsTab>() {
  /**
   * Option indices drive the when branches below: 0 "l" label, 1 "h" headers, 2 "s" sections, 3
   * "k" legend key. Reordering these keys reroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("l", "h", "s", "k")

  /**
   * Each field adapter is looked up once, at construction; the last argument names the property
   * for lookup errors and is not the JSON key.
   */
  private val labelAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "label")
  private val headersAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "headers")
  private val sectionsAdapter: JsonAdapter<List<StandingsSection>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, StandingsSection::class.java), emptySet(), "sections")
  private val legendKeyAdapter: JsonAdapter<LegendKey?> =
    moshi.adapter(LegendKey::class.java, emptySet(), "legendKey")

  override fun fromJson(reader: JsonReader): StandingsTab {
    var label: String? = null
    var headers: List<String>? = null
    var sections: List<StandingsSection>? = null
    var legendKey: LegendKey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option index of a known key, or -1 for any other key, which is
      // skipped with its value so extra fields do not fail parsing; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 ->
          label = labelAdapter.fromJson(reader)
        1 ->
          headers = headersAdapter.fromJson(reader)
        2 ->
          sections = sectionsAdapter.fromJson(reader)
        3 ->
          legendKey = legendKeyAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so a missing key leaves that argument null; an empty object {} yields
    // a tab with all four values null.
    return StandingsTab(label, headers, sections, legendKey)
  }

  override fun toJson(
    writer: JsonWriter,
    value: StandingsTab?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys written are the same ones the options read, so the output parses back through
    // fromJson.
    writer.beginObject()
    writer.name("l")
    labelAdapter.toJson(writer, value.label)
    writer.name("h")
    headersAdapter.toJson(writer, value.headers)
    writer.name("s")
    sectionsAdapter.toJson(writer, value.sections)
    writer.name("k")
    legendKeyAdapter.toJson(writer, value.legendKey)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length of "GeneratedJsonAdapter(StandingsTab)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String =
    buildString(capacity = 34) {
      append("GeneratedJsonAdapter(").append("StandingsTab").append(')')
    }
}
