/*
 * Converts a LocalDate to a string through formatLocalDate and back with LocalDate.parse, which
 * reads the ISO form such as 2023-10-03.
 */
package app.model.serial

import app.util.error
import app.util.formatLocalDate
import app.util.logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.LocalDate

object LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) =
        encoder.encodeString(value.formatLocalDate())

    override fun deserialize(decoder: Decoder): LocalDate =
         decoder.decodeString().let { value ->
             try {
                 LocalDate.parse(value)

             } catch (e: Throwable) {
                 // The failure goes to error with logger, then the same parse is repeated on the
                 // same string, so it throws again and the exception reaches the caller.
                 error("LocalDateSerializable.fromJson: $value", e, logger, true)
                 LocalDate.parse(value)
             }
        }
}
