/*
 * Decodes a StandingsResponse and checks the rows, the highlight and useForTeam flags, and how
 * each section chooses its headers.
 */
package com.selterex.domain.response

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StandingsResponseTest {
    private val json = Json { isLenient = true; ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    @Test
    fun decodesStandingsAndSectionsFallBackToTheTabHeaders() {
        // The first row has "h":1 and the second has none, so highlight defaults to false; "u":1
        // reads as useForTeam. The division has no "h" and takes the tab's ["W","L"], while Wild
        // Card keeps its own three headers.
        val body = """{"dt":"2024-11-01","t":[{"l":"Division","h":["W","L"],"k":"standings","s":[
            {"l":"AFC East","u":1,"d":4,"s":[{"l":"","r":[{"t":12,"d":["6","2"],"r":"1","h":1},{"t":15,"d":["4","4"]}]}]},
            {"l":"Wild Card","h":["W","L","PCT"],"s":[]}]}]}"""
        val tab = json.decodeFromString<StandingsResponse>(body).standingsTabs!!.single()
        val (division, wildCard) = tab.sections!!
        val rows = division.subsections!!.single().rows!!
        assertEquals(listOf(12, 15), rows.map { it.teamId })
        assertTrue(rows[0].highlight)
        assertFalse(rows[1].highlight)
        assertTrue(division.useForTeam)
        assertEquals(listOf("W", "L"), division.headers(tab))
        assertEquals(listOf("W", "L", "PCT"), wildCard.headers(tab))
    }
}
