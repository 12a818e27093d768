/*
 * Reads and writes Injury as a compact JSON object where s, p and d hold status, practice and
 * description. fromJson records in a bit mask which keys appeared. It then builds Injury directly
 * when all three did, or through the cached default-argument constructor so the missing ones take
 * their defaults.
 */
package com.selterex.domain.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import kotlin.jvm.internal.DefaultConstructorMarker

class InjuryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Injury>() {
  /**
   * Index order here gives the when branch and mask bit: s is bit 0, p is bit 1 and d is bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("s", "p", "d")

  private val nullableInjuryStatusAdapter: JsonAdapter<InjuryStatus?> =
    moshi.adapter<InjuryStatus?>(InjuryStatus::class.java, emptySet(), "status")

  private val nullableInjuryPracticeAdapter: JsonAdapter<InjuryPractice?> =
    moshi.adapter<InjuryPractice?>(InjuryPractice::class.java, emptySet(), "practice")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "description")

  /**
   * Filled on the first use of the default path. Concurrent first calls may each look it up, and
   * later calls reuse the stored one.
   */
  @Volatile
  private var constructorRef
      : Constructor<Injury>? = null

  override fun fromJson(reader: JsonReader): Injury {
    var mask0 = -1
    var status: InjuryStatus? = null
    var practice: InjuryPractice? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          status = nullableInjuryStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          practice = nullableInjuryPracticeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys appeared. With only s
    // present the mask is 0xfffffffe. Bits 1 and 2 remain set, so practice and description use
    // Injury's defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      Injury(
        status = status,
        practice = practice,
        description = description,
      )
    } else {
      val localConstructor: Constructor<Injury> = this.constructorRef ?:
          Injury::class.java.getDeclaredConstructor(
            InjuryStatus::class.java,
            InjuryPractice::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java,
          ).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and the mask tells the
      // constructor which parameters to default.
      localConstructor.newInstance(status, practice, description, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Injury?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the same short keys fromJson reads, in the same order, and null values follow the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("s")
    nullableInjuryStatusAdapter.toJson(writer, value_.status)
    writer.name("p")
    nullableInjuryPracticeAdapter.toJson(writer, value_.practice)
    writer.name("d")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Injury").append(')') }
}
