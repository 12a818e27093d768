package com.selterex.domain.model.game.plays.baseball

import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseballPlayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseballPlay>() {

    /**
     * The index of each key here is the branch number in fromJson and the bit cleared in mask0, so
     * keys must not be reordered without updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("d",
        "e", "o", "op", "sp", "t", "a", "h")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "outs")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isScore")

    @Volatile
    private var constructorRef: Constructor<BaseballPlay>? = null

    override fun fromJson(reader: JsonReader): BaseballPlay {
        var description: String? = null
        var event: String? = null
        var outs: Int? = null
        var outOnPlay: Int? = null
        var isScore = false
        var teamId: Int? = null
        var awayScore: Int? = null
        var homeScore: Int? = null
        // Bit i stays set until option i is read; a key seen twice clears its bit again and keeps
        // the last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, so extra fields in the
                    // payload never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    event = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    outs = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    outOnPlay = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // An explicit JSON null for "sp" throws instead of keeping the false default;
                    // only an absent "sp" leaves isScore false.
                    isScore = booleanAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("isScore", "sp", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    teamId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    awayScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    homeScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight keys were present only when bits 0 to 7 are all cleared; -1 with those bits
        // cleared equals 0xff.inv(). Any key still set means at least one property falls back to
        // its default.
        if (mask0 == 0xff.inv()) {
            return BaseballPlay(
                description = description,
                event = event,
                outs = outs,
                outOnPlay = outOnPlay,
                isScore = isScore,
                teamId = teamId,
                awayScore = awayScore,
                homeScore = homeScore
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor = constructorRef ?:
            BaseballPlay::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, Batter::class.java, Pitcher::class.java,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // mask0 tells the constructor which arguments to ignore and replace with defaults. For
            // example, if only "d" is missing, the mask keeps bit 0 set. The constructor's first
            // parameter is id, so mask0 moves up one bit and the unread properties keep their bits.
            return localConstructor.newInstance(
                null,
                description,
                event,
                outs,
                outOnPlay,
                isScore,
                teamId,
                awayScore,
                homeScore,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                mask0 shl 1 or 0x1,
                null
            )
        }
    }

    /**
     * Every property is written, including nulls as JSON null if the writer serializes nulls, so
     * output keys always match the options read back.
     */
    override fun toJson(writer: JsonWriter, value_: BaseballPlay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("d")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("e")
        nullableStringAdapter.toJson(writer, value_.event)
        writer.name("o")
        nullableIntAdapter.toJson(writer, value_.outs)
        writer.name("op")
        nullableIntAdapter.toJson(writer, value_.outOnPlay)
        writer.name("sp")
        booleanAdapter.toJson(writer, value_.isScore)
        writer.name("t")
        nullableIntAdapter.toJson(writer, value_.teamId)
        writer.name("a")
        nullableIntAdapter.toJson(writer, value_.awayScore)
        writer.name("h")
        nullableIntAdapter.toJson(writer, value_.homeScore)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseballPlay)"
    }
}
