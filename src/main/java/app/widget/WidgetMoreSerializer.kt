/*
 * Writes and reads a WidgetMore as a structure with a single integer element, number, at index 0.
 * Its serial name "more" also tags it in the WidgetItem sealed serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.widget

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object WidgetMoreSerializer : KSerializer<WidgetMore> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("more") {
        element<Int>("number")
    }

    override fun serialize(encoder: Encoder, value: WidgetMore) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.number)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Stays 0 when the input has no number, so {} decodes to WidgetMore(0) and {"number": 3}
        // to WidgetMore(3).
        var number = 0
        // Loops until the decoder reports DECODE_DONE; any index other than 0 throws
        // UnknownFieldException.
        while (true) when (val i = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break
            0 -> number = decodeIntElement(descriptor, i)
            else -> throw UnknownFieldException(i)
        }
        WidgetMore(number)
    }
}
