/*
 * Writes and reads a WidgetTeam as a ten-element structure, and each element's position in the
 * descriptor is the index that serialize and deserialize use. Serialization writes every element
 * in order. Deserialization accepts them in any order, leaves absent nullable ones null and absent
 * flags false, and requires name and shortName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.widget

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object WidgetTeamSerializer : KSerializer<WidgetTeam> {
    /**
     * Declaration order fixes the indices 0 to 9, so inserting or moving an element here shifts
     * every index in both methods below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selterex.app.widget.WidgetState.WidgetTeam") {
        element<String>("name")
        element<String>("shortName")
        element<Int?>("logoResource")

        element<String?>("rank")
        element<String?>("seed")
        element<String?>("record")

        element<Int?>("score")
        element<Boolean>("favorite")

        element<Boolean>("possession")
        element<Boolean>("won")
    }

    override fun serialize(encoder: Encoder, value: WidgetTeam) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        encodeStringElement(descriptor, 1, value.shortName)
        // Nullable elements go through the Int and String serializers so that null values can be
        // written.
        encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.logoResource)
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.rank)
        encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.seed)
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.record)
        encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.score)
        encodeBooleanElement(descriptor, 7, value.favorite)
        encodeBooleanElement(descriptor, 8, value.possession)
        encodeBooleanElement(descriptor, 9, value.won)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Name and shortName start as null and are checked only after the loop, because elements
        // may arrive in any order.
        var name: String? = null
        var shortName: String? = null
        var logoResource: Int? = null
        var rank: String? = null
        var seed: String? = null
        var record: String? = null
        var score: Int? = null
        // Flags missing from the input stay false.
        var favorite = false
        var possession = false
        var won = false

        // Any index outside 0 to 9 throws UnknownFieldException.
        while (true) when (val i = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break
            0 -> name = decodeStringElement(descriptor, i)
            1 -> shortName = decodeStringElement(descriptor, i)
            2 -> logoResource = decodeNullableSerializableElement(descriptor, i, Int.serializer(), logoResource)
            3 -> rank = decodeNullableSerializableElement(descriptor, i, String.serializer(), rank)
            4 -> seed = decodeNullableSerializableElement(descriptor, i, String.serializer(), seed)
            5 -> record = decodeNullableSerializableElement(descriptor, i, String.serializer(), record)
            6 -> score = decodeNullableSerializableElement(descriptor, i, Int.serializer(), score)
            7 -> favorite = decodeBooleanElement(descriptor, i)
            8 -> possession = decodeBooleanElement(descriptor, i)
            9 -> won = decodeBooleanElement(descriptor, i)
            else -> throw UnknownFieldException(i)
        }
        // A missing name or shortName makes !! throw a NullPointerException. So
        // {"name":"A","shortName":"B"} is the smallest input that decodes, giving null logo, rank,
        // seed, record and score, and all three flags false.
        WidgetTeam(
            name!!,
            shortName!!,
            logoResource,
            rank,
            seed,
            record,
            score,
            favorite,
            possession,
            won,
        )
    }
}
