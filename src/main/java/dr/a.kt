/*
 * Serializes a singleton object as an empty structure and reads one back as the same instance, so
 * identity survives a round trip.
 */
package dr

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * kotlinx.serialization's ObjectSerializer under its minified name (the library's own is internal): an object is
 * written as an empty structure named [serialName], and reading one gives back [objectInstance].
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class a<T : Any>(serialName: String, val objectInstance: T, classAnnotations: Array<Annotation>) : KSerializer<T> {
    /**
     * The descriptor has the given serial name, OBJECT kind and the class annotations.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor(serialName, StructureKind.OBJECT) { annotations = classAnnotations.toList() }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val input = decoder.beginStructure(descriptor)
        // A sequential decoder promises elements in order, and this structure has none, so nothing
        // is read. Otherwise the first index must already be DECODE_DONE.
        if (!input.decodeSequentially()) {
            val index = input.decodeElementIndex(descriptor)
            // An element index here means input the object cannot hold, so decoding fails with
            // SerializationException.
            if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
        }
        input.endStructure(descriptor)
        return objectInstance
    }
}
