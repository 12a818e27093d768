/*
 * Converts StatItem to and from a Moshi JSON object with keys "n", "p", "t", "l", "i" and "s".
 * Every key may be absent because each StatItem property has a default, but a key that is present
 * with JSON null throws. fromJson clears one bit of mask1 for each key it sees. It then uses the
 * plain constructor when all six keys appeared, and otherwise a reflectively found
 * default-argument constructor cached in constructorRef. toJson writes all six keys in the same
 * order.
 */
package com.selterex.domain.model.stats

import com.google.android.play.core.appupdate.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatItemJsonAdapter(moshi: Moshi) : JsonAdapter<StatItem>() {
    private val options = JsonReader.Options.of("n", "p", "t", "l", "i", "s")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "teamId")
    private val listOfStringAdapter =
        moshi.adapter<List<String>>(b_2.t0(List::class.java, String::class.java), emptySet(), "stats")

    @Volatile
    private var constructorRef: Constructor<StatItem>? = null
    override fun fromJson(reader: JsonReader): StatItem {
        // Bit n corresponds to parameter n in declaration order, from name at bit 0 to stats at
        // bit 5.
        var mask1 = -1
        var name: String? = null
        var position: String? = null
        // When "t" or "l" is absent, this 0 is still passed but its bit stays set, so the
        // constructor uses the declared default, which for leader is 1, not 0; a null here would
        // fail when unboxed for the primitive parameter.
        var teamId: Int? = 0
        var leader: Int? = 0
        var externalId: String? = null
        var stats: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null value is an error, even though an
                    // absent key is allowed.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "n", reader)
                    mask1 = mask1 and 0b0000_0001.inv()
                }
                1 -> {
                    position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "p", reader)
                    mask1 = mask1 and 0b0000_0010.inv()
                }
                2 -> {
                    teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "t", reader)
                    mask1 = mask1 and 0b0000_0100.inv()
                }
                3 -> {
                    leader = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leader", "l", reader)
                    mask1 = mask1 and 0b0000_1000.inv()
                }
                4 -> {
                    externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId", "i", reader)
                    mask1 = mask1 and 0b0001_0000.inv()
                }
                5 -> {
                    stats = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stats", "s", reader)
                    mask1 = mask1 and 0b0010_0000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 has bits 0 to 5 cleared, so every key appeared and every local is non-null,
        // which makes the casts and !! below hold. Example: an object with every key except "s"
        // leaves mask1 at 0xffffffdf and takes the reflective path, where stats gets its
        // empty-list default.
        if (mask1 == 0xffffffc0.toInt()) {
            return StatItem(
                name = name as String,
                position = position as String,
                teamId = teamId!!,
                leader = leader!!,
                externalId = externalId as String,
                stats = stats as List<String>
            )
        }

        // There are three primitive int slots, for teamId, leader and the trailing mask, followed
        // by the marker Kotlin adds for default arguments.
        val constructor = constructorRef ?: StatItem::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // name, position, externalId and stats may be null here when their keys were absent; the
        // matching set bits make the constructor use the defaults instead.
        return constructor.newInstance(
            name,
            position,
            teamId,
            leader,
            externalId,
            stats,
            mask1,
            null
        )
    }

    /**
     * Every property is non-null, so every key gets a concrete value; only a null StatItem is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value_: StatItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("n")
        stringAdapter.toJson(writer, value_.name)
        writer.name("p")
        stringAdapter.toJson(writer, value_.position)
        writer.name("t")
        intAdapter.toJson(writer, value_.teamId)
        writer.name("l")
        intAdapter.toJson(writer, value_.leader)
        writer.name("i")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("s")
        listOfStringAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }

    /**
     * 30 is the exact length: 21 for "GeneratedJsonAdapter(", 8 for "StatItem" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("StatItem").append(')')
    }
}
