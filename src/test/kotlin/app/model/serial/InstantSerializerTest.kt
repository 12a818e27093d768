/*
 * Checks InstantSerializer in both directions: a string with an offset and a bare date decode to
 * instants, and encoding writes UTC.
 */
package app.model.serial

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class InstantSerializerTest {
    /**
     * Encodes the raw text as a JSON string first, so the serializer receives a quoted literal
     * just as it would from real JSON.
     */
    private fun decode(value: String): Instant = Json.decodeFromString(InstantSerializer, Json.encodeToString(String.serializer(), value))

    @Test
    fun readsOffsetTimesAndBareDates() {
        // The -04:00 offset moves 16:00 local to 20:00 UTC.
        assertEquals(Instant.parse("2023-10-03T20:00:00Z"), decode("2023-10-03T16:00-04:00"))
        // A bare date becomes midnight in the machine's default zone, so the expected instant
        // depends on where the test runs.
        assertEquals(LocalDate.of(2023, 10, 3).atStartOfDay(ZoneId.systemDefault()).toInstant(), decode("2023-10-03"))
    }

    @Test
    fun writesUtc() {
        assertEquals("\"2023-10-03T20:00:00Z\"", Json.encodeToString(InstantSerializer, Instant.parse("2023-10-03T20:00:00Z")))
    }
}
