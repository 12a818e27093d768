/*
 * Converts BaseballPlay objects to and from JSON objects whose eighteen properties use short keys.
 * fromJson reads keys in any order and matches each against options. It keeps each value in a
 * local and clears one bit of mask0 for each key seen. When every key arrived it calls the primary
 * constructor; otherwise it calls a synthetic constructor that receives the bitmask and supplies
 * defaults for the absent properties. That constructor is looked up once and cached in
 * constructorRef, and toJson writes the same keys, "i" first, through the same per-type adapters.
 */
package com.selterex.domain.model.game.plays.baseball

import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields are initialised, to obtain one adapter per
 * property type; the adapter does not keep it.
 */
class BaseballPlayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseballPlay>() {

    /**
     * A key's position in this list is the index selectName returns, so the n-th key clears bit n
     * of mask0. "i" for id sits last at index 17 even though id is the constructor's first
     * parameter, which is why the mask is rotated before the synthetic call. Reordering or
     * inserting keys means changing the when branches and the bit constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("d",
        "e", "o", "op", "sp", "t", "a", "h", "p", "ps", "s", "b", "pd", "bp", "pp", "ob", "r", "i")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * This one adapter serves every Int? property: outs, outOnPlay, teamId, awayScore, homeScore,
     * strikes, balls and outsBeforePlay.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "outs")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isScore")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "scoringPlayerIds")

    private val nullableListOfPitchAdapter: JsonAdapter<List<Pitch>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Pitch::class.java), emptySet(), "pitches")

    private val nullableBatterAdapter: JsonAdapter<Batter?> = moshi.adapter(Batter::class.java,
            emptySet(), "batter")

    private val nullablePitcherAdapter: JsonAdapter<Pitcher?> = moshi.adapter(Pitcher::class.java,
            emptySet(), "pitcher")

    /**
     * The boxed Int class is used because a primitive int cannot be a type argument of List.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
            "runners")

    /**
     * Filled on the first fromJson call that lacks a key. The volatile write makes the stored
     * constructor visible to other threads. Threads racing on that first call each look it up and
     * store it, and later calls reuse whichever one was stored.
     */
    @Volatile
    private var constructorRef: Constructor<BaseballPlay>? = null

    /**
     * A key that appears with JSON null still clears its bit, so that property becomes null rather
     * than its default. A key given twice keeps the later value.
     */
    override fun fromJson(reader: JsonReader): BaseballPlay {
        var description: String? = null
        var event: String? = null
        var outs: Int? = null
        var outOnPlay: Int? = null
        // false is only a placeholder: if "sp" is absent, bit 4 stays set and the synthetic
        // constructor replaces this value with the property's default.
        var isScore = false
        var teamId: Int? = null
        var awayScore: Int? = null
        var homeScore: Int? = null
        var playerId: String? = null
        var scoringPlayerIds: List<String>? = null
        var strikes: Int? = null
        var balls: Int? = null
        var pitches: List<Pitch>? = null
        var batter: Batter? = null
        var pitcher: Pitcher? = null
        var outsBeforePlay: Int? = null
        var runners: List<Int>? = null
        var id: String? = null
        // Starts with all 32 bits set. Only bits 0 to 17 are ever cleared, so bits 18 to 31 always
        // stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input are ignored instead of failing the read.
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
                    // isScore cannot hold null, so an explicit JSON null for "sp" fails with an
                    // error naming both the property and the key, instead of falling back to a
                    // default.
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
                8 -> {
                    playerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    scoringPlayerIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    strikes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    balls = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    pitches = nullableListOfPitchAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    batter = nullableBatterAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    pitcher = nullablePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    outsBeforePlay = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    runners = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        reader.endObject()
        // All eighteen keys were present only when bits 0 to 17 are all cleared; -1 with those bits
        // cleared equals 0x3ffff.inv(). Any key still set means at least one property falls back to
        // its default.
        if (mask0 == 0x3ffff.inv()) {
            // Reflection-free path, taken only when all eighteen keys were present in the object.
            return BaseballPlay(
                id = id,
                description = description,
                event = event,
                outs = outs,
                outOnPlay = outOnPlay,
                isScore = isScore,
                teamId = teamId,
                awayScore = awayScore,
                homeScore = homeScore,
                playerId = playerId,
                scoringPlayerIds = scoringPlayerIds,
                strikes = strikes,
                balls = balls,
                pitches = pitches,
                batter = batter,
                pitcher = pitcher,
                outsBeforePlay = outsBeforePlay,
                runners = runners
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
                // Cached so later objects with missing keys skip getDeclaredConstructor. The
                // listed parameter types must match BaseballPlay's constructor exactly: id,
                // description and so on through runners, then the Int mask and the marker.
                // Otherwise the lookup fails. Worked example: if only "i" is absent, bit 17 of
                // mask0 is set, so (mask0 ushr 17 and 0x1) is 1. That bit lands at bit 0 and marks
                // id for its default, while the cleared bit of every key that was read moves up
                // one place.
                constructorRef = it
            }
            // mask0 tells the constructor which arguments to ignore and replace with defaults. For
            // example, if only "d" is missing, the mask keeps bit 0 set. The constructor's first
            // parameter is id, so mask0 moves up one bit and the bit of "i", the last option, goes
            // to bit 0.
            return localConstructor.newInstance(
                id,
                description,
                event,
                outs,
                outOnPlay,
                isScore,
                teamId,
                awayScore,
                homeScore,
                playerId,
                scoringPlayerIds,
                strikes,
                balls,
                pitches,
                batter,
                pitcher,
                outsBeforePlay,
                runners,
                mask0 shl 1 or (mask0 ushr 17 and 0x1),
                null
            )
        }
    }

    /**
     * Writes one name and value per property in a fixed order that differs from options only by
     * putting "i" first. fromJson matches keys in any order, so the order does not matter to the
     * reader.
     */
    override fun toJson(writer: JsonWriter, value_: BaseballPlay?) {
        if (value_ == null) {
            // This adapter never writes JSON null for a whole play; only a nullSafe() wrapper
            // around it can handle a null value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("i")
        nullableStringAdapter.toJson(writer, value_.id)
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
        writer.name("p")
        nullableStringAdapter.toJson(writer, value_.playerId)
        writer.name("ps")
        nullableListOfStringAdapter.toJson(writer, value_.scoringPlayerIds)
        writer.name("s")
        nullableIntAdapter.toJson(writer, value_.strikes)
        writer.name("b")
        nullableIntAdapter.toJson(writer, value_.balls)
        writer.name("pd")
        nullableListOfPitchAdapter.toJson(writer, value_.pitches)
        writer.name("bp")
        nullableBatterAdapter.toJson(writer, value_.batter)
        writer.name("pp")
        nullablePitcherAdapter.toJson(writer, value_.pitcher)
        writer.name("ob")
        nullableIntAdapter.toJson(writer, value_.outsBeforePlay)
        writer.name("r")
        nullableListOfIntAdapter.toJson(writer, value_.runners)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseballPlay)"
    }
}
