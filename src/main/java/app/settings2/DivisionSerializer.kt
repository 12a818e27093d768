/*
 * Serializes FilterTeamEntry.Division with kotlinx.serialization as a structure named "division"
 * that holds one Int element, divisionId, at index 0. The descriptor, childSerializers,
 * deserialize and serialize all rely on that single index.
 */
package app.settings2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DivisionSerializer : GeneratedSerializer<FilterTeamEntry.Division> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("division", this, 1).apply {
        // The second argument marks divisionId as non-optional in the descriptor.
        addElement("divisionId", false)
        k(DescriptorAnnotation("_"))
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): FilterTeamEntry.Division {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Starts at 0, so input without a divisionId element yields a Division with divisionId 0.
        var divisionId = 0
        loop@ while (true) {
            // Reads element indices until DECODE_DONE. If index 0 appears twice, the last value
            // wins, and any other index throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> divisionId = composite.decodeIntElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has consumed every element.
        composite.endStructure(descriptor)
        return FilterTeamEntry.Division(
            divisionId = divisionId,
        )
    }

    override fun serialize(encoder: Encoder, value: FilterTeamEntry.Division) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.divisionId)
        composite.endStructure(descriptor)
    }
}
