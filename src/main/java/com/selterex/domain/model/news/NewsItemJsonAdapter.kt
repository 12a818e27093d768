/*
 * Reads and writes NewsItem as a JSON object keyed img, title, summary, link, by and date.
 * fromJson stores each known value and clears that key's bit in a mask. The mask then picks the
 * plain constructor when all six keys appeared, or the cached default-argument constructor
 * otherwise. toJson writes the six keys in the same order.
 */
package com.selterex.domain.model.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.Instant
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class NewsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewsItem>() {
  /**
   * selectName returns an index into this list, and the when branches and mask bits follow this
   * order: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img", "title", "summary", "link", "by", "date")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "img")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
    moshi.adapter<Instant?>(Instant::class.java, emptySet(), "date")

  @Volatile
  private var constructorRef
      : Constructor<NewsItem>? = null

  override fun fromJson(reader: JsonReader): NewsItem {
    // Starts with all bits set. A bit still set at the end means its key never appeared, while an
    // explicit JSON null still clears it.
    var mask0 = -1
    var img: String? = null
    var title: String? = null
    var summary: String? = null
    var link: String? = null
    var by: String? = null
    var date: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          img = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          summary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          by = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }

        5 -> {
          date = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // Equal only when the low six bits are all cleared. For example, with only title and date
    // present the mask is 0xffffffdd, so the else branch runs and img, summary, link and by fall
    // to NewsItem's defaults.
    return if (mask0 == 0xffffffc0.toInt()) {
      NewsItem(
        img = img,
        title = title,
        summary = summary,
        link = link,
        by = by,
        date = date,
      )
    } else {
      // Kotlin's default-argument constructor takes the values, the mask and a
      // DefaultConstructorMarker slot, and each set mask bit makes its parameter use the default.
      // It is looked up on first need and reused; concurrent first calls may each look it up.
      val localConstructor: Constructor<NewsItem> = this.constructorRef ?:
          NewsItem::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Instant::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
          ).also { this.constructorRef = it }
      localConstructor.newInstance(img, title, summary, link, by, date, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to the writer too, and its serializeNulls setting decides whether
    // they appear or are dropped.
    writer.beginObject()
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("summary")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("by")
    nullableStringAdapter.toJson(writer, value_.by)
    writer.name("date")
    nullableInstantAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NewsItem").append(')') }
}
