/*
 * Reads and writes ListOdds, whose four nullable string properties (spread, total, home and away
 * money line) map to the JSON keys "s", "t", "h" and "a". One nullable String adapter handles all
 * four values, so any of them may be a string or JSON null. fromJson clears one mask bit per key
 * it meets. If any key is missing, it builds the object through Kotlin's default-argument
 * constructor with that mask, so the missing properties get their declared defaults. toJson writes
 * the four keys in the same order.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class ListOddsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListOdds>() {
    /**
     * The position of each name is both its selectName index and its mask bit: "s" is 0 (bit 0x1)
     * up to "a" at 3 (bit 0x8).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "s",
            "t",
            "h",
            "a",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "spread",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ListOdds)"

    override fun fromJson(reader: JsonReader): ListOdds {
        var spread: String? = null
        var total: String? = null
        var homeMoneyLine: String? = null
        var awayMoneyLine: String? = null
        // A key seen more than once overwrites its earlier value, and an unknown key is skipped
        // together with its value, so extra fields do not fail parsing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    spread = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    total = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    homeMoneyLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    awayMoneyLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff0 only when all four keys were present. Example: {"h":"-150","a":"+130"}
        // clears bits 2 and 3, giving 0xfffffff3, so spread and total come from their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            ListOdds(
                spread = spread,
                total = total,
                homeMoneyLine = homeMoneyLine,
                awayMoneyLine = awayMoneyLine,
            )
        } else {
            // Signature is four Strings, the int mask where a set bit selects the default, and a
            // DefaultConstructorMarker passed as null; it is cached after the first lookup.
            val localConstructor: Constructor<ListOdds> =
                this.constructorRef
                    ?: ListOdds::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                spread,
                total,
                homeMoneyLine,
                awayMoneyLine,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ListOdds?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("s")
        nullableStringAdapter.toJson(writer, value_.spread)
        writer.name("t")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("h")
        nullableStringAdapter.toJson(writer, value_.homeMoneyLine)
        writer.name("a")
        nullableStringAdapter.toJson(writer, value_.awayMoneyLine)
        writer.endObject()
    }

    /**
     * Cache for the reflective constructor. Volatile makes the stored reference visible across
     * threads, and a concurrent first lookup just repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<ListOdds>? = null
}
