/*
 * Converts Waterfalls to and from a JSON object of four string lists: news, schedule, banner and
 * interstitial. Writing emits all four keys in that order through one shared list adapter. Reading
 * matches names against options, skips unknown keys, and fails if any list is null or absent, so
 * all four are required.
 */
package com.selterex.domain.model.ads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WaterfallsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Waterfalls>() {
  public override fun toJson(writer: JsonWriter, value_: Waterfalls?): Unit {
    if (value_ == null) {
      // Only non-null values are written here; a caller that may pass null needs the nullSafe
      // wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("news")
    listOfStringAdapter.toJson(writer, value_.news)
    writer.name("schedule")
    listOfStringAdapter.toJson(writer, value_.schedule)
    writer.name("banner")
    listOfStringAdapter.toJson(writer, value_.banner)
    writer.name("interstitial")
    listOfStringAdapter.toJson(writer, value_.interstitial)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Waterfalls {
    var news: List<String>? = null
    var schedule: List<String>? = null
    var banner: List<String>? = null
    var interstitial: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns the index of the matching name, so 0 to 3 follow the Options.of
        // order; an explicit JSON null fails at once rather than reaching the missing-key check
        // below.
        0 -> news = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news", "news", reader)
        1 -> schedule = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schedule", "schedule", reader)
        2 -> banner = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner", "banner", reader)
        3 -> interstitial = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitial", "interstitial", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its variable null and throws here; an object carrying only news, for
    // example, fails on schedule.
    return Waterfalls(
        news = news ?: throw Util.missingProperty("news", "news", reader),
        schedule = schedule ?: throw Util.missingProperty("schedule", "schedule", reader),
        banner = banner ?: throw Util.missingProperty("banner", "banner", reader),
        interstitial = interstitial ?: throw Util.missingProperty("interstitial", "interstitial", reader)
    )
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Waterfalls").append(')')
    }

  private val options: Options = Options.of("news", "schedule", "banner", "interstitial")

  /**
   * One adapter serves all four fields because they share the List<String> type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "news")
}
