/*
 * Converts BaseballPlaysStatus objects to and from JSON objects with four keys: the current
 * pitcher, the current batter, the on-deck batter and the list of pitches. fromJson clears one bit
 * of mask0 for each key it reads. It then calls the primary constructor when all four keys were
 * present, or otherwise a cached synthetic constructor that gets mask0 and supplies defaults for
 * the rest. toJson writes all four keys in the same order as options.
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

class BaseballPlaysStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseballPlaysStatus>() {

    /**
     * Indices 0 to 3 here are both the bits cleared in mask0 and the positions of the matching
     * constructor parameters, so the mask is passed on without shifting.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cp", "cb", "od",
        "pc")

    private val nullablePitcherAdapter: JsonAdapter<Pitcher?> =
        moshi.adapter(Pitcher::class.java, emptySet(), "pitcher")

    /**
     * Shared by "cb" and "od", because both the batter and the on-deck player are Batter values.
     */
    private val nullableBatterAdapter: JsonAdapter<Batter?> =
        moshi.adapter(Batter::class.java, emptySet(), "batter")

    private val nullableListOfPitchAdapter: JsonAdapter<List<Pitch>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Pitch::class.java), emptySet(),
                "pitches")

    /**
     * Looked up on the first call that lacks a key and reused on every later one.
     */
    @Volatile
    private var constructorRef: Constructor<BaseballPlaysStatus>? = null

    override fun fromJson(reader: JsonReader): BaseballPlaysStatus {
        var pitcher: Pitcher? = null
        var batter: Batter? = null
        var onDeck: Batter? = null
        var pitches: List<Pitch>? = null
        // Worked example: an object with only "cp" and "pc" leaves bits 1 and 2 set. mask0 then
        // differs from 0xf.inv(), and the synthetic constructor defaults batter and onDeck.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pitcher = nullablePitcherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    batter = nullableBatterAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // A JSON null here clears bit 2, so onDeck becomes null rather than its
                    // default.
                    onDeck = nullableBatterAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pitches = nullableListOfPitchAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xf.inv()) {
            return BaseballPlaysStatus(
                pitcher = pitcher,
                batter = batter,
                onDeck = onDeck,
                pitches = pitches
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor = constructorRef ?:
            BaseballPlaysStatus::class.java.getDeclaredConstructor(Pitcher::class.java,
                    Batter::class.java, Batter::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored so that later partial objects skip the reflective lookup.
                        constructorRef = it
                        }
            // The arguments follow the constructor's declared order, which matches the bit order,
            // so mask0 goes in unchanged. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                pitcher,
                batter,
                onDeck,
                pitches,
                mask0,
                null
            )
        }
    }

    /**
     * A null status throws before anything is written, leaving the writer untouched.
     */
    override fun toJson(writer: JsonWriter, value_: BaseballPlaysStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("cp")
        nullablePitcherAdapter.toJson(writer, value_.pitcher)
        writer.name("cb")
        nullableBatterAdapter.toJson(writer, value_.batter)
        writer.name("od")
        nullableBatterAdapter.toJson(writer, value_.onDeck)
        writer.name("pc")
        nullableListOfPitchAdapter.toJson(writer, value_.pitches)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseballPlaysStatus)"
    }
}
