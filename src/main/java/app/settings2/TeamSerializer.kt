/*
 * Serializes FilterSeasonEntry as a one-element structure named team, whose only element teamId is
 * a required Int. deserialize walks element indices until DECODE_DONE and records decoded elements
 * as bits in seen. It throws on an unknown index or a missing teamId. serialize writes only that
 * element.
 */
package app.settings2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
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
internal object TeamSerializer : GeneratedSerializer<FilterSeasonEntry> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("team", this, 1).apply {
        // The false argument marks teamId as not optional, so formats must always write it and
        // expect it when reading.
        addElement("teamId", false)
        pushClassAnnotation(ClassDiscriminator("_"))
    }

    /**
     * Array order must match element indices: index 0 is the Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Bit 0 is set once teamId is read. Input with teamId 7 gives seen=1. Empty input leaves
        // seen=0, so the check below throws with teamId named as missing.
        var seen = 0
        // Placeholder only, since a missing teamId throws before it is used.
        var teamId = 0

        loop@ while (true) {
            when (val it = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    teamId = decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(it)
            }
        }

        // teamId is a required field
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        FilterSeasonEntry(teamId)
    }

    override fun serialize(encoder: Encoder, value: FilterSeasonEntry) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.teamId)
        }
    }
}
