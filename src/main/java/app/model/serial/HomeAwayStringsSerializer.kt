/*
 * Converts a HomeAwayStrings to and from a JSON array of two strings, away first and home second,
 * using the JSON-only encoder and decoder. Each side becomes an empty string when its element is
 * missing or JSON null, so decoding never yields a null side.
 */
package app.model.serial

import com.selterex.domain.model.stats.HomeAwayStrings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

object HomeAwayStringsSerializer : KSerializer<HomeAwayStrings> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HomeAwayStrings", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): HomeAwayStrings {
        val jsonArray = (decoder as JsonDecoder).decodeJsonElement().jsonArray

        // Taken from the first element; a number such as 7 comes back as its text "7".
        val away = jsonArray.firstOrNull()?.let {
            when (it) {
                is JsonNull -> ""
                else -> it.jsonPrimitive.contentOrNull ?: ""
            }
        } ?: ""

        // Taken from the last element, so a one-element array ["A"] gives "A" for both sides.
        // JsonNull maps to null here, and the trailing elvis turns that into "".
        val home = jsonArray.lastOrNull()?.let {
            when (it) {
                is JsonNull -> null
                else -> it.jsonPrimitive.contentOrNull
            }
        } ?: ""

        return HomeAwayStrings(away, home)
    }

    override fun serialize(encoder: Encoder, value: HomeAwayStrings) = (encoder as JsonEncoder).encodeJsonElement(
        JsonArray(listOf(
            JsonPrimitive(value.away),
            JsonPrimitive(value.home),
        ))
    )
}
