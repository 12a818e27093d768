/*
 * Hand-written serializer that maps PlayVideoMessage to a structure with one optional, nullable
 * string field, data, which is held in the message's url. Decoding loops over element indices
 * until DECODE_DONE and tracks whether data appeared. Encoding skips data when it is null, unless
 * defaults are to be encoded.
 */
package app.ad.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PlayVideoSerializer : GeneratedSerializer<PlayVideoMessage> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("playVideo") {
            element("data", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * There is one entry per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): PlayVideoMessage {
        val composite = decoder.beginStructure(descriptor)
        var url: String? = null
        var reading = true
        var seen = 0
        while (reading) {
            // Any index other than 0 throws, since the descriptor declares only one element.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // A repeated data key overwrites the earlier value.
                    url = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
                    // seen becomes 1 once data is read. So {"data":null} gives seen 1 and url
                    // null, while {} leaves seen 0 and url null, and the constructor can tell a
                    // present null apart from an absent key.
                    seen = 1
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return PlayVideoMessage(seen, url)
    }

    override fun serialize(encoder: Encoder, value: PlayVideoMessage) {
        val url = value.url
        val composite = encoder.beginStructure(descriptor)
        // "data" is optional and only written when set or when defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || url != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
        }
        composite.endStructure(descriptor)
    }
}
