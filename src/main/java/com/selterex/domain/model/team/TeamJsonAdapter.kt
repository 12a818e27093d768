/*
 * Reads and writes Team as a JSON object with short keys, handing ints, strings and the nested
 * TeamRecord to adapters taken from the shared Moshi instance. fromJson gathers each value into a
 * local and tracks in a bit mask which of the eleven properties were present. It then builds Team
 * through the plain constructor when all eleven were present, and otherwise through a
 * defaults-aware constructor found by reflection and cached in constructorRef. toJson writes all
 * eleven keys in declaration order.
 */
package com.selterex.domain.model.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class TeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Team>() {

    /**
     * Volatile so that a constructor cached by one thread is visible to others. Two threads racing
     * on the first partial read may both look it up, and either result can be stored.
     */
    @Volatile
    private var constructorRef: Constructor<Team>? = null

    /**
     * Position in this list is both the selectName result in fromJson and the bit number cleared,
     * so key 0 id clears 0x1 and key 10 tr clears 0x400. Here t means temporary, not the teamId it
     * means in Rank.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "lid",
        "cid",
        "did",
        "sn",
        "un",
        "n",
        "l",
        "c",
        "t",
        "tr"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shortName")

    /**
     * Nullable, so tr may hold JSON null without an error, unlike every other Team key.
     */
    private val nullableTeamRecordAdapter: JsonAdapter<TeamRecord?> = moshi.adapter(TeamRecord::class.java, emptySet(), "teamRecord")

    override fun fromJson(reader: JsonReader): Team {
        // The ints start at 0 rather than null because the defaults constructor takes primitive
        // ints. An absent int is passed as 0, and its still-set bit tells the constructor to
        // replace it with its default.
        var id: Int? = 0
        var leagueId: Int? = 0
        var conferenceId: Int? = 0
        var divisionId: Int? = 0
        var shortName: String? = null
        var uniqueName: String? = null
        var name: String? = null
        var location: String? = null
        var colorHexCode: String? = null
        var temporary: Int? = 0
        var teamRecord: TeamRecord? = null
        // Each property read clears its bit; remaining set bits select constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required property throws here, while an absent key is
                    // no error and just leaves its bit set.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    leagueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueId", "lid", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    conferenceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conferenceId", "cid", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    divisionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divisionId", "did", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "sn", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    uniqueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueName", "un", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "n", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "l", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    colorHexCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorHexCode", "c", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    temporary = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temporary", "t", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // A null read still clears bit 0x400, so an explicit null overrides any
                    // default the constructor declares for teamRecord.
                    teamRecord = nullableTeamRecordAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All eleven bits cleared gives -1 shl 11 = -2048. If only tr is missing, mask0 is -2048
        // or 0x400 = -1024, and the reflective path is taken.
        if (mask0 == -2048) {
            // These casts hold because each non-null property got here only through a branch that
            // threw on null.
            return Team(
                id as Int,
                leagueId as Int,
                conferenceId as Int,
                divisionId as Int,
                shortName as String,
                uniqueName as String,
                name as String,
                location as String,
                colorHexCode as String,
                temporary as Int,
                teamRecord
            )
        }
        // The parameters are the eleven properties in constructor order, then the int mask and the
        // marker class Moshi uses to pick the synthetic defaults constructor.
        val localConstructor: Constructor<Team> = this.constructorRef ?: Team::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            TeamRecord::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker slot. Absent strings arrive as null and are replaced
        // by the defaults that mask0 selects.
        return localConstructor.newInstance(
            id,
            leagueId,
            conferenceId,
            divisionId,
            shortName,
            uniqueName,
            name,
            location,
            colorHexCode,
            temporary,
            teamRecord,
            mask0,
            null
        )
    }

    /**
     * Every key is written even when teamRecord is null, which is then passed to the nullable
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: Team?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("lid")
        intAdapter.toJson(writer, value.leagueId)
        writer.name("cid")
        intAdapter.toJson(writer, value.conferenceId)
        writer.name("did")
        intAdapter.toJson(writer, value.divisionId)
        writer.name("sn")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("un")
        stringAdapter.toJson(writer, value.uniqueName)
        writer.name("n")
        stringAdapter.toJson(writer, value.name)
        writer.name("l")
        stringAdapter.toJson(writer, value.location)
        writer.name("c")
        stringAdapter.toJson(writer, value.colorHexCode)
        writer.name("t")
        intAdapter.toJson(writer, value.temporary)
        writer.name("tr")
        nullableTeamRecordAdapter.toJson(writer, value.teamRecord)
        writer.endObject()
    }

    /**
     * Capacity 26 matches the 21-character prefix plus Team and the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Team").append(')')
    }
}
