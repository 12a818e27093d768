/*
 * Converts Play to and from a JSON object with eight one- or two-letter keys, using a nullable Int
 * adapter for the team, period and scores and a nullable String adapter for time, description,
 * event and flag. fromJson reads the keys in any order, ignores unknown ones and marks each known
 * key in an Int mask. The mask selects either the primary constructor or the reflected defaults
 * constructor, which is cached in constructorRef after its first lookup. toJson emits all eight
 * keys in options order.
 */
package com.selterex.domain.model.game.plays

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PlayJsonAdapter(moshi: Moshi) : JsonAdapter<Play>() {
    /**
     * Key order here matches the constructor parameter order, so the key at index n clears bit
     * 2^n, from "tm" (1) to "h" (128).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tm", "t", "d", "e", "f", "p", "a", "h",
    )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "teamId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "time")

    /**
     * Volatile so that a cached constructor is seen across threads; a concurrent first lookup
     * stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Play>? = null

    /**
     * A capacity of 26 fits "GeneratedJsonAdapter(Play)" exactly.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Play").append(')')
    }

    override fun fromJson(reader: JsonReader): Play {
        var teamId: Int? = null
        var time: String? = null
        var description: String? = null
        var event: String? = null
        var flag: String? = null
        var period: Int? = null
        var awayScore: Int? = null
        var homeScore: Int? = null
        // -256 is the value once all eight low bits are cleared. Example: every key except "h"
        // gives -1 & ~127 = -128, so bit 128 stays set and homeScore takes its declared default
        // through the reflective constructor. A JSON null still clears its bit and overrides the
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { teamId = nullableIntAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { time = nullableStringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { event = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { flag = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { period = nullableIntAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { awayScore = nullableIntAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { homeScore = nullableIntAdapter.fromJson(reader); mask = mask and 128.inv() }
            }
        }
        // endObject must follow the loop to consume the closing brace before the reader moves on
        // to the next value.
        reader.endObject()
        // Each property read clears its bit; bits still set are filled by the synthetic defaults constructor.
        return if (mask == -256) Play(
            teamId = teamId, time = time, description = description, event = event, flag = flag,
            period = period, awayScore = awayScore, homeScore = homeScore,
        ) else (constructorRef ?: constructor()).newInstance(
            teamId, time, description, event, flag, period, awayScore, homeScore, mask, null
        )
    }

    /**
     * A null Play throws instead of being written; wrap the adapter in nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: Play?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tm"); nullableIntAdapter.toJson(writer, value.teamId)
        writer.name("t"); nullableStringAdapter.toJson(writer, value.time)
        writer.name("d"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("e"); nullableStringAdapter.toJson(writer, value.event)
        writer.name("f"); nullableStringAdapter.toJson(writer, value.flag)
        writer.name("p"); nullableIntAdapter.toJson(writer, value.period)
        writer.name("a"); nullableIntAdapter.toJson(writer, value.awayScore)
        writer.name("h"); nullableIntAdapter.toJson(writer, value.homeScore)
        writer.endObject()
    }

    /**
     * The signature repeats the eight property types in declaration order, then the primitive Int
     * mask and DefaultConstructorMarker; it must stay in sync with the argument list passed to
     * newInstance in fromJson.
     */
    private fun constructor() = Play::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java,
    ).also { constructorRef = it }
}
