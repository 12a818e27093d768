/*
 * Hand-written serializer for OpenMessage with one required string element named "data".
 * Serializing writes the message's url as element 0. Deserializing reads element indices until
 * DECODE_DONE, records in a bit mask whether element 0 appeared, and hands both the mask and the
 * value to OpenMessage. Any other index throws.
 */
package app.ad.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OpenPayloadSerializer : GeneratedSerializer<OpenMessage> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("open") {
            element("data", String.serializer().descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: OpenMessage) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.url)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OpenMessage {
        // A payload without "data" leaves the mask at 0 and data null for OpenMessage to reject.
        var stop = false
        var seenMask = 0
        var data: String? = null
        val input = decoder.beginStructure(descriptor)
        while (!stop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> stop = true
                0 -> {
                    data = input.decodeStringElement(descriptor, index)
                    // Bit 0 stands for element 0; a repeated "data" keeps the mask at 1 and the
                    // last value.
                    seenMask = 1
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Closing the structure after the loop lets the decoder finish the object before the
        // message is built.
        input.endStructure(descriptor)
        // The seen-fields mask lets the message check that "data" was present
        return OpenMessage(seenMask, data)
    }

    /**
     * Must match the descriptor's element order: one String serializer for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
