/*
 * These tests check that the Moshi adapters for the domain models decode partial JSON with
 * constructor defaults, survive an encode-then-decode round trip, and use the same JSON keys as
 * the kotlinx serializers. One shared Moshi instance hands any nested type that has a kotlinx
 * serializer to that serializer through a custom factory. Each test builds adapters from that
 * instance and compares decoded values with `assertEquals`. The helper
 * `assertSameKeysAsSerializer` checks the JSON in both directions between each adapter and kotlinx
 * Json.
 */
package com.selterex.domain.model

import com.selterex.domain.model.game.Boxscore
import com.selterex.domain.model.game.BoxscoreJsonAdapter
import com.selterex.domain.model.game.LiveStatusFootball
import com.selterex.domain.model.game.LiveStatusFootballJsonAdapter
import com.selterex.domain.model.game.field.BaseballFieldInfo
import com.selterex.domain.model.game.field.BaseballFieldInfoJsonAdapter
import com.selterex.domain.model.game.field.CountResponse
import com.selterex.domain.model.game.plays.baseball.BaseballPlay
import com.selterex.domain.model.game.plays.baseball.BaseballPlayJsonAdapter
import com.selterex.domain.model.game.plays.baseball.BatSide
import com.selterex.domain.model.lines.LineScope
import com.selterex.domain.model.lines.LineType
import com.selterex.domain.model.league.Sport
import com.selterex.domain.model.player.PlayerGameStat
import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.BatterJsonAdapter
import com.selterex.domain.model.player.baseball.BatterStats
import com.selterex.domain.model.player.baseball.BatterStatsJsonAdapter
import com.selterex.domain.model.player.baseball.Pitcher
import com.selterex.domain.model.player.baseball.PitcherJsonAdapter
import com.selterex.domain.model.schedule.AlertInfo
import com.selterex.domain.model.schedule.AlertInfoJsonAdapter
import com.selterex.domain.model.schedule.SeasonSchedule
import com.selterex.domain.model.schedule.SeasonScheduleJsonAdapter
import com.selterex.domain.model.stats.Hand
import com.selterex.domain.model.stats.leader.PlayerLeader
import com.selterex.domain.model.stats.leader.PlayerLeaderJsonAdapter
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.stats.season.PlayerStatsJsonAdapter
import com.selterex.domain.model.team.BettingRecord
import com.selterex.domain.model.team.TeamRecord
import com.selterex.domain.model.team.TeamRecordJsonAdapter
import com.selterex.domain.response.InjuriesResponse
import com.selterex.domain.response.InjuryResponseJsonAdapter
import com.selterex.domain.response.LegendKey
import com.selterex.domain.response.LiveGamesResponse
import com.selterex.domain.response.LiveGamesResponseJsonAdapter
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.StandingsTabJsonAdapter
import com.selterex.domain.response.TeamInjury
import com.selterex.domain.response.LeagueResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelJsonAdaptersTest {
    // The nested model classes have no Moshi adapters here; they go through their kotlinx serializers.
    @Suppress("UNCHECKED_CAST")
    private val moshi = Moshi.Builder().add(JsonAdapter.Factory { type, _, _ ->
        if (Types.getRawType(type).`package`?.name == "java.lang") return@Factory null
        // `serializerOrNull` yields null when kotlinx has no serializer for the type. The factory
        // then returns null, so Moshi moves on to its other factories. The cast lets one
        // `Any`-typed adapter serve every type, and it is why the unchecked warning is suppressed.
        val serializer = serializerOrNull(type) as KSerializer<Any>? ?: return@Factory null
        // `nullSafe()` reads a JSON null as null and writes a null value itself, so the two
        // methods below only ever see non-null values.
        object : JsonAdapter<Any>() {
            /**
             * `nextSource` takes the whole next JSON value as raw text. The default `Json` then
             * decodes it, so a nested key that the serializer does not know makes decoding throw.
             */
            override fun fromJson(reader: JsonReader): Any =
                reader.nextSource().use { Json.decodeFromString(serializer, it.readUtf8()) }

            /**
             * The serializer's text is written as-is into the value sink, so nested objects carry
             * exactly the serializer's key names.
             */
            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.valueSink().use { it.writeUtf8(Json.encodeToString(serializer, value!!)) }
            }
        }.nullSafe()
    }).build()

    @Test
    fun objectsMissingKeysDecodeWithDefaults() {
        // Each JSON object gives only some keys, and the expected value names just those fields,
        // so every absent key must fall back to its constructor default. For example,
        // `{"r":"6-2","rk":4}` fills `record` and `rank` and leaves `divisionRecord` at its
        // default.
        assertEquals(Boxscore(stats = emptyList()), BoxscoreJsonAdapter(moshi).fromJson("""{"s":[]}"""))
        assertEquals(BaseballPlay(description = "Single to left"), BaseballPlayJsonAdapter(moshi).fromJson("""{"d":"Single to left"}"""))
        assertEquals(AlertInfo(title = "Rate us"), AlertInfoJsonAdapter(moshi).fromJson("""{"title":"Rate us"}"""))
        assertEquals(TeamRecord(record = "6-2", rank = 4), TeamRecordJsonAdapter(moshi).fromJson("""{"r":"6-2","rk":4}"""))
        assertEquals(TeamRecord(divisionRecord = "3-1"), TeamRecordJsonAdapter(moshi).fromJson("""{"rd":"3-1"}"""))
    }

    @Test
    fun boxscoreNotesSurviveARoundTrip() {
        // `Notes`, `Section` and `Note` reach JSON through the kotlinx bridge above. Their
        // equality after the round trip shows the nested text is written and read back intact.
        val notes = Boxscore.Notes(
            homeTeam = listOf(Boxscore.Notes.Section("Injuries", listOf(Boxscore.Notes.Section.Note("QB", "Out")))),
            awayTeam = null,
            game = null,
        )
        val boxscore = Boxscore(emptyList(), emptyList(), emptyList(), notes)
        val adapter = BoxscoreJsonAdapter(moshi)
        assertEquals(boxscore, adapter.fromJson(adapter.toJson(boxscore)))
    }

    @Test
    fun playerAndFieldAdaptersDecodeWithDefaultsAndKeepEveryKey() {
        // The `"n"` object decodes into a `CountResponse` with only `balls` set. Its other fields
        // and the remaining `BaseballFieldInfo` fields keep their defaults.
        assertEquals(BaseballFieldInfo(inning = "T3", count = CountResponse(balls = 2)),
            BaseballFieldInfoJsonAdapter(moshi).fromJson("""{"i":"T3","n":{"b":2}}"""))
        // The plain string under `"l"` must come back wrapped as `LegendKey("qb")`.
        assertEquals(PlayerStats(teamId = 2, legendKey = LegendKey("qb")), PlayerStatsJsonAdapter(moshi).fromJson("""{"t":2,"l":"qb"}"""))
        // The keys here are in a different order from the constructor parameters, so the adapter
        // has to match them by name rather than by position.
        assertEquals(PlayerLeader(id = "5", first = "Al", last = "Ng", teamId = 3, stat = "12", rank = "1", jersey = "8"),
            PlayerLeaderJsonAdapter(moshi).fromJson("""{"i":"5","f":"Al","l":"Ng","j":"8","t":3,"s":"12","r":"1"}"""))
        val games = listOf(PlayerGameStat("H", "2"))
        // Positional arguments fill every constructor slot, including nulls and the `Hand` and
        // `BatSide` enums, so the round trip covers each property.
        val batter = Batter("7", "h7", "Bo", "Ki", null, "9", null, Hand.Left, BatSide.Right, games)
        val pitcher = Pitcher("9", "h9", "Cy", "Yo", "SP", null, null, Hand.Right, games)
        val leader = PlayerLeader("5", "h5", "Al", "Ng", "QB", "8", 3, "12", "1")
        val stats = PlayerStats(teamId = 2, hasInjuryData = true, legendKey = LegendKey("qb"))
        // `run` lets one adapter instance both write the value and read it back.
        assertEquals(batter, BatterJsonAdapter(moshi).run { fromJson(toJson(batter)) })
        assertEquals(pitcher, PitcherJsonAdapter(moshi).run { fromJson(toJson(pitcher)) })
        assertEquals(leader, PlayerLeaderJsonAdapter(moshi).run { fromJson(toJson(leader)) })
        assertEquals(stats, PlayerStatsJsonAdapter(moshi).run { fromJson(toJson(stats)) })
    }

    /**
     * `T` is reified so that `Json` can pick the serializer for `T`. The first assert has the
     * adapter read the serializer's output, and the second has the serializer read the adapter's
     * output. A key written under a different name would be unknown to the default `Json` and
     * throw, or would be missing and break equality.
     */
    private inline fun <reified T> assertSameKeysAsSerializer(value: T, adapter: JsonAdapter<T>) {
        assertEquals(value, adapter.fromJson(Json.encodeToString(value)))
        assertEquals(value, Json.decodeFromString<T>(adapter.toJson(value)))
    }

    @Test
    fun adaptersReadAndWriteTheSerialNames() {
        assertSameKeysAsSerializer(
            BaseballPlay(id = "7", description = "Strikeout", playerId = "31", scoringPlayerIds = listOf("12"),
                strikes = 3, balls = 1, outsBeforePlay = 0, runners = listOf(1, 3)),
            BaseballPlayJsonAdapter(moshi),
        )
        assertSameKeysAsSerializer(AlertInfo(title = "Rate us", event = "open", delaySeconds = 5, showAfterInstallDays = 3), AlertInfoJsonAdapter(moshi))
        assertSameKeysAsSerializer(BatterStats(battingAverage = ".301", strikeouts = "88"), BatterStatsJsonAdapter(moshi))
        assertSameKeysAsSerializer(LiveStatusFootball(period = 2, down = 3, yardsToGo = 7, inRedzone = true, limitedCoverage = 1), LiveStatusFootballJsonAdapter(moshi))
        // The same date fills all four date parameters of `LeagueResponse`.
        val day = LocalDate.of(2026, 9, 1)
        val league = LeagueResponse(1, "Pro", "P", "2026", Sport.Football, day, day, day, day, null)
        val schedule = SeasonSchedule(leagueResponse = league, conferences = emptyList(), divisions = emptyList(), teams = emptyList(), games = emptyList())
        val scheduleAdapter = SeasonScheduleJsonAdapter(moshi)
        // Only `leagueResponse` is compared. It is read back from the adapter's own output and
        // then from the serializer's output.
        assertEquals(league, scheduleAdapter.fromJson(scheduleAdapter.toJson(schedule))?.leagueResponse)
        assertEquals(league, scheduleAdapter.fromJson(Json.encodeToString(schedule))?.leagueResponse)
        // Most betting fields are null, so the nested record also round-trips its nulls.
        val betting = BettingRecord("5-3", null, null, null, null, null, null, "W2")
        // The betting records are nested maps keyed first by `LineScope` and then by `LineType`.
        assertSameKeysAsSerializer(
            TeamRecord(bettingRecords = mapOf(LineScope.FullGame to mapOf(LineType.Spread to betting)),
                record = "6-2", divisionRecord = "3-1", rank = 4, seed = 2, gamesPlayed = 8),
            TeamRecordJsonAdapter(moshi),
        )
        assertSameKeysAsSerializer(InjuriesResponse("2026-12-17", listOf(TeamInjury(teamId = 4))), InjuryResponseJsonAdapter(moshi))
        assertSameKeysAsSerializer(StandingsTab("AFC", listOf("W", "L"), emptyList(), LegendKey("nfl")), StandingsTabJsonAdapter(moshi))
        // Only `gameIdsToRemove` is compared. The three asserts cover adapter to adapter,
        // serializer to adapter, and adapter to serializer.
        val live = LiveGamesResponse(serverTime = "2026-12-17", gameIdsToRemove = listOf(3, 9), games = emptyList())
        val liveAdapter = LiveGamesResponseJsonAdapter(moshi)
        assertEquals(listOf(3, 9), liveAdapter.fromJson(liveAdapter.toJson(live))?.gameIdsToRemove)
        assertEquals(listOf(3, 9), liveAdapter.fromJson(Json.encodeToString(live))?.gameIdsToRemove)
        assertEquals(listOf(3, 9), Json.decodeFromString<LiveGamesResponse>(liveAdapter.toJson(live)).gameIdsToRemove)
    }
}
