/*
 * Converts DepthChartPosition to and from a JSON object with the keys "l" (label), "s" (position)
 * and "r" (roster indexes). fromJson reads the keys in any order and skips unknown names. It then
 * builds the object through the primary constructor, or through a reflected defaults constructor
 * cached in constructorRef when "r" was absent. Label and position are required, and a JSON null
 * for any of the three keys fails at once.
 */
package com.selterex.domain.model.stats.season

import com.google.android.play.core.appupdate.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class DepthChartPositionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DepthChartPosition>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson: "l" is 0, "s" is 1 and "r" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("l", "s", "r")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(b_2.t0(List::class.java, Int::class.javaObjectType), emptySet(), "rosterIndexes")

  /**
   * Looked up on the first use of the defaults path and reused after that; volatile so other
   * threads see the stored constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DepthChartPosition>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DepthChartPosition)"

  override fun fromJson(reader: JsonReader): DepthChartPosition {
    var label: String? = null
    var position: String? = null
    var rosterIndexes: List<Int>? = null
    // Starts with every bit set, meaning use the default. Only bit 2 (0x4, the third constructor
    // parameter) is ever cleared, and only when "r" is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> label = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("label", "l", reader)
        1 -> position = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("position", "s", reader)
        2 -> {
          rosterIndexes = listOfIntAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("rosterIndexes", "r", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // A cleared bit marks a defaulted property that was present; if all were present the plain constructor is used
    if (mask0 == 0xfffffffb.toInt()) {
      return DepthChartPosition(
        label = label ?: throw com.squareup.moshi.internal.Util.missingProperty("label", "l", reader),
        position = position ?: throw com.squareup.moshi.internal.Util.missingProperty("position", "s", reader),
        rosterIndexes = rosterIndexes as List<Int>,
      )
    } else {
      val localConstructor = this.constructorRef ?:
          DepthChartPosition::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        label ?: throw com.squareup.moshi.internal.Util.missingProperty("label", "l", reader),
        position ?: throw com.squareup.moshi.internal.Util.missingProperty("position", "s", reader),
        rosterIndexes,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DepthChartPosition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("l")
    stringAdapter.toJson(writer, value_.label)
    writer.name("s")
    stringAdapter.toJson(writer, value_.position)
    writer.name("r")
    listOfIntAdapter.toJson(writer, value_.rosterIndexes)
    writer.endObject()
  }
}
