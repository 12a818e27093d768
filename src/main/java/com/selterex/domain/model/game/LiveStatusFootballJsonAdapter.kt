/*
 * Converts live football status between short-key JSON objects and LiveStatusFootball values
 * through Moshi. Five adapters taken from the Moshi instance cover String, Int, FootballFieldInfo,
 * HomeAwayStrings and Boolean values, and each is shared by every property of its type. fromJson
 * reads the object once and records in a bit mask which of the seventeen keys appeared. It then
 * builds the model directly, or via Kotlin's default-arguments constructor, which is looked up by
 * reflection on first need and cached. toJson writes all seventeen keys in the same order the
 * reader lists them.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.game.field.FootballFieldInfo
import com.selterex.domain.model.stats.HomeAwayStrings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class LiveStatusFootballJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStatusFootball>() {
    /**
     * A key's position is both the index selectName returns and the mask bit it clears, from "t"
     * at 0 to "lc" at 16 (0x10000). Any change here must be mirrored in the when branches, mask
     * constants, constructor types and toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("t", "p", "pd", "f", "s1",
        "dd", "gh", "pp", "yn", "ys", "dw", "tg",
        "tm", "fi", "to", "rz", "lc")

    /**
     * Shared by the seven String? properties, not only time.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "time")

    /**
     * Shared by the seven Int? properties, period through limitedCoverage. Because it uses the
     * boxed Integer type, JSON nulls can be read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "period")

    private val nullableFootballFieldInfoAdapter: JsonAdapter<FootballFieldInfo?> =
        moshi.adapter(FootballFieldInfo::class.java, emptySet(), "fieldInfo")

    private val nullableHomeAwayStringsAdapter: JsonAdapter<HomeAwayStrings?> =
        moshi.adapter(HomeAwayStrings::class.java, emptySet(), "timeOuts")

    /**
     * Boolean::class.javaObjectType is java.lang.Boolean, so inRedzone can hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inRedzone")

    /**
     * Filled lazily by the first decode that misses a key. Volatile publishes it to other threads;
     * racing first decodes may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveStatusFootball>? = null

    /**
     * 40 is the exact result length: 21 prefix characters, the 18-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LiveStatusFootball").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStatusFootball? {
        reader.beginObject()

        var time: String? = null
        var period: Int? = null
        var periodDisplay: String? = null
        var flag: String? = null
        var lastPlay: String? = null
        var delayDescription: String? = null
        var highlight: String? = null
        var powerPlayDescription: String? = null
        var yardLineNumber: Int? = null
        var yardLineSideTeamId: Int? = null
        var down: Int? = null
        var yardsToGo: Int? = null
        var possessionTeamId: Int? = null
        var fieldInfo: FootballFieldInfo? = null
        var timeOuts: HomeAwayStrings? = null
        var inRedzone: Boolean? = null
        var limitedCoverage: Int? = null
        // Bits still set mark properties missing from the JSON, left to the default-args constructor
        var mask = -1

        while (reader.hasNext()) {
            // Keys may arrive in any order. A duplicate key replaces the earlier value, and its
            // bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys (-1) are skipped along with their entire value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null counts as present: the bit is cleared and the model
                    // receives null, not the property's default.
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
                    yardLineNumber = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    yardLineSideTeamId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    down = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    yardsToGo = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    possessionTeamId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    fieldInfo = nullableFootballFieldInfoAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    timeOuts = nullableHomeAwayStringsAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    // Clears bit 15 (0x8000).
                    inRedzone = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }

                16 -> {
                    limitedCoverage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 means bits 0 to 16 are all clear, so every key was present. If only "lc" is
        // absent, the mask is 0xffff0000, and the else branch lets limitedCoverage take its
        // default.
        if (mask == 0xfffe0000.toInt()) {
            return LiveStatusFootball(
                time = time,
                period = period,
                periodDisplay = periodDisplay,
                flag = flag,
                lastPlay = lastPlay,
                delayDescription = delayDescription,
                highlight = highlight,
                powerPlayDescription = powerPlayDescription,
                yardLineNumber = yardLineNumber,
                yardLineSideTeamId = yardLineSideTeamId,
                down = down,
                yardsToGo = yardsToGo,
                possessionTeamId = possessionTeamId,
                fieldInfo = fieldInfo,
                timeOuts = timeOuts,
                inRedzone = inRedzone,
                limitedCoverage = limitedCoverage,
            )
        } else {
            // There are nineteen parameter types: the seventeen properties in declaration order
            // with boxed Integer and Boolean, then a primitive int for the mask and the marker
            // type. If the model's constructor changes, this lookup must change with it, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<LiveStatusFootball> =
                this.constructorRef ?: LiveStatusFootball::class.java.getDeclaredConstructor(
                    kotlin.String::class.java,
                    Int::class.javaObjectType,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    kotlin.String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    FootballFieldInfo::class.java,
                    HomeAwayStrings::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask picks which arguments the constructor replaces with defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                time,
                period,
                periodDisplay,
                flag,
                lastPlay,
                delayDescription,
                highlight,
                powerPlayDescription,
                yardLineNumber,
                yardLineSideTeamId,
                down,
                yardsToGo,
                possessionTeamId,
                fieldInfo,
                timeOuts,
                inRedzone,
                limitedCoverage,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveStatusFootball?) {
        // A null model is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written unconditionally; null values are kept or dropped according to the
        // writer's serializeNulls setting.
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
        writer.name("yn")
        nullableIntAdapter.toJson(writer, value_.yardLineNumber)
        writer.name("ys")
        nullableIntAdapter.toJson(writer, value_.yardLineSideTeamId)
        writer.name("dw")
        nullableIntAdapter.toJson(writer, value_.down)
        writer.name("tg")
        nullableIntAdapter.toJson(writer, value_.yardsToGo)
        writer.name("tm")
        nullableIntAdapter.toJson(writer, value_.possessionTeamId)
        writer.name("fi")
        nullableFootballFieldInfoAdapter.toJson(writer, value_.fieldInfo)
        writer.name("to")
        nullableHomeAwayStringsAdapter.toJson(writer, value_.timeOuts)
        writer.name("rz")
        nullableBooleanAdapter.toJson(writer, value_.inRedzone)
        writer.name("lc")
        nullableIntAdapter.toJson(writer, value_.limitedCoverage)
        writer.endObject()
    }
}
