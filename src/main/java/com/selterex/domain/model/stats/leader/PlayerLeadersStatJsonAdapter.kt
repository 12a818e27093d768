/*
 * Converts PlayerLeadersStat to and from a JSON object with keys "l" label, "a" abbreviation, "c"
 * condition and "p" players, where players is a nested list of PlayerLeader. Only condition is
 * tracked in the mask, at bit 2. When "c" is present the primary constructor is called; otherwise
 * a synthetic constructor, looked up once and cached, supplies the default. Writing always emits
 * all four keys, with null for a missing condition.
 */
package com.selterex.domain.model.stats.leader

import com.google.android.play.core.appupdate.b_2
import com.renlarix.sdk.m_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil

/**
 * JsonAdapter for com.selterex.domain.model.stats.leader.PlayerLeadersStat
 */
class PlayerLeadersStatJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerLeadersStat>() {
    /**
     * Index order 0 to 3 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("l", "a", "c", "p")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "condition"
    )

    /**
     * Each list entry is read by the adapter Moshi gives for PlayerLeader, so the required-key and
     * default rules for PlayerLeader apply to every element.
     */
    private val listOfPlayerLeaderAdapter: JsonAdapter<List<PlayerLeader>> = moshi.adapter(
        b_2.t0(
            List::class.java,
            PlayerLeader::class.java
        ),
        emptySet(),
        "players"
    )

    /**
     * Filled on the first read that lacks a "c" key.
     */
    @Volatile
    private var constructorRef: Constructor<PlayerLeadersStat>? = null

    override fun toString(): String = m_2.e(39, "GeneratedJsonAdapter(PlayerLeadersStat)", "StringBuilder(capacity).…builderAction).toString()")

    override fun fromJson(reader: JsonReader): PlayerLeadersStat {
        reader.beginObject()
        var label: String? = null
        var abbreviation: String? = null
        var condition: String? = null
        var players: List<PlayerLeader>? = null
        // Condition uses bit 2 because it is the third constructor parameter (label 0,
        // abbreviation 1, condition 2, players 3).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("label", "l", reader)
                }
                1 -> {
                    abbreviation = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("abbreviation", "a", reader)
                }
                2 -> {
                    condition = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    players = listOfPlayerLeaderAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("players", "p", reader)
                }
            }
        }
        reader.endObject()
        // -1 with only bit 2 cleared is 0xFFFFFFFB, so equality means condition was read; any
        // other value means "c" was absent.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            // All parameters with default values were read
            @Suppress("UNCHECKED_CAST")
            return PlayerLeadersStat(
                label = label ?: throw JsonAdapterUtil.missingProperty("label", "l", reader),
                abbreviation = abbreviation ?: throw JsonAdapterUtil.missingProperty("abbreviation", "a", reader),
                condition = condition,
                players = players ?: throw JsonAdapterUtil.missingProperty("players", "p", reader)
            )
        } else {
            // The parameter types are the four fields, then the Int mask and the marker class,
            // which is the layout of Kotlin's synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PlayerLeadersStat::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Input with l, a and p but no c leaves mask0 at -1, so bit 2 stays set and condition
            // gets its declared default. Required fields are still checked before the call.
            return localConstructor.newInstance(
                label ?: throw JsonAdapterUtil.missingProperty("label", "l", reader),
                abbreviation ?: throw JsonAdapterUtil.missingProperty("abbreviation", "a", reader),
                condition,
                players ?: throw JsonAdapterUtil.missingProperty("players", "p", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlayerLeadersStat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("l")
        stringAdapter.toJson(writer, value_.label)
        writer.name("a")
        stringAdapter.toJson(writer, value_.abbreviation)
        writer.name("c")
        // A null condition is written rather than omitted, so reading it back clears bit 2 and
        // keeps null instead of the default.
        nullableStringAdapter.toJson(writer, value_.condition)
        writer.name("p")
        listOfPlayerLeaderAdapter.toJson(writer, value_.players)
        writer.endObject()
    }
}
