/*
 * Converts general live game status between short-key JSON objects and LiveStatusGeneral values
 * through Moshi. Three adapters from the Moshi instance, for String, Int and HomeAwayInts, are
 * shared across properties of the same type. fromJson scans the object once and clears a mask bit
 * for each of the eleven keys it recognises. It builds the model directly when all eleven keys are
 * seen; otherwise it uses Kotlin's default-arguments constructor, which is found by reflection and
 * cached. toJson emits the keys in the order the reader lists them.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.stats.HomeAwayInts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class LiveStatusGeneralJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStatusGeneral>() {
    /**
     * Position in this list equals selectName's result and the mask bit, "t" at 0 through "lc" at
     * 10 (0x400); edits must be mirrored in the branches, constants, constructor types and toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "p", "pd", "f", "s1",
        "dd", "gh", "pp", "ta", "to", "lc")

    /**
     * Used for all seven String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "time")

    /**
     * Used for period, availableTimeouts and limitedCoverage; the boxed Integer type lets each
     * read a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "period")

    private val nullableHomeAwayIntsAdapter: JsonAdapter<HomeAwayInts?> =
        moshi.adapter(HomeAwayInts::class.java, emptySet(), "timeoutsRemaining")

    /**
     * Cached after the first lookup. Volatile makes a stored value visible across threads, while
     * concurrent first decodes may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<LiveStatusGeneral>? = null

    /**
     * 39 matches the result length: 21 prefix characters, 17 for the type name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LiveStatusGeneral").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStatusGeneral? {
        reader.beginObject()

        var time: String? = null
        var period: Int? = null
        var periodDisplay: String? = null
        var flag: String? = null
        var lastPlay: String? = null
        var delayDescription: String? = null
        var highlight: String? = null
        var powerPlayDescription: String? = null
        var availableTimeouts: Int? = null
        var timeoutsRemaining: HomeAwayInts? = null
        var limitedCoverage: Int? = null
        // Bits still set mark properties missing from the JSON, left to the default-args constructor
        var mask = -1

        while (reader.hasNext()) {
            // Order of keys does not matter, and a repeated key simply overwrites its variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options yield -1 and are discarded with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key holding JSON null still clears its bit, so null wins over the
                    // constructor default.
                    time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    period = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    periodDisplay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    flag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    lastPlay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    delayDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    highlight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    powerPlayDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    availableTimeouts = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    // Clears bit 9 (0x200).
                    timeoutsRemaining = nullableHomeAwayIntsAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    limitedCoverage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has bits 0 to 10 clear, meaning every key was read. With "to" missing the
        // mask is 0xfffffa00, so the else branch leaves timeoutsRemaining to its default.
        if (mask == 0xfffff800.toInt()) {
            return LiveStatusGeneral(
                time = time,
                period = period,
                periodDisplay = periodDisplay,
                flag = flag,
                lastPlay = lastPlay,
                delayDescription = delayDescription,
                highlight = highlight,
                powerPlayDescription = powerPlayDescription,
                availableTimeouts = availableTimeouts,
                timeoutsRemaining = timeoutsRemaining,
                limitedCoverage = limitedCoverage,
            )
        } else {
            // Thirteen parameter types: the eleven properties in declaration order, a primitive
            // int for the mask and the marker type. They must match the model's constructor, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<LiveStatusGeneral> =
                this.constructorRef ?: LiveStatusGeneral::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    Int::class.javaObjectType,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    Int::class.javaObjectType,
                    HomeAwayInts::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in the mask select defaulted arguments, and the final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                time,
                period,
                periodDisplay,
                flag,
                lastPlay,
                delayDescription,
                highlight,
                powerPlayDescription,
                availableTimeouts,
                timeoutsRemaining,
                limitedCoverage,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveStatusGeneral?) {
        // A null model throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All keys are written; null values are emitted or dropped per the writer's serializeNulls
        // setting.
        writer.name("t")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("p")
        nullableIntAdapter.toJson(writer, value_.period)
        writer.name("pd")
        nullableStringAdapter.toJson(writer, value_.periodDisplay)
        writer.name("f")
        nullableStringAdapter.toJson(writer, value_.flag)
        writer.name("s1")
        nullableStringAdapter.toJson(writer, value_.lastPlay)
        writer.name("dd")
        nullableStringAdapter.toJson(writer, value_.delayDescription)
        writer.name("gh")
        nullableStringAdapter.toJson(writer, value_.highlight)
        writer.name("pp")
        nullableStringAdapter.toJson(writer, value_.powerPlayDescription)
        writer.name("ta")
        nullableIntAdapter.toJson(writer, value_.availableTimeouts)
        writer.name("to")
        nullableHomeAwayIntsAdapter.toJson(writer, value_.timeoutsRemaining)
        writer.name("lc")
        nullableIntAdapter.toJson(writer, value_.limitedCoverage)
        writer.endObject()
    }
}
