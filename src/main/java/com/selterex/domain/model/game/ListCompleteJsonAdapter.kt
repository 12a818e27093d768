/*
 * Reads and writes ListComplete as a JSON object whose keys "pw", "pl" and "ps" hold the winning,
 * losing and saving pitchers. A single nullable Pitcher adapter serves all three keys. fromJson
 * records which keys appeared in a bit mask. If all three did, it calls the constructor directly;
 * otherwise it hands the mask to Kotlin's default-argument constructor, cached after first lookup,
 * so absent pitchers take their declared defaults. toJson always writes all three keys.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.internal.Util
import com.selterex.domain.model.player.baseball.Pitcher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class ListCompleteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListComplete>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "pw",
            "pl",
            "ps",
        )

    /**
     * One adapter for all three pitcher slots, since each is a nullable Pitcher; a JSON null for
     * any of them is accepted.
     */
    private val nullablePitcherAdapter: JsonAdapter<Pitcher?> =
        moshi.adapter(
            Pitcher::class.java,
            emptySet(),
            "winningPitcher",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ListComplete)"

    override fun fromJson(reader: JsonReader): ListComplete {
        var winningPitcher: Pitcher? = null
        var losingPitcher: Pitcher? = null
        var savingPitcher: Pitcher? = null
        // Bits 0, 1 and 2 stand for "pw", "pl" and "ps". Each starts set and is cleared when its
        // key is read, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    winningPitcher = nullablePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    losingPitcher = nullablePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    savingPitcher = nullablePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three keys were present. Example: only "pw" present leaves
        // 0xfffffffe, so the losing and saving pitchers come from their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            ListComplete(
                winningPitcher = winningPitcher,
                losingPitcher = losingPitcher,
                savingPitcher = savingPitcher
            )
        } else {
            // The local shares the field's name. this.constructorRef on both sides refers to the
            // cached field, while the local holds the constructor actually used.
            val constructorRef =
                this.constructorRef
                    ?: ListComplete::class.java.getDeclaredConstructor(
                        Pitcher::class.java,
                        Pitcher::class.java,
                        Pitcher::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            constructorRef.newInstance(
                winningPitcher,
                losingPitcher,
                savingPitcher,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ListComplete?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Null pitchers go out as JSON null,
        // subject to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pw")
        nullablePitcherAdapter.toJson(writer, value_.winningPitcher)
        writer.name("pl")
        nullablePitcherAdapter.toJson(writer, value_.losingPitcher)
        writer.name("ps")
        nullablePitcherAdapter.toJson(writer, value_.savingPitcher)
        writer.endObject()
    }

    /**
     * Filled lazily by fromJson on the first call that has a missing key; Volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ListComplete>? = null
}
