/*
 * Converts LegendItem to and from a JSON list of strings through a string-list serializer.
 * Decoding accepts lists of any length, and encoding always writes exactly two entries.
 */
package com.selterex.domain.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// A legend item travels as a list of strings: [label, description].
internal object LegendValueSerializer : KSerializer<com.selterex.domain.response.LegendItem> {
  private val delegateSerializer = ListSerializer(String.serializer())
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.selterex.domain.response.LegendItem", PrimitiveKind.STRING)
  override fun deserialize(decoder: Decoder) : LegendItem {
    val list = decoder.decodeSerializableValue(delegateSerializer)
    // A one-element list gives that element as both label and description. An empty list gives two
    // empty strings. For longer lists, only the first and last elements are used.
    val label = list.firstOrNull() ?: ""
    val description = list.lastOrNull() ?: ""
    return LegendItem(label, description)
  }
  override fun serialize(encoder: Encoder, value: LegendItem) { encoder.encodeSerializableValue(delegateSerializer, listOf(value.label, value.description)) }
}
