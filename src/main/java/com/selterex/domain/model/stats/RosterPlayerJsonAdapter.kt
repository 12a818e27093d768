/*
 * Converts RosterPlayer to and from a Moshi JSON object whose keys are short codes. fromJson reads
 * keys in any order into local variables and clears one bit of mask1 for each optional key it
 * sees. It then builds the object with the plain constructor, or, when any optional key was
 * absent, with Kotlin's default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes all eight keys in a fixed order. The options table, the index
 * branches in fromJson and the key names in toJson must stay in step.
 */
package com.selterex.domain.model.stats

import com.selterex.domain.model.player.Injury
import com.selterex.domain.model.player.PlayerStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RosterPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<RosterPlayer>() {
    /**
     * The position of each key here is the index selectName returns, so "f" is case 0 and "st" is
     * case 7; reordering this list means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("f", "l", "p", "j", "r", "i", "in", "st")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "position")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "excludeRoster")
    private val nullableInjuryAdapter: JsonAdapter<Injury?> = moshi.adapter(Injury::class.java, emptySet(), "injury")
    private val nullablePlayerStatusAdapter: JsonAdapter<PlayerStatus?> = moshi.adapter(PlayerStatus::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<RosterPlayer>? = null
    override fun fromJson(reader: JsonReader): RosterPlayer {
        // Bit n stands for constructor parameter n, and a bit still set at the end tells the
        // default-argument constructor to use that parameter's default. Bits 0 and 1 (first, last)
        // are never cleared, because those two values must be present or fromJson throws.
        var mask1 = -1
        var first: String? = null
        var last: String? = null
        var position: String? = null
        var jersey: String? = null
        var excludeRoster: Int? = null
        var playerId: String? = null
        var injury: Injury? = null
        var status: PlayerStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "f" fails here with unexpectedNull, while an absent
                // "f" fails after the loop with missingProperty.
                0 -> first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "f", reader)
                1 -> last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "l", reader)
                2 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null
                    // overrides the default while an absent key keeps it.
                    position = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0b0000_0100.inv()
                }
                3 -> {
                    jersey = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0b0000_1000.inv()
                }
                4 -> {
                    excludeRoster = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0b0001_0000.inv()
                }
                5 -> {
                    playerId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0b0010_0000.inv()
                }
                6 -> {
                    injury = nullableInjuryAdapter.fromJson(reader)
                    mask1 = mask1 and 0b0100_0000.inv()
                }
                7 -> {
                    status = nullablePlayerStatusAdapter.fromJson(reader)
                    mask1 = mask1 and 0b1000_0000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff03 means bits 2 to 7 were all cleared, so all six optional keys appeared.
        // Example: an object with only "f", "l" and "p" leaves mask1 at 0xfffffffb, misses this
        // test, and takes the reflective path with defaults for the other five.
        if (mask1 == 0xffffff03.toInt()) {
            return RosterPlayer(
                first = first ?: throw Util.missingProperty("first", "f", reader),
                last = last ?: throw Util.missingProperty("last", "l", reader),
                position,
                jersey,
                excludeRoster,
                playerId,
                injury,
                status,
            )
        }

        // The eight property types are followed by the int mask and the DefaultConstructorMarker
        // that Kotlin adds for default arguments; the list must match RosterPlayer's constructor
        // exactly or getDeclaredConstructor throws.
        val constructor = constructorRef ?: RosterPlayer::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Injury::class.java,
            PlayerStatus::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker slot, and mask1 decides which of the passed values
        // are replaced by defaults.
        return constructor.newInstance(
            first ?: throw Util.missingProperty("first", "f", reader),
            last ?: throw Util.missingProperty("last", "l", reader),
            position,
            jersey,
            excludeRoster,
            playerId,
            injury,
            status,
            mask1,
            null
        )
    }

    /**
     * Calls each property adapter in options order, null values included; a null RosterPlayer
     * itself is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RosterPlayer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("f")
        stringAdapter.toJson(writer, value_.first)
        writer.name("l")
        stringAdapter.toJson(writer, value_.last)
        writer.name("p")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("j")
        nullableStringAdapter.toJson(writer, value_.jersey)
        writer.name("r")
        nullableIntAdapter.toJson(writer, value_.excludeRoster)
        writer.name("i")
        nullableStringAdapter.toJson(writer, value_.playerId)
        writer.name("in")
        nullableInjuryAdapter.toJson(writer, value_.injury)
        writer.name("st")
        nullablePlayerStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "RosterPlayer" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RosterPlayer").append(')')
    }
}
