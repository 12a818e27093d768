/*
 * Checks LegendsResponse decoding: inner string lists become LegendItem pairs, and a null legends
 * map stays null.
 */
package com.selterex.domain.response

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LegendsResponseTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun decodesLegendsWithShortKeysAndListItems() {
        // The section has no "l", so its label must default to "Legend"; ["L"] repeats the code as
        // the text, and [] gives two empty strings.
        val body = """{"l":{"standings":{"l":"Standings","s":[{"v":[["W","Wins"],["L"],[]]}]}}}"""
        val legend = json.decodeFromString<LegendsResponse>(body).legends!![LegendKey("standings")]!!
        val section = legend.sections.single()
        assertEquals("Legend", section.label)
        assertEquals(listOf(LegendItem("W", "Wins"), LegendItem("L", "L"), LegendItem("", "")), section.values)
        assertNull(legend.note)
    }

    @Test
    fun nullLegendsStayNull() {
        assertNull(json.decodeFromString<LegendsResponse>("""{"l":null}""").legends)
    }
}
