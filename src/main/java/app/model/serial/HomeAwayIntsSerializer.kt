/*
 * Converts a HomeAwayInts to and from a two-element JSON array, away first and home second. It
 * works only with the JSON format, because any other encoder or decoder fails the cast.
 */
package app.model.serial

import com.selterex.domain.model.stats.HomeAwayInts
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object HomeAwayIntsSerializer : KSerializer<HomeAwayInts> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HomeAwayInts", PrimitiveKind.INT)

    /**
     * Reads a JSON array: the first element is away, the last is home; missing values become 0.
     */
    override fun deserialize(decoder: Decoder): HomeAwayInts {
        // An input that is not a JSON array makes jsonArray throw.
        val jsonArray = (decoder as JsonDecoder).decodeJsonElement().jsonArray

        val away = jsonArray.firstOrNull()?.jsonPrimitive?.intOrNull ?: 0
        // Both values come from the ends of the same list, so [5] yields away 5 and home 5. An
        // element that is not an integer, such as "x", gives 0.
        val home = jsonArray.lastOrNull()?.jsonPrimitive?.intOrNull ?: 0

        return HomeAwayInts(away, home)
    }

    /**
     * Writes [away, home], which is the order deserialize reads back.
     */
    override fun serialize(encoder: Encoder, value: HomeAwayInts) = (encoder as JsonEncoder).encodeJsonElement(
        JsonArray(listOf(
            JsonPrimitive(value.away),
            JsonPrimitive(value.home),
        ))
    )
}
