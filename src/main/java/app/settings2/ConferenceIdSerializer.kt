/*
 * Maps CachedItem to and from a structure named "conference" that holds one required Int element,
 * "conferenceId". The descriptor declares that element, and childSerializers lists its Int
 * serializer at the matching index. deserialize reads element indexes until DECODE_DONE, and
 * serialize always writes element 0.
 */
package app.settings2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ConferenceIdSerializer : GeneratedSerializer<CachedItem> {
    /**
     * The element count 1 must match the single addElement call. Passing false marks conferenceId
     * as not optional. The JsonClassDiscriminator annotation puts "_" on the descriptor as a class
     * annotation.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("conference", this, 1).apply {
            addElement("conferenceId", false)
            pushClassAnnotation(JsonClassDiscriminator("_"))
        }

    /**
     * Array positions line up with element indexes, so position 0 is the Int for conferenceId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): CachedItem {
        // A separate flag is needed because 0 is a valid id and so cannot mark the element as
        // absent.
        var seen = false
        var conferenceId = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Index 0 is the only one accepted, and any other index throws. If conferenceId
                // appears twice, the later value overwrites the earlier one.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        conferenceId = decodeIntElement(descriptor, index)
                        seen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // conferenceId is a required element
        if (!seen) {
            throw MissingFieldException("conferenceId", descriptor.serialName)
        }
        // For example, input {"conferenceId":42} gives CachedItem(42), and an empty object throws
        // MissingFieldException.
        return CachedItem(conferenceId)
    }

    override fun serialize(encoder: Encoder, value: CachedItem) =
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.conferenceId)
        }
}
