/*
 * Converts Inning objects to and from JSON with keys for the inning number, a bottom flag, the
 * list of plays, a team id and the two scores. fromJson reads the keys in any order and marks each
 * one seen by clearing a bit of mask0. It then calls the primary constructor when all six keys
 * arrived, or otherwise a cached synthetic constructor that fills in defaults for the absent ones.
 * Each element of the plays list is decoded by the adapter Moshi returns for BaseballPlay, and
 * toJson writes all six keys in option order.
 */
package com.selterex.domain.model.game.plays.baseball

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InningJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Inning>() {

    /**
     * Index n here clears bit n of mask0. "h" (homeScore) comes before "a" (awayScore), and the
     * synthetic call passes homeScore before awayScore to keep that bit order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("i",
        "b", "p", "t", "h", "a")

    /**
     * A non-null Int adapter, used only for number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "bottom")

    private val nullableListOfBaseballPlayAdapter: JsonAdapter<List<BaseballPlay>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseballPlay::class.java),
                emptySet(), "plays")

    /**
     * Shared by teamId, homeScore and awayScore, each of which may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "teamId")

    @Volatile
    private var constructorRef: Constructor<Inning>? = null

    override fun fromJson(reader: JsonReader): Inning {
        // 0 and false are placeholders for the two primitive properties. When "i" or "b" is
        // absent, its mask bit stays set and the synthetic constructor uses the property's default
        // instead.
        var number: Int = 0
        var bottom: Boolean = false
        var plays: List<BaseballPlay>? = null
        var teamId: Int? = null
        var homeScore: Int? = null
        var awayScore: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for "i" or "b" fails with an error naming the property and
                    // the key, since neither property can hold null.
                    number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                            "i", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bottom = booleanAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("bottom", "b", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    plays = nullableListOfBaseballPlayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    teamId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    homeScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    awayScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0x3f.inv() is -1 with bits 0 to 5 cleared, and mask0 reaches it only when all six keys
        // were read.
        if (mask0 == 0x3f.inv()) {
            return Inning(
                number = number,
                bottom = bottom,
                plays = plays,
                teamId = teamId,
                awayScore = awayScore,
                homeScore = homeScore
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            val localConstructor = constructorRef ?:
            Inning::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached for later calls. The parameter types must line up with Inning's
                // constructor: a primitive int and boolean, then a List and three Int objects,
                // then the Int mask and the marker.
                constructorRef = it
            }
            // Worked example: with only "p" missing, mask0 equals 0x3f.inv() or 0x4. Bit 2 then
            // tells the constructor to default the third argument, plays, while the other five
            // arguments are used as read.
            return localConstructor.newInstance(
                number,
                bottom,
                plays,
                teamId,
                homeScore,
                awayScore,
                mask0,
                null
            )
        }
    }

    /**
     * Writes homeScore before awayScore, matching the key order in options.
     */
    override fun toJson(writer: JsonWriter, value_: Inning?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("i")
        intAdapter.toJson(writer, value_.number)
        writer.name("b")
        booleanAdapter.toJson(writer, value_.bottom)
        writer.name("p")
        nullableListOfBaseballPlayAdapter.toJson(writer, value_.plays)
        writer.name("t")
        nullableIntAdapter.toJson(writer, value_.teamId)
        writer.name("h")
        nullableIntAdapter.toJson(writer, value_.homeScore)
        writer.name("a")
        nullableIntAdapter.toJson(writer, value_.awayScore)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Inning)"
    }
}
