/*
 * Converts StatHeader to and from a Moshi JSON object with keys "s", "l", "o" and "ls". fromJson
 * records each key it sees by clearing a bit in mask1. It then calls the normal constructor when
 * all four keys appeared, and otherwise the reflective default-argument constructor cached in
 * constructorRef, so absent keys get StatHeader's defaults. toJson writes the four keys back in
 * the same order.
 */
package com.selterex.domain.model.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<StatHeader>() {
    private val options = JsonReader.Options.of("s", "l", "o", "ls")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shortLabel")
    /**
     * Shared by order and leaderStat, which are both nullable Int values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<StatHeader>? = null
    override fun fromJson(reader: JsonReader): StatHeader {
        // Bit n matches constructor parameter n, from shortLabel at bit 0 to leaderStat at bit 3;
        // a bit still set at the end makes that parameter take its default.
        var mask1 = -1
        var shortLabel: String? = null
        var longLabel: String? = null
        var order: Int? = null
        var leaderStat: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is kept as the value and counts as present, so it replaces
                    // any default.
                    shortLabel = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0b0001.inv()
                }
                1 -> {
                    longLabel = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0b0010.inv()
                }
                2 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0b0100.inv()
                }
                3 -> {
                    leaderStat = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0b1000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff0 is -1 with the low four bits cleared, so this path needs all four keys.
        // Example: {"s":"PTS","o":2} leaves bits 1 and 3 set, mask1 is 0xfffffffa, and longLabel
        // and leaderStat come from the defaults below.
        if (mask1 == 0xfffffff0.toInt()) {
            return StatHeader(
                shortLabel,
                longLabel,
                order,
                leaderStat,
            )
        }

        // The four property types are followed by the int mask and the marker Kotlin adds for
        // default arguments; the lookup happens once and is reused on later calls.
        val constructor = constructorRef ?: StatHeader::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(
            shortLabel,
            longLabel,
            order,
            leaderStat,
            mask1,
            null
        )
    }

    /**
     * Writes all four keys even when their values are null; only a null StatHeader is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: StatHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("s")
        nullableStringAdapter.toJson(writer, value_.shortLabel)
        writer.name("l")
        nullableStringAdapter.toJson(writer, value_.longLabel)
        writer.name("o")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("ls")
        nullableIntAdapter.toJson(writer, value_.leaderStat)
        writer.endObject()
    }

    /**
     * 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "StatHeader" and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StatHeader").append(')')
    }
}
