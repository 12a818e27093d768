/*
 * Converts Pitch objects to and from JSON objects with ten short keys. These cover the pitch
 * result, header and description text, speed, the ball and strike count, the strike zone's top and
 * bottom, and the x and z values. Unlike the other adapters, it keeps no mask and no cached
 * constructor. Every property is read into a nullable local and the primary constructor is called
 * with all ten, so a missing key gives null rather than any default the class might declare.
 * toJson writes the same keys in option order.
 */
package com.selterex.domain.model.game.plays.baseball

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PitchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pitch>() {

    /**
     * selectName returns each key's index here, and that index picks the branch below, so
     * reordering the keys requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("r",
        "h", "d", "m", "b", "s", "zt", "zb", "x", "z")

    private val nullablePitchResultAdapter: JsonAdapter<PitchResult?> =
        moshi.adapter(PitchResult::class.java, emptySet(), "result")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "header")

    /**
     * One Float? adapter serves mph, strikeZoneTop, strikeZoneBottom, x and z.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "mph")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "balls")

    /**
     * A duplicate key keeps its last value. A key given JSON null and an absent key both leave the
     * property null.
     */
    override fun fromJson(reader: JsonReader): Pitch {
        var result: PitchResult? = null
        var header: String? = null
        var description: String? = null
        var mph: Float? = null
        var balls: Int? = null
        var strikes: Int? = null
        var strikeZoneTop: Float? = null
        var strikeZoneBottom: Float? = null
        var x: Float? = null
        var z: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped with its value, so extra input fields do not fail
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Decoding of result is left to whatever adapter Moshi returned for
                    // PitchResult.
                    result = nullablePitchResultAdapter.fromJson(reader)
                }
                1 -> {
                    header = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    mph = nullableFloatAdapter.fromJson(reader)
                }
                4 -> {
                    balls = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    strikes = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    strikeZoneTop = nullableFloatAdapter.fromJson(reader)
                }
                7 -> {
                    strikeZoneBottom = nullableFloatAdapter.fromJson(reader)
                }
                8 -> {
                    x = nullableFloatAdapter.fromJson(reader)
                }
                9 -> {
                    z = nullableFloatAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Every argument is passed by name, so this call does not depend on the order of the
        // constructor's parameters.
        return Pitch(
            result = result,
            header = header,
            description = description,
            mph = mph,
            balls = balls,
            strikes = strikes,
            strikeZoneTop = strikeZoneTop,
            strikeZoneBottom = strikeZoneBottom,
            x = x,
            z = z
        )
    }

    /**
     * All keys are always written, nulls included, so a round trip through toJson and fromJson
     * keeps every field.
     */
    override fun toJson(writer: JsonWriter, value_: Pitch?) {
        // A null Pitch is rejected here; allowing it needs a nullSafe() wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Each key is written next to its value through the same adapter fromJson uses for that
        // key.
        writer.beginObject()
        writer.name("r")
        nullablePitchResultAdapter.toJson(writer, value_.result)
        writer.name("h")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("d")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("m")
        nullableFloatAdapter.toJson(writer, value_.mph)
        writer.name("b")
        nullableIntAdapter.toJson(writer, value_.balls)
        writer.name("s")
        nullableIntAdapter.toJson(writer, value_.strikes)
        writer.name("zt")
        nullableFloatAdapter.toJson(writer, value_.strikeZoneTop)
        writer.name("zb")
        nullableFloatAdapter.toJson(writer, value_.strikeZoneBottom)
        writer.name("x")
        nullableFloatAdapter.toJson(writer, value_.x)
        writer.name("z")
        nullableFloatAdapter.toJson(writer, value_.z)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Pitch)"
    }
}
