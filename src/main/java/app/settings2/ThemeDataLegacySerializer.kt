/*
 * Encodes and decodes ThemeDataLegacy as a structure of two fields, teamId and themeColor, both
 * optional and nullable. Decoding reads fields in whatever order the format yields them. It
 * records each field it finds in a bit set and passes that set with the values to the
 * ThemeDataLegacy constructor. Encoding writes a field when it is non-null, or when the format
 * asks for default values.
 */
package app.settings2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object ThemeDataLegacySerializer : GeneratedSerializer<ThemeDataLegacy> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.selterex.app.provider.ThemeDataLegacy",
            this,
            2
          )
        // The true marks each element optional, so input that lacks it still decodes.
        serialDesc.addElement("teamId", true)
        serialDesc.addElement("themeColor", true)
        this.descriptor = serialDesc
      }
    /**
     * Order must match element indices 0 and 1. themeColor's serializer comes from
     * ThemeDataLegacy.serializers[1].
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        (ThemeDataLegacy.serializers[1].value as KSerializer<ThemeSetting>).nullable,
        )
    override fun deserialize(decoder: Decoder): ThemeDataLegacy {
        val descriptor = this.descriptor

        val compositeDec = decoder.beginStructure(descriptor)
        val serializers = ThemeDataLegacy.serializers
        var teamId: Int? = null
        var decoding = true
        // bit 0: teamId read, bit 1: themeColor read
        var seenFlags = 0
        var themeColor: ThemeSetting? = null
        while (decoding) {
            val idx = compositeDec.decodeElementIndex(descriptor)

            // -1 is CompositeDecoder.DECODE_DONE, and any index beyond the two fields throws
            // UnknownFieldException.
            when (idx) {
                -1 -> {
                    decoding = false

                }
                0 -> {
                    // The current teamId is passed as the old value. If the key appears twice, the
                    // later read is the one kept.
                    teamId = compositeDec.decodeNullableSerializableElement(
                        descriptor as SerialDescriptor,
                        0,
                        Int.serializer(),
                        teamId,
                        ) as Int?
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    themeColor = compositeDec.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1].value as KSerializer<ThemeSetting?>,
                        themeColor,
                        ) as ThemeSetting?
                    seenFlags = seenFlags or 2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        compositeDec.endStructure(descriptor)
        // Example: input holding only themeColor leaves teamId null and seenFlags 2. Both fields
        // give 3, and an empty structure gives 0.
        return ThemeDataLegacy(seenFlags, teamId, themeColor)
    }
    override fun serialize(encoder: Encoder, value: ThemeDataLegacy) {
        val themeColor = value.themeColor
        val teamId = value.teamId
        val descriptor = this.descriptor

        val compositeEnc = encoder.beginStructure(descriptor)
        val serializers = ThemeDataLegacy.serializers
        // A null teamId is left out unless the format asks for defaults to be encoded. The same
        // rule applies to themeColor below.
        if (
            compositeEnc.shouldEncodeElementDefault(descriptor, 0 as Int) || teamId != null
          ) {
            compositeEnc.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), teamId)
          }
        if (
            compositeEnc.shouldEncodeElementDefault(descriptor, 1 as Int) || themeColor != null
          ) {
            compositeEnc.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1].value as KSerializer<ThemeSetting?>,
                themeColor,
                )
          }
        compositeEnc.endStructure(descriptor)
          }
      }
