/*
 * Converts ProbablePitchers to and from a JSON object whose keys a and h hold the away and home
 * pitchers, both read and written through one shared nullable Pitcher adapter. fromJson records in
 * a bit mask which keys appeared. When either key is missing, it builds the object through a
 * constructor that applies default values, which it finds by reflection and caches for later
 * calls.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.player.baseball.Pitcher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ProbablePitchersJsonAdapter(moshi: Moshi) : JsonAdapter<ProbablePitchers>() {
    /**
     * Key order fixes the indices selectName returns: a is 0 and h is 1, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("a", "h")

    private val nullablePitcherAdapter: JsonAdapter<Pitcher?> =
        moshi.adapter(Pitcher::class.java, emptySet(), "away")

    @Volatile
    private var constructorRef: Constructor<ProbablePitchers>? = null

    override fun toJson(writer: JsonWriter, value: ProbablePitchers?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("a")
        nullablePitcherAdapter.toJson(writer, value.away)
        writer.name("h")
        nullablePitcherAdapter.toJson(writer, value.home)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProbablePitchers").append(')')
    }

    override fun fromJson(reader: JsonReader): ProbablePitchers {
        var away: Pitcher? = null
        var home: Pitcher? = null
        // All bits start set, and each key read clears its own bit, so a bit still set marks a
        // property left to its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    away = nullablePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    home = nullablePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were seen. With only a
        // present the mask stays 0xfffffffe and the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return ProbablePitchers(away, home)
        } else {
            val localConstructor: Constructor<out ProbablePitchers> =
                this.constructorRef ?: ProbablePitchers::class.java.getDeclaredConstructor(
                    Pitcher::class.java,
                    Pitcher::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The mask tells the constructor which parameters to replace with defaults, and null
            // fills the marker slot.
            return localConstructor.newInstance(away, home, mask0, null)
        }
    }
}
