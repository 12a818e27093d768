/*
 * Writes and reads a CollegeDivisionFilter as a one-element structure whose only field, at index
 * 0, is handled by CollegeDivisionSerializer. Encoding and decoding share one descriptor, so the
 * element's name, index and child serializer must stay in step in all three places. Decoding loops
 * over element indices until DECODE_DONE and only builds the filter once the loop ends.
 */
package app.settings2

import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.league.CollegeDivisionSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serializer for [CollegeDivisionFilter], which holds a single required [CollegeDivision] entry.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CollegeDivisionFilterSerializer : GeneratedSerializer<CollegeDivisionFilter> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("collegeDivision") {
        // The descriptor carries the same "_" discriminator key that is declared on
        // ScheduleFilterDash.
        annotations = listOf(JsonClassDiscriminator("_"))
        element("collegeDivision", CollegeDivisionSerializer.descriptor)
    }

    /**
     * Array positions match element indices, so position 0 must stay CollegeDivisionSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CollegeDivisionSerializer)

    override fun serialize(encoder: Encoder, value: CollegeDivisionFilter) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, CollegeDivisionSerializer, value.collegeDivision)
    }

    override fun deserialize(decoder: Decoder): CollegeDivisionFilter {
        // Starts as null so that an absent element can be detected after the loop.
        var collegeDivision: CollegeDivision? = null
        decoder.decodeStructure(descriptor) {
            var reading = true
            while (reading) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException with that
                // index.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    // If the key repeats, each occurrence is assigned again, so the last one
                    // decoded is kept.
                    0 -> collegeDivision =
                        decodeSerializableElement(descriptor, 0, CollegeDivisionSerializer, collegeDivision)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The division is required. If the input has no element 0, decoding fails with
        // MissingFieldException rather than building an empty filter; otherwise bit 0 of seen1
        // records it as present.
        return CollegeDivisionFilter(
            1,
            collegeDivision
                ?: throw MissingFieldException("collegeDivision", descriptor.serialName)
        )
    }
}
