/*
 * Serializes TipState as a two-element structure with short keys: a holds the acknowledged
 * TipAction set, and s holds the last-shown Instant through InstantSerializer. Decoding marks each
 * element read as a bit in seen (1 for a, 2 for s) and throws unless both are present. Encoding
 * writes both elements in index order, so the layout matches the descriptor and childSerializers.
 */
package app.settings2

import app.model.serial.InstantSerializer
import java.time.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object TipStateSerializer : GeneratedSerializer<TipState> {
    /**
     * The serial name and the keys a and s are what encoded data carries, so renaming them stops
     * data encoded under the old names from decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selterex.app.provider.TipState", this, 2).apply {
            addElement("a", false)
            addElement("s", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SetSerializer(TipAction.serializer()),
        InstantSerializer
    )

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var seen = 0
        // Nullable holders start unset. Each is passed back as the previous value when its element
        // is decoded.
        var acknowledge: Set<TipAction>? = null
        var shownAt: Instant? = null

        loop@ while (true) {
            when (val it = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    acknowledge = decodeSerializableElement(
                        descriptor, 0,
                        SetSerializer(TipAction.serializer()),
                        acknowledge
                    ) as Set<TipAction>
                    seen = seen or 1
                }
                // Index 1 sets bit 2, so seen reaches 3 only after both elements are read.
                1 -> {
                    shownAt = decodeSerializableElement(descriptor, 1, InstantSerializer, shownAt) as Instant
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(it)
            }
        }

        // Both fields are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // The !! cannot fail here, because seen==3 proves both were assigned. With only a present,
        // seen=1, and 1 and 3 is 1, so the throw above fires first.
        TipState(acknowledge!!, shownAt!!)
    }

    override fun serialize(encoder: Encoder, value: TipState) {
        encoder.encodeStructure(descriptor) {
            // Builds a SetSerializer with the same element serializer that childSerializers lists
            // for index 0.
            encodeSerializableElement(descriptor, 0, SetSerializer(TipAction.serializer()), value.actions)
            encodeSerializableElement(descriptor, 1, InstantSerializer, value.lastTipShown)
        }
    }
}
