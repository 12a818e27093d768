/*
 * Converts a Boxscore to and from a JSON object with the keys "l", "s", "p" and "n", which hold
 * its linescore, team stats, player stats and notes. Reading walks the object once and hands each
 * known key to a delegate adapter. It records in a bitmask which keys appeared, and that mask
 * decides whether the plain constructor or Kotlin's defaults constructor builds the result.
 * Writing emits the same four keys in a fixed order.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.selterex.domain.model.stats.LinescoreColumn
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.selterex.domain.model.stats.game.TeamGameStatsSection
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BoxscoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Boxscore>() {
    /**
     * selectName returns a key's position in this list, from 0 for "l" to 3 for "n", and the when
     * branches depend on it; a renamed key must also change in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("l", "s", "p", "n")

    /**
     * Delegates are resolved from Moshi when this adapter is built, so an unsupported type fails
     * here and not at the first read; the last argument names the property in Moshi's error
     * reporting.
     */
    private val nullableListOfLinescoreColumnAdapter: JsonAdapter<List<LinescoreColumn>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LinescoreColumn::class.java),
            emptySet(),
            "linescore",
        )

    private val nullableListOfTeamGameStatsSectionAdapter: JsonAdapter<List<TeamGameStatsSection>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamGameStatsSection::class.java),
            emptySet(),
            "stats",
        )

    private val nullableListOfPlayerGameStatSectionAdapter: JsonAdapter<List<PlayerGameStatSection>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlayerGameStatSection::class.java),
            emptySet(),
            "playerStats",
        )

    private val nullableNotesAdapter: JsonAdapter<Boxscore.Notes?> =
        moshi.adapter(Boxscore.Notes::class.java, emptySet(), "notes")

    @Volatile
    private var constructorRef: Constructor<Boxscore>? = null

    override fun fromJson(reader: JsonReader): Boxscore {
        var linescore: List<LinescoreColumn>? = null
        var stats: List<TeamGameStatsSection>? = null
        var playerStats: List<PlayerGameStatSection>? = null
        var notes: Boxscore.Notes? = null
        // Each property read clears its bit; any bit left set selects the defaults constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null also clears the bit, so "l": null gives a null
                    // linescore instead of the declared default; a repeated key just overwrites
                    // the earlier value.
                    linescore = nullableListOfLinescoreColumnAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    stats = nullableListOfTeamGameStatsSectionAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    playerStats = nullableListOfPlayerGameStatSectionAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    notes = nullableNotesAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -16 is ~0b1111, meaning all four property bits were cleared. Only when every
        // key was present can the plain constructor be called.
        if (mask == -16) {
            return Boxscore(
                linescore = linescore,
                stats = stats,
                playerStats = playerStats,
                notes = notes,
            )
        } else {
            // The defaults constructor takes the four values, then a mask whose set bits mean "use
            // the declared default", then a marker slot passed as null. With only "l" and "n"
            // present, the mask is -1 and ~1 and ~8 = -10, so bits 1 and 2 stay set.
            return (constructorRef
                ?: @Suppress("UNCHECKED_CAST")
                (
                    Boxscore::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Boxscore.Notes::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                    ))
                .newInstance(linescore, stats, playerStats, notes, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Boxscore?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written even for null properties. If the writer drops nulls, a
        // read-back leaves those bits set, so declared defaults replace the nulls.
        writer.beginObject()
        writer.name("l")
        nullableListOfLinescoreColumnAdapter.toJson(writer, value.linescore)
        writer.name("s")
        nullableListOfTeamGameStatsSectionAdapter.toJson(writer, value.stats)
        writer.name("p")
        nullableListOfPlayerGameStatSectionAdapter.toJson(writer, value.playerStats)
        writer.name("n")
        nullableNotesAdapter.toJson(writer, value.notes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Boxscore)"
}
