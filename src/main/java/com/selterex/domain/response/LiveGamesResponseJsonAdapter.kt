/*
 * Converts the live-games JSON object, with short keys dt, tr, rg and games, to and from
 * LiveGamesResponse. fromJson reads the keys in any order through nested adapters fetched once
 * from Moshi, and records in a bit mask which keys appeared. It then builds the result through the
 * plain constructor or through a cached reflective one that applies declared defaults. toJson
 * writes the four keys in a fixed order.
 */
package com.selterex.domain.response

import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.TeamRecord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveGamesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveGamesResponse>() {
    /**
     * Filled the first time the defaults path runs. It is volatile so other threads see the stored
     * value, and two threads racing on the first call only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveGamesResponse>? = null

    /**
     * The order of these keys sets the indices selectName returns, and the when branches below
     * rely on those indices.
     */
    private val options = JsonReader.Options.of("dt", "tr", "rg", "games")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serverTime")

    private val teamRecordsAdapter = moshi.adapter<Map<Int, TeamRecord>?>(
        Types.newParameterizedType(Map::class.java, java.lang.Integer::class.java, TeamRecord::class.java),
        emptySet(),
        "teamRecords"
    )

    private val gameIdsToRemoveAdapter = moshi.adapter<List<Int>?>(
        Types.newParameterizedType(List::class.java, java.lang.Integer::class.java),
        emptySet(),
        "gameIdsToRemove"
    )

    private val gamesAdapter = moshi.adapter<List<Game>?>(
        Types.newParameterizedType(List::class.java, Game::class.java),
        emptySet(),
        "games"
    )

    override fun fromJson(reader: JsonReader): LiveGamesResponse {
        var serverTime: String? = null
        var teamRecords: Map<Int, TeamRecord>? = null
        var gameIdsToRemove: List<Int>? = null
        var games: List<Game>? = null
        // Bits still set mark parameters that take their default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a key that appears twice
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    serverTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serverTime", "dt", reader)
                    // Bit 0 is cleared only after a non-null dt, so serverTime!! below cannot
                    // fail.
                    mask = mask and 0x0001.inv()
                }
                1 -> { teamRecords = teamRecordsAdapter.fromJson(reader); mask = mask and 0x0002.inv() }
                2 -> { gameIdsToRemove = gameIdsToRemoveAdapter.fromJson(reader); mask = mask and 0x0004.inv() }
                3 -> { games = gamesAdapter.fromJson(reader); mask = mask and 0x0008.inv() }
            }
        }
        reader.endObject()

        // -16 is -1 with the low four bits cleared, meaning every key was read. If only dt and
        // games appear, mask = -1 and not 1 and not 8 = -10, so teamRecords and gameIdsToRemove
        // take their defaults through the reflective constructor.
        if (mask == -16) {
            return LiveGamesResponse(
                serverTime = serverTime!!,
                teamRecords = teamRecords,
                gameIdsToRemove = gameIdsToRemove,
                games = games
            )
        }

        val kClass = LiveGamesResponse::class.java
        // The constructor is matched by its exact parameter list: the four properties in order,
        // then the int mask and the marker type. Any change to the properties must be mirrored
        // here.
        val localConstructor = constructorRef ?: kClass.getDeclaredConstructor(
            String::class.java,
            Map::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType!!,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(serverTime, teamRecords, gameIdsToRemove, games, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LiveGamesResponse?) {
        // Null values must be handled by a wrapping adapter, such as the one nullSafe() returns.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dt"); stringAdapter.toJson(writer, value.serverTime)
        writer.name("tr"); teamRecordsAdapter.toJson(writer, value.teamRecords)
        writer.name("rg"); gameIdsToRemoveAdapter.toJson(writer, value.gameIdsToRemove)
        writer.name("games"); gamesAdapter.toJson(writer, value.games)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LiveGamesResponse)"
}
