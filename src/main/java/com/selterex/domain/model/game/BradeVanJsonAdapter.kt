/*
 * Converts BradeVan to and from a JSON object whose eight short keys map one to one onto its eight
 * nullable properties. Reading walks the object once and hands each recognised key to a nested
 * Moshi adapter built in the constructor. It also records which keys it saw in a bit mask. Writing
 * emits every key in a fixed order. When every key was seen the plain constructor is called;
 * otherwise a cached reflective constructor receives the mask, so missing properties take their
 * Kotlin default values.
 */
package com.selterex.domain.model.game

import com.squareup.moshi.internal.Util
import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.game.plays.Play
import com.selterex.domain.model.game.plays.baseball.BaseballPlaysStatus
import com.selterex.domain.model.game.plays.baseball.Inning
import com.selterex.domain.model.game.plays.football.Drive
import com.selterex.domain.model.game.plays.football.FootballScore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class BradeVanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BradeVan>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so "p" is 0 and "bst"
     * is 7. Reordering these names means changing the when branches and mask bits to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "p",
            "s",
            "pe",
            "fp",
            "fs",
            "bp",
            "bs",
            "bst",
        )

    /**
     * Shared by the "p", "s" and "pe" keys, which all hold lists of Play. The last argument is the
     * property name Moshi reports in error messages.
     */
    private val nullableListOfPlayAdapter: JsonAdapter<List<Play>?> =
        moshi.adapter(
            b_2.t0(
                List::class.java,
                Play::class.java,
            ),
            emptySet(),
            "plays",
        )

    private val nullableListOfDriveAdapter: JsonAdapter<List<Drive>?> =
        moshi.adapter(
            b_2.t0(
                List::class.java,
                Drive::class.java,
            ),
            emptySet(),
            "drives",
        )

    private val nullableListOfFootballScoreAdapter: JsonAdapter<List<FootballScore>?> =
        moshi.adapter(
            b_2.t0(
                List::class.java,
                FootballScore::class.java,
            ),
            emptySet(),
            "footballScores",
        )

    /**
     * Used for both "bp" (innings) and "bs" (baseballScores), since both are lists of Inning.
     */
    private val nullableListOfInningAdapter: JsonAdapter<List<Inning>?> =
        moshi.adapter(
            b_2.t0(
                List::class.java,
                Inning::class.java,
            ),
            emptySet(),
            "innings",
        )

    private val nullableBaseballPlaysStatusAdapter: JsonAdapter<BaseballPlaysStatus?> =
        moshi.adapter(
            BaseballPlaysStatus::class.java,
            emptySet(),
            "baseballPlaysStatus",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BradeVan)"

    /**
     * Every property is nullable, so a JSON null for any key is stored as null and never rejected.
     * Only whether a key is present, not its value, affects mask0.
     */
    override fun fromJson(reader: JsonReader): BradeVan {
        var plays: List<Play>? = null
        var scores: List<Play>? = null
        var penaltyPlays: List<Play>? = null
        var drives: List<Drive>? = null
        var footballScores: List<FootballScore>? = null
        var innings: List<Inning>? = null
        var baseballScores: List<Inning>? = null
        var baseballPlaysStatus: BaseballPlaysStatus? = null
        // mask0 starts with all 32 bits set, and key index n clears bit n. A set bit among the low
        // eight therefore means that property was absent from the JSON. If the same key appears
        // twice, the later value wins and the bit stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    plays = nullableListOfPlayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    scores = nullableListOfPlayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    penaltyPlays = nullableListOfPlayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    drives = nullableListOfDriveAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    footballScores = nullableListOfFootballScoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    innings = nullableListOfInningAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    baseballScores = nullableListOfInningAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    baseballPlaysStatus = nullableBaseballPlaysStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared gives 0xffffff00, meaning every key was present, so no
        // defaults are needed. Example: JSON with only "p" and "bst" clears bits 0 and 7, leaving
        // 0xffffff7e, which takes the reflective branch.
        return if (mask0 == 0xffffff00.toInt()) {
            BradeVan(
                plays = plays,
                scores = scores,
                penaltyPlays = penaltyPlays,
                drives = drives,
                footballScores = footballScores,
                innings = innings,
                baseballScores = baseballScores,
                baseballPlaysStatus = baseballPlaysStatus,
            )
        } else {
            // Looks up Kotlin's default-argument constructor. It takes the eight properties, an
            // int mask in which a set bit selects that parameter's default, and a marker argument
            // passed as null. The lookup runs once and is cached in constructorRef.
            val localConstructor: Constructor<BradeVan> =
                this.constructorRef
                    ?: BradeVan::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        BaseballPlaysStatus::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Values for absent keys are null here but are ignored, because their mask bits are
            // still set and the constructor substitutes the declared defaults.
            localConstructor.newInstance(
                plays,
                scores,
                penaltyPlays,
                drives,
                footballScores,
                innings,
                baseballScores,
                baseballPlaysStatus,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BradeVan?,
    ) {
        // Null is rejected rather than written as JSON null. Callers that must write a null
        // BradeVan need the nullSafe wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, even when the property is null. The nested adapter
        // then writes a JSON null, and whether that pair survives depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("p")
        nullableListOfPlayAdapter.toJson(writer, value_.plays)
        writer.name("s")
        nullableListOfPlayAdapter.toJson(writer, value_.scores)
        writer.name("pe")
        nullableListOfPlayAdapter.toJson(writer, value_.penaltyPlays)
        writer.name("fp")
        nullableListOfDriveAdapter.toJson(writer, value_.drives)
        writer.name("fs")
        nullableListOfFootballScoreAdapter.toJson(writer, value_.footballScores)
        writer.name("bp")
        nullableListOfInningAdapter.toJson(writer, value_.innings)
        writer.name("bs")
        nullableListOfInningAdapter.toJson(writer, value_.baseballScores)
        writer.name("bst")
        nullableBaseballPlaysStatusAdapter.toJson(writer, value_.baseballPlaysStatus)
        writer.endObject()
    }

    /**
     * Default-argument constructor cache, filled on first use by fromJson. Volatile makes a value
     * written by one thread visible to others, and a race at worst repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BradeVan>? = null
}
