/*
 * Decodes a Game from the backend's short-key JSON with the same Json settings the app uses. It
 * checks the mapping of league, start time, enums, nested weather and plays, the fallbacks for
 * unknown enum values, and that GameTypeSerializer writes the wire name back.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.weather.WeatherIcon
import java.time.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class GameDecodingTest {
    // The settings the app's response converter decodes with.
    private val json = Json { isLenient = true; ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    @Test
    fun decodesAGameFromShortKeys() {
        // "lid":3 is expected to map to the NFL, and "gt":"pst" to Postseason.
        val body = """{"id":7,"lid":3,"hid":1,"aid":2,"gst":"2024-09-08T17:00:00Z","st":"Completed","hs":24,"as":17,
            "gt":"pst","wn":19,"c":["bx"],"w":{"d":"Clear","j":"sunny","t":{"f":72,"c":22}},
            "pl":{"p":[{"tm":1,"d":"Touchdown","p":1,"a":0,"h":7}]},"new":1}"""
        val game = json.decodeFromString<Game>(body)
        assertEquals(AppLeague.NFL, game.appLeague)
        assertEquals(Instant.parse("2024-09-08T17:00:00Z"), game.start)
        assertEquals(GameStatus.Completed, game.status)
        assertEquals(GameType.Postseason, game.gameType)
        assertEquals(listOf("bx"), game.availableContent)
        assertEquals(WeatherIcon.Sunny, game.weather?.icon)
        assertEquals(72, game.weather?.temperature?.fahrenheit)
        assertEquals("Touchdown", game.plays?.plays?.single()?.description)
    }

    @Test
    fun unknownEnumValuesFallBack() {
        // Every other field is missing, so Game must be decodable from its defaults alone.
        val game = json.decodeFromString<Game>("""{"st":"Abandoned","gt":"xx","w":{"j":"tornado"},"c":null}""")
        assertEquals(GameStatus.Scheduled, game.status)
        assertEquals(GameType.Regular, game.gameType)
        assertEquals(WeatherIcon.Unknown, game.weather?.icon)
    }

    @Test
    fun enumsAreWrittenWithTheirWireNames() {
        assertEquals("\"pst\"", json.encodeToString(GameTypeSerializer, GameType.Postseason))
    }
}
