/*
 * Converts an Instant to a string through formatInstantUtc and parses strings back through a chain
 * of java.time parsers, each tried only after the previous one throws. A ten-character string is
 * read as a plain date, and anything else as an ISO instant. After that come an offset date-time
 * parse and then ISO_OFFSET_DATE_TIME. Every failed attempt is passed to error together with
 * logger.
 */
package app.model.serial

import app.util.error
import app.util.formatInstantUtc
import app.util.logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) =
        encoder.encodeString(value.formatInstantUtc())

    override fun deserialize(decoder: Decoder): Instant {
        return decoder.decodeString().let { value ->
            try {
                // Only the length decides this branch, so "2023-10-03" becomes midnight in the JVM
                // default zone, and the resulting Instant differs between zones.
                if (value.length == 10) {
                    // Date only (yyyy-MM-dd): start of that day in the system default timezone
                    val localDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
                    val zonedDateTime = localDate.atStartOfDay(ZoneId.systemDefault())
                    zonedDateTime.toInstant()
                } else {
                    Instant.parse(value)
                }

            } catch (e1: Throwable) {
                // Any Throwable from the first step lands here, including one from a malformed
                // ten-character date.
                error("InstantSerializer.fromJson: $value", e1, logger, true)

                try {
                    // JSON in format 2023-10-03T16:00-04:00
                    val offsetDateTime = OffsetDateTime.parse(value)
                    offsetDateTime.toInstant()

                } catch (e2: Throwable) {
                    error("InstantSerializer.fromJson: $value", e2, logger, true)

                    try {
                        // Fall back to ZonedDateTime with the ISO offset date-time format
                        ZonedDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()

                    } catch (e3: Throwable) {
                        error("InstantSerializer.fromJson: $value", e3, logger, true)

                        error("InstantSerializer.deserialize: $value",
                            RuntimeException("Unable to parse Instant from: $value"), logger, true)
                        // Every parser has already failed on this input, so this call throws again
                        // and the parse exception propagates to the caller.
                        Instant.parse(value)
                    }
                }
            }
        }
    }
}
