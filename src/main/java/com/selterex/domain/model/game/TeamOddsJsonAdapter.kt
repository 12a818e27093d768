/*
 * Reads and writes TeamOdds as a JSON object with keys i, m, s and so, using an Int adapter for
 * the team id and one String adapter shared by the three odds fields. fromJson tracks present keys
 * in a bit mask. It calls the plain constructor when all four keys appeared, and otherwise the
 * cached reflective constructor so Kotlin defaults fill the gaps. toJson writes all four names in
 * a fixed order whatever their values.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class TeamOddsJsonAdapter(moshi: Moshi) : JsonAdapter<TeamOdds>() {
    /**
     * selectName returns indices 0 to 3 in this order, so a new key must be appended together with
     * a matching branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i", "m", "s", "so")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "teamId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "moneyLine")

    @Volatile
    private var constructorRef: Constructor<TeamOdds>? = null

    override fun toJson(writer: JsonWriter, value: TeamOdds?) {
        // Only non-null values are accepted; callers needing null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("i")
        nullableIntAdapter.toJson(writer, value.teamId)
        writer.name("m")
        nullableStringAdapter.toJson(writer, value.moneyLine)
        writer.name("s")
        nullableStringAdapter.toJson(writer, value.spread)
        writer.name("so")
        nullableStringAdapter.toJson(writer, value.spreadOdds)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of GeneratedJsonAdapter(TeamOdds): 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TeamOdds").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamOdds {
        var teamId: Int? = null
        var moneyLine: String? = null
        var spread: String? = null
        var spreadOdds: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    teamId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    moneyLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    spread = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    spreadOdds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // JSON with only i and m clears bits 0 and 1, leaving 0xfffffffc. That differs from
        // 0xfffffff0, so the else branch runs and spread and spreadOdds get their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return TeamOdds(
                teamId,
                moneyLine,
                spread,
                spreadOdds
            )
        } else {
            // The constructor is looked up by the four property types plus the Int mask and the
            // marker, then cached in constructorRef.
            val localConstructor: Constructor<out TeamOdds> =
                this.constructorRef ?: TeamOdds::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                teamId,
                moneyLine,
                spread,
                spreadOdds,
                mask0,
                null
            )
        }
    }
}
