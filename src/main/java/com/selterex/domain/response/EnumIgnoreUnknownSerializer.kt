/*
 * Builds both lookup tables once, at construction, by reading each entry's @SerialName through
 * Java reflection. It then serializes and deserializes by looking up those tables. Subclasses only
 * pass the entries and the fallback.
 */
package com.selterex.domain.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes an enum as its entry's @SerialName (the entry name where it has none); a value
 * the app doesn't know decodes to unknownValue instead of failing the whole payload.
 */
open class EnumIgnoreUnknownSerializer<T : Enum<T>>(enumEntries: List<T>, private val unknownValue: T) : KSerializer<T> {
    private val names: Map<T, String> = enumEntries.associateWith { entry ->
        entry.declaringJavaClass.getField(entry.name).getAnnotation(SerialName::class.java)?.value ?: entry.name
    }
    /**
     * If two entries share a name, the later one wins in this reverse map.
     */
    private val entriesByName: Map<String, T> = names.entries.associate { (entry, name) -> name to entry }

    /**
     * Named after the enum's Java class and of kind STRING, so the value is a plain JSON string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(unknownValue.declaringJavaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(names.getValue(value))

    /**
     * Matching is exact and case-sensitive. For example, "Cover" finds nothing for
     * GameSpreadOutcome, whose wire name is "c", and decodes as Unknown.
     */
    override fun deserialize(decoder: Decoder): T = entriesByName[decoder.decodeString()] ?: unknownValue
}
