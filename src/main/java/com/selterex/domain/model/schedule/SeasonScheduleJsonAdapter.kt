/*
 * Converts SeasonSchedule to and from a JSON object that holds a server time under "dt" plus
 * league, conference, division, team and game data. fromJson reads each known key through its own
 * adapter built from the Moshi instance, rejects a JSON null for any of them, and skips unknown
 * names. Of the six values, only the server time may be absent. mask0 tracks whether "dt" was
 * seen; when it is missing, the object is built through a cached reflective constructor that
 * supplies the declared default, while the other five values throw when absent. toJson writes all
 * six keys in a fixed order.
 */
package com.selterex.domain.model.schedule

import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.league.Conference
import com.selterex.domain.model.league.Division
import com.selterex.domain.model.team.Team
import com.selterex.domain.response.LeagueResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeasonSchedule>() {
    /**
     * selectName returns the index in this list, so the when branches in fromJson must follow the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dt",
        "league",
        "conferences",
        "divisions",
        "teams",
        "games"
    )

    /**
     * Reads "dt" into serverTime and rejects null there.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "serverTime"
    )

    private val leagueAdapter: JsonAdapter<LeagueResponse> = moshi.adapter(
        LeagueResponse::class.java, emptySet(), "league"
    )

    /**
     * Each list adapter is built once per adapter instance and reused for every fromJson and
     * toJson call.
     */
    private val listOfConferenceAdapter: JsonAdapter<List<Conference>> =
        moshi.adapter(
            b_2.t0(
                List::class.java,
                Conference::class.java
            ), emptySet(), "conferences"
        )

    private val listOfDivisionAdapter: JsonAdapter<List<Division>> = moshi.adapter(
        b_2.t0(List::class.java, Division::class.java),
        emptySet(),
        "divisions"
    )

    private val listOfTeamAdapter: JsonAdapter<List<Team>> = moshi.adapter(
        b_2.t0(List::class.java, Team::class.java),
        emptySet(),
        "teams"
    )

    private val listOfGameAdapter: JsonAdapter<List<Game>> = moshi.adapter(
        b_2.t0(List::class.java, Game::class.java),
        emptySet(),
        "games"
    )

    @Volatile
    private var constructorRef: Constructor<SeasonSchedule>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SeasonSchedule)"

    override fun fromJson(reader: JsonReader): SeasonSchedule {
        var serverTime: String? = null
        var league: LeagueResponse? = null
        var conferences: List<Conference>? = null
        var divisions: List<Division>? = null
        var teams: List<Team>? = null
        var games: List<Game>? = null
        // Only bit 0, for "dt", is ever cleared; the other five keys are checked for presence by
        // null tests after the loop.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws before the bit is cleared, so a set bit 0 after the loop
                    // always means "dt" was absent.
                    serverTime = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("serverTime", "dt", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // If a key appears more than once, the later value replaces the earlier one, as
                // for every key here.
                1 -> league =
                    leagueAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("league", "league", reader)
                2 -> conferences = listOfConferenceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("conferences", "conferences", reader)
                3 -> divisions = listOfDivisionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("divisions", "divisions", reader)
                4 -> teams = listOfTeamAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("teams", "teams", reader)
                5 -> games = listOfGameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("games", "games", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipped names leave mask0 and all locals unchanged.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffffffe exactly when "dt" was read, so serverTime is non-null in this
        // branch and the !! cannot fail.
        return if (mask0 == 0xfffffffe.toInt()) {
            SeasonSchedule(
                serverTime!!,
                league ?: throw Util.missingProperty("league", "league", reader),
                conferences ?: throw Util.missingProperty("conferences",
                    "conferences", reader),
                divisions ?: throw Util.missingProperty("divisions",
                    "divisions", reader),
                teams ?: throw Util.missingProperty("teams",
                    "teams", reader),
                games ?: throw Util.missingProperty("games",
                    "games", reader)
            )
        } else {
            // The parameters are the six properties, then the Int mask, then the marker. For
            // example, with no "dt" key, mask0 stays -1 and bit 0 is set, so the serverTime passed
            // as null is replaced by its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SeasonSchedule> = this.constructorRef ?:
                    SeasonSchedule::class.java.getDeclaredConstructor(
                    String::class.java,
                    LeagueResponse::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Missing required keys are still checked on this path, so any absent one throws
            // before the constructor is invoked.
            localConstructor.newInstance(
                serverTime,
                league ?: throw Util.missingProperty("league",
                    "league", reader),
                conferences ?: throw Util.missingProperty("conferences",
                    "conferences", reader),
                divisions ?: throw Util.missingProperty("divisions",
                    "divisions", reader),
                teams ?: throw Util.missingProperty("teams",
                    "teams", reader),
                games ?: throw Util.missingProperty("games",
                    "games", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws; otherwise the keys go out under the same names fromJson reads, with
     * "dt" first.
     */
    override fun toJson(writer: JsonWriter, value_: SeasonSchedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dt")
        stringAdapter.toJson(writer, value_.serverTime)
        writer.name("league")
        leagueAdapter.toJson(writer, value_.leagueResponse)
        writer.name("conferences")
        listOfConferenceAdapter.toJson(writer, value_.conferences)
        writer.name("divisions")
        listOfDivisionAdapter.toJson(writer, value_.divisions)
        writer.name("teams")
        listOfTeamAdapter.toJson(writer, value_.teams)
        writer.name("games")
        listOfGameAdapter.toJson(writer, value_.games)
        writer.endObject()
    }
}
