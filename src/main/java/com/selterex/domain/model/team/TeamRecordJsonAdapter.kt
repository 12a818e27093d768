/*
 * Converts TeamRecord to and from JSON with short keys, where every property except gamesPlayed
 * may be null and any property may be absent. fromJson reads keys in any order into locals and
 * clears a bit in mask0 for each one seen. It calls the plain constructor only when all sixteen
 * were present, and otherwise a cached reflective constructor that fills the rest from defaults.
 * Bits follow constructor parameter order rather than key order, which is why bettingRecords, read
 * last, owns bit 0. toJson writes all sixteen keys in key order, passing nulls through the
 * nullable adapters.
 */
package com.selterex.domain.model.team

import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class TeamRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamRecord>() {

    /**
     * Filled on the first read that misses a key and reused afterwards; volatile makes the cached
     * value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<TeamRecord>? = null

    /**
     * Key order fixes the index used in fromJson; each property clears the bit of its constructor
     * parameter place. c here means rankConference, unlike the c key in Team.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "r",
        "p",
        "h",
        "a",
        "n",
        "l",
        "s",
        "rc",
        "rk",
        "rd",
        "se",
        "d",
        "c",
        "rs",
        "g",
        "bs"
    )

    /**
     * Shared by all nine string properties; it accepts and writes JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "record")

    /**
     * A boxed Integer adapter, so rank, seed, rankDivision and rankConference can hold JSON null.
     * The next adapter uses the primitive type and is kept for gamesPlayed, which may not be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "gamesPlayed")

    /**
     * Kotlin's MutableMap and Map both resolve to java.util.Map, so this type is the same as a
     * read-only Map<String, String>.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
            Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java,
                String::class.java
            ), emptySet(), "seriesRecords")

    /**
     * A map keyed by LineScope whose values are maps keyed by LineType. Moshi resolves the enum
     * keys and the BettingRecord values through whatever adapters the moshi instance supplies for
     * those types.
     */
    private val nullableBettingRecordsAdapter: JsonAdapter<Map<LineScope, Map<LineType, BettingRecord>>?> = moshi.adapter(
            Types.newParameterizedType(
                    Map::class.java,
                    LineScope::class.java,
                Types.newParameterizedType(Map::class.java, LineType::class.java, BettingRecord::class.java)
            ), emptySet(), "bettingRecords")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value, since clearing an already
     * cleared bit changes nothing.
     */
    override fun fromJson(reader: JsonReader): TeamRecord {
        var record: String? = null
        var preseasonRecord: String? = null
        var homeRecord: String? = null
        var awayRecord: String? = null
        var neutralRecord: String? = null
        var lastRecord: String? = null
        var streak: String? = null
        var conferenceRecord: String? = null
        var rank: Int? = null
        var divisionRecord: String? = null
        var seed: Int? = null
        var rankDivision: Int? = null
        var rankConference: Int? = null
        var seriesRecords: Map<String, String>? = null
        // gamesPlayed alone starts at 0 because its constructor slot is a primitive int. Passing
        // null to that slot would make the reflective newInstance call fail.
        var gamesPlayed: Int? = 0
        var bettingRecords: Map<LineScope, Map<LineType, BettingRecord>>? = null
        // Each property read clears its bit; remaining set bits select constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    record = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                1 -> {
                    preseasonRecord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                2 -> {
                    homeRecord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                3 -> {
                    awayRecord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                4 -> {
                    neutralRecord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                5 -> {
                    lastRecord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                6 -> {
                    streak = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                7 -> {
                    conferenceRecord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                8 -> {
                    // rank comes before divisionRecord in the key list but after it in the
                    // constructor, so these two branches clear 0x400 and 0x200 out of key order.
                    rank = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                9 -> {
                    divisionRecord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    seed = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                11 -> {
                    rankDivision = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                12 -> {
                    rankConference = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                13 -> {
                    seriesRecords = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                14 -> {
                    // This is the only property that rejects JSON null, and the error names both
                    // the property and its key g.
                    gamesPlayed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gamesPlayed", "g", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                15 -> {
                    // A null value here still clears bit 0, so an explicit null beats any declared
                    // default; the same holds for every nullable branch above.
                    bettingRecords = nullableBettingRecordsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: a record with only g and bs present clears 0x8000 and 0x1, leaving mask0 at -1
        // and not 0x8001, which is -32770. That is not -65536, so the check below falls through to
        // the defaults constructor.
        reader.endObject()
        // Sixteen properties map to bits 0 to 15; all read means -1 shifted left by 16, which is
        // -65536, so the plain constructor applies.
        if (mask0 == -65536) {
            // Arguments follow the constructor, not the JSON keys, with bettingRecords first and
            // divisionRecord before rank. gamesPlayed is non-null here because bit 0x8000 is
            // cleared only after a non-null read.
            return TeamRecord(
                    bettingRecords, record, preseasonRecord, homeRecord, awayRecord, neutralRecord, lastRecord, streak, conferenceRecord, divisionRecord, rank, seed, rankDivision, rankConference, seriesRecords, gamesPlayed as Int
            )
        }
        // The defaults constructor signature must match TeamRecord exactly: Map for bettingRecords
        // and seriesRecords, boxed Integer for the nullable ints, primitive int for gamesPlayed,
        // then the primitive int mask and the marker. A mismatch fails only at the first partial read.
        val localConstructor: Constructor<TeamRecord> = this.constructorRef ?: TeamRecord::class.java.getDeclaredConstructor(
            MutableMap::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            MutableMap::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Properties absent from the JSON are passed as null (gamesPlayed as 0), and their mask
        // bits tell the constructor to substitute its declared defaults.
        return localConstructor.newInstance(
            bettingRecords, record, preseasonRecord, homeRecord, awayRecord, neutralRecord, lastRecord, streak, conferenceRecord, divisionRecord, rank, seed, rankDivision, rankConference, seriesRecords, gamesPlayed, mask0, null
        )
    }

    /**
     * Every key is written even when its value is null, so each nullable property is handed to the
     * writer as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TeamRecord?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("r")
        nullableStringAdapter.toJson(writer, value.record)
        writer.name("p")
        nullableStringAdapter.toJson(writer, value.preseasonRecord)
        writer.name("h")
        nullableStringAdapter.toJson(writer, value.homeRecord)
        writer.name("a")
        nullableStringAdapter.toJson(writer, value.awayRecord)
        writer.name("n")
        nullableStringAdapter.toJson(writer, value.neutralRecord)
        writer.name("l")
        nullableStringAdapter.toJson(writer, value.lastRecord)
        writer.name("s")
        nullableStringAdapter.toJson(writer, value.streak)
        writer.name("rc")
        nullableStringAdapter.toJson(writer, value.conferenceRecord)
        writer.name("rk")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.name("rd")
        nullableStringAdapter.toJson(writer, value.divisionRecord)
        writer.name("se")
        nullableIntAdapter.toJson(writer, value.seed)
        writer.name("d")
        nullableIntAdapter.toJson(writer, value.rankDivision)
        writer.name("c")
        nullableIntAdapter.toJson(writer, value.rankConference)
        writer.name("rs")
        nullableMapOfStringStringAdapter.toJson(writer, value.seriesRecords)
        writer.name("g")
        intAdapter.toJson(writer, value.gamesPlayed)
        writer.name("bs")
        nullableBettingRecordsAdapter.toJson(writer, value.bettingRecords)
        writer.endObject()
    }

    /**
     * Capacity 32 is the 21-character prefix plus 10 for TeamRecord and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TeamRecord").append(')')
    }
}
