/*
 * Converts FootballFieldInfo to and from a JSON object with five short keys, using one shared
 * nullable Int adapter for the four numeric properties and a nullable String adapter for flag.
 * fromJson clears one mask bit per key it reads. When all five appear it calls the primary
 * constructor; otherwise it uses the reflected defaults constructor, cached in constructorRef.
 * toJson writes every key in the same order as the options list.
 */
package com.selterex.domain.model.game.field

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FootballFieldInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FootballFieldInfo>() {
    /**
     * The index of each key is both its when branch and its mask bit: "ygs" is 0 and bit 1, up to
     * "f", which is 4 and bit 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ygs", "yge", "tg", "tm", "f")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "yardsFromGoalStart")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "flag")

    /**
     * This is filled lazily by constructor() and reused afterwards; a race on first use only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FootballFieldInfo>? = null

    /**
     * A capacity of 39 matches "GeneratedJsonAdapter(FootballFieldInfo)" exactly.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FootballFieldInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): FootballFieldInfo {
        var ygs: Int? = null
        var yge: Int? = null
        var tg: Int? = null
        var tm: Int? = null
        var flag: String? = null
        // -32 means the five low bits are cleared. Example: only "ygs" and "f" present gives -1 &
        // ~1 & ~16 = -18, so bits 2, 4 and 8 stay set and yardsFromGoalEnd, yardsToGo and
        // possessionTeamId take their declared defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { ygs = nullableIntAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { yge = nullableIntAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { tg = nullableIntAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { tm = nullableIntAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { flag = nullableStringAdapter.fromJson(reader); mask = mask and 16.inv() }
            }
        }
        reader.endObject()
        // Each property read clears its bit; bits still set are filled by the synthetic defaults constructor.
        return if (mask == -32) FootballFieldInfo(
            yardsFromGoalStart = ygs, yardsFromGoalEnd = yge, yardsToGo = tg,
            possessionTeamId = tm, flag = flag,
        ) else (constructorRef ?: constructor()).newInstance(ygs, yge, tg, tm, flag, mask, null)
    }

    /**
     * A null value is rejected with an exception rather than written; callers that need null must
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FootballFieldInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ygs"); nullableIntAdapter.toJson(writer, value.yardsFromGoalStart)
        writer.name("yge"); nullableIntAdapter.toJson(writer, value.yardsFromGoalEnd)
        writer.name("tg"); nullableIntAdapter.toJson(writer, value.yardsToGo)
        writer.name("tm"); nullableIntAdapter.toJson(writer, value.possessionTeamId)
        writer.name("f"); nullableStringAdapter.toJson(writer, value.flag)
        writer.endObject()
    }

    /**
     * Four boxed Integers and a String in constructor order, then the primitive mask and the
     * marker; a change to the property list of FootballFieldInfo breaks this lookup.
     */
    private fun constructor() = FootballFieldInfo::class.java.getDeclaredConstructor(
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java,
    ).also { constructorRef = it }
}
