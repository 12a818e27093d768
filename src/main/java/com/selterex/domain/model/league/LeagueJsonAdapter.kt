/*
 * Converts between League values and JSON objects with eleven short keys, using one Moshi adapter
 * per property type. fromJson reads the keys in any order and skips unknown ones. It then requires
 * nine of them to be present and non-null. headshotUrl ("hu") and weeks ("wk") may be absent or
 * null. No property uses a default, so there is no constructor mask or reflection. toJson writes
 * all eleven keys in the same order as options.
 */
package com.selterex.domain.model.league

import com.squareup.moshi.internal.Util as AdapterSupport
import com.google.android.play.core.appupdate.b_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class LeagueJsonAdapter(moshi: Moshi) : JsonAdapter<League>() {
    /**
     * Indices match the when branches below: 0 id, 1 name, 2 shortName, 3 season, 4 sport, 5 to 8
     * the four season instants, 9 headshotUrl, 10 weeks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "n", "sn", "s", "sp",
            "pre", "reg", "psts", "pste", "hu", "wk")

    /**
     * One Int adapter serves id, and the String adapter serves name, shortName and season.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
            "sport")

    /**
     * A single Instant adapter parses all four season boundaries; their format is whatever that
     * adapter accepts.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
            emptySet(), "preSeasonStart")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "headshotUrl")

    /**
     * Declared nullable, so "wk" may hold JSON null; a present list is decoded element by element
     * as Week.
     */
    private val nullableListOfWeekAdapter: JsonAdapter<List<Week>?> =
            moshi.adapter(b_2.t0(List::class.java, Week::class.java), emptySet(), "weeks")

    @Suppress("DEPRECATION", "NullableProblems", "Unchecked", "NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader): League {
        reader.beginObject()

        // Null marks a key not yet seen. The required fields are checked only once the whole
        // object has been consumed.
        var id: Int? = null
        var name: String? = null
        var shortName: String? = null
        var season: String? = null
        var sport: Sport? = null
        var preSeasonStart: Instant? = null
        var regularSeasonStart: Instant? = null
        var postSeasonStart: Instant? = null
        var postSeasonEnd: Instant? = null
        var headshotUrl: String? = null
        var weeks: List<Week>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails immediately, before the
                    // remaining keys are read.
                    id = intAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("name", "n",
                            reader)
                }

                2 -> {
                    shortName = stringAdapter.fromJson(reader) ?: throw
                            AdapterSupport.unexpectedNull("shortName", "sn", reader)
                }

                3 -> {
                    season = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("season",
                            "s", reader)
                }

                4 -> {
                    sport = sportAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("sport",
                            "sp", reader)
                }

                5 -> {
                    preSeasonStart = instantAdapter.fromJson(reader) ?: throw
                            AdapterSupport.unexpectedNull("preSeasonStart", "pre", reader)
                }

                6 -> {
                    regularSeasonStart = instantAdapter.fromJson(reader) ?: throw
                            AdapterSupport.unexpectedNull("regularSeasonStart", "reg", reader)
                }

                7 -> {
                    postSeasonStart = instantAdapter.fromJson(reader) ?: throw
                            AdapterSupport.unexpectedNull("postSeasonStart", "psts", reader)
                }

                8 -> {
                    postSeasonEnd = instantAdapter.fromJson(reader) ?: throw
                            AdapterSupport.unexpectedNull("postSeasonEnd", "pste", reader)
                }

                // For the two nullable fields, an absent key and a JSON null both leave null, and
                // neither raises an error.
                9 -> headshotUrl = nullableStringAdapter.fromJson(reader)

                10 -> weeks = nullableListOfWeekAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unrecognized key and skipValue consumes its entire value,
                    // including nested arrays or objects, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in argument order, so the first missing one reported is
        // the earliest in this list. For example, an object lacking both "s" and "pre" reports
        // season.
        return League(
            id = id ?: throw AdapterSupport.missingProperty("id", "id", reader),
            name = name ?: throw AdapterSupport.missingProperty("name", "n", reader),
            shortName = shortName ?: throw AdapterSupport.missingProperty("shortName", "sn", reader),
            season = season ?: throw AdapterSupport.missingProperty("season", "s", reader),
            sport = sport ?: throw AdapterSupport.missingProperty("sport", "sp", reader),
            preSeasonStart = preSeasonStart ?: throw AdapterSupport.missingProperty("preSeasonStart", "pre",
                    reader),
            regularSeasonStart = regularSeasonStart ?: throw
                    AdapterSupport.missingProperty("regularSeasonStart", "reg", reader),
            postSeasonStart = postSeasonStart ?: throw AdapterSupport.missingProperty("postSeasonStart",
                    "psts", reader),
            postSeasonEnd = postSeasonEnd ?: throw AdapterSupport.missingProperty("postSeasonEnd", "pste",
                    reader),
            headshotUrl = headshotUrl, weeks = weeks
        )
    }

    @Suppress("DEPRECATION", "NullableProblems", "NAME_SHADOWING")
    public override fun toJson(writer: JsonWriter, value: League?) {
        if (value == null) {
            // Null is rejected here; wrapping the adapter with nullSafe handles null before this
            // method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written with the same short names that options reads, so toJson output parses
        // back through fromJson.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("n")
        stringAdapter.toJson(writer, value.name)

        writer.name("sn")
        stringAdapter.toJson(writer, value.shortName)

        writer.name("s")
        stringAdapter.toJson(writer, value.season)

        writer.name("sp")
        sportAdapter.toJson(writer, value.sport)

        writer.name("pre")
        instantAdapter.toJson(writer, value.preSeasonStart)

        writer.name("reg")
        instantAdapter.toJson(writer, value.regularSeasonStart)

        writer.name("psts")
        instantAdapter.toJson(writer, value.postSeasonStart)

        writer.name("pste")
        instantAdapter.toJson(writer, value.postSeasonEnd)

        writer.name("hu")
        nullableStringAdapter.toJson(writer, value.headshotUrl)

        writer.name("wk")
        nullableListOfWeekAdapter.toJson(writer, value.weeks)

        writer.endObject()
    }

    /**
     * Capacity 28 equals the length of "GeneratedJsonAdapter(League)".
     */
    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("League").append(')') }
}
