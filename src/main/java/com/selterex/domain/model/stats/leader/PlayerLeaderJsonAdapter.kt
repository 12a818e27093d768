/*
 * Converts PlayerLeader objects to and from a compact JSON object with single-letter keys, with
 * Moshi doing the token-level reading and writing. Reading stores each field in a local and uses a
 * bit mask to record which defaulted fields were present. If all four were seen it calls the
 * primary constructor; otherwise it calls a cached synthetic constructor that fills in defaults
 * for the rest. Writing always emits all nine keys through the same three delegate adapters.
 */
package com.selterex.domain.model.stats.leader

import com.renlarix.sdk.m_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil

/**
 * JsonAdapter for com.selterex.domain.model.stats.leader.PlayerLeader
 */
class PlayerLeaderJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerLeader>() {
    /**
     * Key indexes match the when branches in fromJson: 0 first, 1 last, 2 position, 3 jersey, 4
     * teamId, 5 stat, 6 rank, 7 id, 8 idHeadshot. Reordering this list without renumbering the
     * branches would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("f", "l", "p", "j", "t", "s", "r", "i", "z")

    /**
     * One instance serves all four non-null String fields: first, last, stat and rank.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "first"
    )

    /**
     * Shared by position, jersey, id and idHeadshot, which all accept a null result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "position"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "teamId"
    )

    @Volatile
    private var constructorRef: Constructor<PlayerLeader>? = null

    override fun toString(): String = m_2.e(34, "GeneratedJsonAdapter(PlayerLeader)", "StringBuilder(capacity).…builderAction).toString()")

    override fun fromJson(reader: JsonReader): PlayerLeader {
        reader.beginObject()
        var first: String? = null
        var last: String? = null
        var position: String? = null
        var jersey: String? = null
        var teamId: Int? = null
        var stat: String? = null
        var rank: String? = null
        var playerId: String? = null
        var idHeadshot: String? = null
        // All bits start set, which means "use the default" for every parameter. Each defaulted
        // field found in the input clears the bit at its constructor position: id 0, idHeadshot 1,
        // position 4, jersey 5.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required field fails here with unexpectedNull. An
                    // absent key leaves the local null and fails later with missingProperty. A
                    // repeated key overwrites the earlier value.
                    first = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("first", "f", reader)
                }
                1 -> {
                    last = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("last", "l", reader)
                }
                2 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (position, fifth parameter) so the default constructor keeps
                    // the value read here, even if it is null.
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                3 -> {
                    jersey = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5 (jersey, sixth parameter); together with bits 0, 1 and 4 this
                    // gives the 0xFFFFFFCC check below.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                4 -> {
                    teamId = intAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("teamId", "t", reader)
                }
                5 -> {
                    stat = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("stat", "s", reader)
                }
                6 -> {
                    rank = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("rank", "r", reader)
                }
                7 -> {
                    // Clears bit 0 (id, first parameter) so the value read here is kept.
                    playerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                8 -> {
                    idHeadshot = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (idHeadshot, second parameter).
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        // Required fields are checked only after the closing brace has been consumed.
        reader.endObject()
        // Equal only when id, idHeadshot, position and jersey were all present, e.g. -1 and ~1
        // and ~2 and ~16 and ~32 = 0xFFFFFFCC; then the plain constructor is enough.
        if (mask0 == 0xFFFFFFCC.toInt()) {
            // All parameters with default values were read
            @Suppress("UNCHECKED_CAST")
            return PlayerLeader(
                id = playerId,
                idHeadshot = idHeadshot,
                first = first ?: throw JsonAdapterUtil.missingProperty("first", "f", reader),
                last = last ?: throw JsonAdapterUtil.missingProperty("last", "l", reader),
                position = position,
                jersey = jersey,
                teamId = teamId ?: throw JsonAdapterUtil.missingProperty("teamId", "t", reader),
                stat = stat ?: throw JsonAdapterUtil.missingProperty("stat", "s", reader),
                rank = rank ?: throw JsonAdapterUtil.missingProperty("rank", "r", reader)
            )
        } else {
            // The synthetic default constructor takes the nine fields, the mask and a marker; the
            // lookup is cached after the first miss.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PlayerLeader::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow constructor order, not key order. For input with only f, l, t, s
            // and r, mask0 stays -1, so id, idHeadshot, position and jersey all take their
            // defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                playerId,
                idHeadshot,
                first ?: throw JsonAdapterUtil.missingProperty("first", "f", reader),
                last ?: throw JsonAdapterUtil.missingProperty("last", "l", reader),
                position,
                jersey,
                teamId ?: throw JsonAdapterUtil.missingProperty("teamId", "t", reader),
                stat ?: throw JsonAdapterUtil.missingProperty("stat", "s", reader),
                rank ?: throw JsonAdapterUtil.missingProperty("rank", "r", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, including nulls for the optional fields, so output always has all
     * nine names.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerLeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names written here must match those in options, or the output would be skipped as
        // unknown keys when read back.
        writer.name("f")
        stringAdapter.toJson(writer, value_.first)
        writer.name("l")
        stringAdapter.toJson(writer, value_.last)
        writer.name("p")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("j")
        nullableStringAdapter.toJson(writer, value_.jersey)
        writer.name("t")
        intAdapter.toJson(writer, value_.teamId)
        writer.name("s")
        stringAdapter.toJson(writer, value_.stat)
        writer.name("r")
        stringAdapter.toJson(writer, value_.rank)
        writer.name("i")
        // A null id is written as an explicit null, which fromJson treats as present and keeps
        // rather than replacing with the default.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("z")
        nullableStringAdapter.toJson(writer, value_.idHeadshot)
        writer.endObject()
    }
}
