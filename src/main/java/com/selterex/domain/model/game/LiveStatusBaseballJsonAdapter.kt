/*
 * Converts live baseball status between short-key JSON objects and LiveStatusBaseball values
 * through Moshi. The Moshi instance supplies one adapter per value type, and each is reused for
 * every property of that type in both directions. fromJson reads the object once and clears one
 * mask bit per key it finds. It then builds the model directly, or through Kotlin's
 * default-arguments constructor, which is looked up by reflection on first need and cached. toJson
 * writes the keys back in the order the reader lists them.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.game.field.BaseballFieldInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class LiveStatusBaseballJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStatusBaseball>() {
    /**
     * The position of each key is what selectName returns and also the mask bit it clears, so "t"
     * is 0 and bit 0, and "fi" is 8 and bit 8. Reordering this list means changing the when
     * branches and mask constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "p", "pd", "f", "s1",
        "dd", "gh", "pp", "fi")

    /**
     * This one instance serves all seven String? properties, not only time.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "time")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "period")

    private val nullableBaseballFieldInfoAdapter: JsonAdapter<BaseballFieldInfo?> =
        moshi.adapter(BaseballFieldInfo::class.java, emptySet(), "fieldInfo")

    /**
     * Set on the first decode that lacks a key. It is volatile so other threads see the stored
     * constructor, though concurrent first decodes may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<LiveStatusBaseball>? = null

    /**
     * Capacity 40 is the exact result length: 21 prefix characters, 18 for the type name, 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LiveStatusBaseball").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStatusBaseball? {
        reader.beginObject()

        var time: String? = null
        var period: Int? = null
        var periodDisplay: String? = null
        var flag: String? = null
        var lastPlay: String? = null
        var delayDescription: String? = null
        var highlight: String? = null
        var powerPlayDescription: String? = null
        var fieldInfo: BaseballFieldInfo? = null
        // Bits still set mark properties missing from the JSON, left to the default-args constructor
        var mask = -1

        while (reader.hasNext()) {
            // Keys may come in any order; a repeated key overwrites the earlier value and clears
            // an already clear bit.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options (-1) are dropped together with their whole
                    // value, nested ones included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null still clears its bit, so the model gets null
                    // rather than its default.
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
                    fieldInfo = nullableBaseballFieldInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has bits 0 to 8 clear, so this branch needs all nine keys. For example, JSON
        // with only "t" and "p" leaves 0xfffffffc, and the else branch defaults the other seven
        // properties.
        if (mask == 0xfffffe00.toInt()) {
            return LiveStatusBaseball(
                time = time,
                period = period,
                periodDisplay = periodDisplay,
                flag = flag,
                lastPlay = lastPlay,
                delayDescription = delayDescription,
                highlight = highlight,
                powerPlayDescription = powerPlayDescription,
                fieldInfo = fieldInfo,
            )
        } else {
            // The argument types must match the model's constructor exactly: the nine properties
            // in declaration order, then a primitive int mask and the marker type.
            val localConstructor: Constructor<LiveStatusBaseball> =
                this.constructorRef ?: LiveStatusBaseball::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    Int::class.javaObjectType,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    BaseballFieldInfo::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                time,
                period,
                periodDisplay,
                flag,
                lastPlay,
                delayDescription,
                highlight,
                powerPlayDescription,
                fieldInfo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveStatusBaseball?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even for null values; JsonWriter's serializeNulls setting decides
        // whether null entries survive.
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
        writer.name("fi")
        nullableBaseballFieldInfoAdapter.toJson(writer, value_.fieldInfo)
        writer.endObject()
    }
}
