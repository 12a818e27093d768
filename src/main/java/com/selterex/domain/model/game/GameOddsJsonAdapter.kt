/*
 * Reads and writes GameOdds as a JSON object with keys "o", "u", "t" and "to". The three string
 * keys share one nullable String adapter, while "to" goes through a List<TeamOdds> adapter and may
 * be absent but never null. fromJson tracks present keys in a bit mask. When any key is missing,
 * it passes the mask to Kotlin's default-argument constructor so the defaults in GameOdds fill the
 * gaps. toJson writes all four keys back in order.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.internal.Util
import com.google.android.play.core.appupdate.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class GameOddsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameOdds>() {
    /**
     * Index order matters: selectName returns 0 for "o" through 3 for "to", matching the when
     * branches and mask bits below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "o",
            "u",
            "t",
            "to",
        )

    /**
     * Shared by overOdds, underOdds and total; the name given here is only what Moshi reports in
     * errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "overOdds",
        )

    private val listOfTeamOddsAdapter: JsonAdapter<List<TeamOdds>> =
        moshi.adapter(
            b_2.t0(
                List::class.java,
                TeamOdds::class.java,
            ),
            emptySet(),
            "teamOdds",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GameOdds)"

    override fun fromJson(reader: JsonReader): GameOdds {
        var overOdds: String? = null
        var underOdds: String? = null
        var total: String? = null
        var teamOdds: List<TeamOdds>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    overOdds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    underOdds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    total = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    // A missing "to" falls back to the default empty list. An explicit JSON null
                    // instead throws the JsonDataException built by Util.unexpectedNull, naming
                    // both the property and the JSON key.
                    teamOdds =
                        listOfTeamOddsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "teamOdds",
                                "to",
                                reader,
                            )
                    // The bit is cleared only after a non-null list was assigned, which is what
                    // lets the all-present branch cast teamOdds to a non-null list.
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. Example: {"t":"47.5"} clears only bit
        // 2, leaving 0xfffffffb. The reflective constructor then gives null for the over and under
        // odds and emptyList() for teamOdds.
        return if (mask0 == 0xfffffff0.toInt()) {
            GameOdds(
                overOdds = overOdds,
                underOdds = underOdds,
                total = total,
                teamOdds = teamOdds as List<TeamOdds>,
            )
        } else {
            // Default-argument constructor taking the four properties, the mask, and a marker
            // passed as null; it is looked up once and kept in constructorRef.
            val localConstructor: Constructor<GameOdds> =
                this.constructorRef
                    ?: GameOdds::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                overOdds,
                underOdds,
                total,
                teamOdds,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GameOdds?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("o")
        nullableStringAdapter.toJson(writer, value_.overOdds)
        writer.name("u")
        nullableStringAdapter.toJson(writer, value_.underOdds)
        writer.name("t")
        nullableStringAdapter.toJson(writer, value_.total)
        // teamOdds is never null, so "to" is always written as an array, possibly empty.
        writer.name("to")
        listOfTeamOddsAdapter.toJson(writer, value_.teamOdds)
        writer.endObject()
    }

    /**
     * Filled lazily by the first fromJson call that meets a missing key; Volatile publishes it to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GameOdds>? = null
}
