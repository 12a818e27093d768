/*
 * Converts DeviceInfoRequest to and from any kotlinx.serialization format as one flat structure of
 * 40 elements with short keys. The descriptor fixes each element's key and index, childSerializers
 * gives each index its type, serialize writes every property in index order, and deserialize reads
 * elements in whatever order the decoder yields them before building the object. All four must
 * agree on the same index-to-property table: adding, removing or reordering an element in one
 * place without the others puts values under the wrong keys or decodes them with the wrong type.
 * Only index 39 may be null.
 */
package app.domain.analytics

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Implements GeneratedSerializer, an internal kotlinx.serialization interface, so the opt-in to
 * InternalSerializationApi is required; as a singleton object, its descriptor is built once at
 * initialization and shared by every serialize and deserialize call.
 */
@OptIn(InternalSerializationApi::class)
object DeviceInfoRequestSerializer : GeneratedSerializer<DeviceInfoRequest> {
    /**
     * The serial name is the fixed string given here and does not follow this class's package, so
     * editing it changes any type name a format writes. The third argument is the element count
     * and must equal the number of addElement calls, 40; each call's position becomes the index
     * that serialize and deserialize use for that key. Every element is passed false, so none is
     * marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.selterex.domain.request.DeviceInfoRequest", this, 40).apply {
        // Index 0, key "d", carries debugId according to serialize; the keys continue in this
        // order up to index 39, "at".
        addElement("d", false)
        addElement("l", false)
        addElement("ar", false)
        addElement("vc", false)
        addElement("vs", false)
        addElement("s", false)
        addElement("mf", false)
        addElement("br", false)
        addElement("mo", false)
        addElement("os", false)
        addElement("em", false)
        addElement("dm", false)
        addElement("am", false)
        addElement("fd", false)
        addElement("na", false)
        addElement("ns", false)
        addElement("o", false)
        addElement("lo", false)
        addElement("tz", false)
        addElement("tzs", false)
        addElement("sd", false)
        addElement("sdp", false)
        addElement("sr", false)
        addElement("ai", false)
        addElement("sh", false)
        addElement("is", false)
        addElement("md", false)
        addElement("sl", false)
        addElement("tv", false)
        addElement("ra", false)
        addElement("wd", false)
        addElement("ht", false)
        addElement("ld", false)
        addElement("hd", false)
        addElement("ks", false)
        addElement("lp", false)
        addElement("od", false)
        addElement("ts", false)
        addElement("tf", false)
        // Index 39 is the last element and the only one that serialize and deserialize treat as
        // nullable, although it is still declared non-optional.
        addElement("at", false)
    }

    /**
     * Returns one serializer per element index in descriptor order: booleans at indices 2, 10, 24,
     * 27 and 30 to 36, the nullable string serializer at 39, and non-null strings at every other
     * index. These positions must match the typed encode and decode calls in serialize and
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each of the three serializers is looked up once and the same instance is reused across
        // every array slot of its type.
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        val nullableStringSerializer = stringSerializer.nullable
        return arrayOf(
            stringSerializer,
            stringSerializer,
            booleanSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            booleanSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            booleanSerializer,
            stringSerializer,
            stringSerializer,
            booleanSerializer,
            stringSerializer,
            stringSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer,
            stringSerializer,
            stringSerializer,
            nullableStringSerializer
        )
    }

    /**
     * Reads one DeviceInfoRequest. Each element arrives as an index from decodeElementIndex and is
     * stored in a local of matching type; indices may come in any order, a repeated index
     * overwrites the earlier value, and an index the decoder never yields leaves its local at null
     * or false with its presence bit unset. The structure is closed and the object built only
     * after the loop ends.
     */
    override fun deserialize(decoder: Decoder): DeviceInfoRequest {
        // Reads the descriptor property once into a local that shadows it for the rest of the
        // method.
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var decodeElementIndex: Int
        // string to string28 hold the 28 non-null string elements and stay null until their index
        // is read, so null there means the element was not seen; string29 is index 39, where null
        // is also a legal decoded value.
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var string6: String? = null
        var string7: String? = null
        var string8: String? = null
        var string9: String? = null
        var string10: String? = null
        var string11: String? = null
        var string12: String? = null
        var string13: String? = null
        var string14: String? = null
        var string15: String? = null
        var string16: String? = null
        var string17: String? = null
        var string18: String? = null
        var string19: String? = null
        var string20: String? = null
        var string21: String? = null
        var string22: String? = null
        var string23: String? = null
        var string24: String? = null
        var string25: String? = null
        var string26: String? = null
        var string27: String? = null
        var string28: String? = null
        var string29: String? = null
        // The eleven booleans, for indices 2, 10, 24, 27 and 30 to 36, start at false, so a
        // missing boolean element looks the same as a decoded false except through the presence
        // bits.
        var boolean = false
        var boolean2 = false
        var boolean3 = false
        var boolean4 = false
        var boolean5 = false
        var boolean6 = false
        var boolean7 = false
        var boolean8 = false
        var boolean9 = false
        var boolean10 = false
        var boolean11 = false
        // Loop flag, cleared only when decodeElementIndex returns -1.
        var z = true
        // Presence bitmasks: each case sets one bit for its index, bit k of i for indices 0 to 31
        // and bit k-32 of i2 for indices 32 to 39. If all 40 elements are read, i ends as -1 (all
        // 32 bits set) and i2 as 255; reading only index 0 and index 33 gives i = 1 and i2 = 2.
        var i = 0
        var i2 = 0

        while (z) {
            // -1 is kotlinx.serialization's DECODE_DONE and ends the loop; any index outside 0 to
            // 39 falls to the else branch and throws UnknownFieldException carrying that index.
            decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> z = false
                // Each case decodes its element with the type that childSerializers lists for that
                // index; using a different index or type here than in serialize would misread the
                // stream.
                0 -> {
                    string = beginStructure.decodeStringElement(descriptor, 0)
                    // 1 is 1 shl 0; the masks below continue as powers of two, for example index 5
                    // sets 32, which is 1 shl 5.
                    i = i or 1
                }

                1 -> {
                    string2 = beginStructure.decodeStringElement(descriptor, 1)
                    i = i or 2
                }

                2 -> {
                    boolean = beginStructure.decodeBooleanElement(descriptor, 2)
                    i = i or 4
                }

                3 -> {
                    string3 = beginStructure.decodeStringElement(descriptor, 3)
                    i = i or 8
                }

                4 -> {
                    string4 = beginStructure.decodeStringElement(descriptor, 4)
                    i = i or 16
                }

                5 -> {
                    string5 = beginStructure.decodeStringElement(descriptor, 5)
                    i = i or 32
                }

                6 -> {
                    string6 = beginStructure.decodeStringElement(descriptor, 6)
                    i = i or 64
                }

                7 -> {
                    string7 = beginStructure.decodeStringElement(descriptor, 7)
                    i = i or 128
                }

                8 -> {
                    string8 = beginStructure.decodeStringElement(descriptor, 8)
                    i = i or 256
                }

                9 -> {
                    string9 = beginStructure.decodeStringElement(descriptor, 9)
                    i = i or 512
                }

                10 -> {
                    boolean2 = beginStructure.decodeBooleanElement(descriptor, 10)
                    i = i or 1024
                }

                11 -> {
                    string10 = beginStructure.decodeStringElement(descriptor, 11)
                    i = i or 2048
                }

                12 -> {
                    string11 = beginStructure.decodeStringElement(descriptor, 12)
                    i = i or 4096
                }

                13 -> {
                    string12 = beginStructure.decodeStringElement(descriptor, 13)
                    i = i or 8192
                }

                14 -> {
                    string13 = beginStructure.decodeStringElement(descriptor, 14)
                    i = i or 16384
                }

                15 -> {
                    string14 = beginStructure.decodeStringElement(descriptor, 15)
                    i = i or 32768
                }

                16 -> {
                    string15 = beginStructure.decodeStringElement(descriptor, 16)
                    i = i or 65536
                }

                17 -> {
                    string16 = beginStructure.decodeStringElement(descriptor, 17)
                    i = i or 131072
                }

                18 -> {
                    string17 = beginStructure.decodeStringElement(descriptor, 18)
                    i = i or 262144
                }

                19 -> {
                    string18 = beginStructure.decodeStringElement(descriptor, 19)
                    i = i or 524288
                }

                20 -> {
                    string19 = beginStructure.decodeStringElement(descriptor, 20)
                    i = i or 1048576
                }

                21 -> {
                    string20 = beginStructure.decodeStringElement(descriptor, 21)
                    i = i or 2097152
                }

                22 -> {
                    string21 = beginStructure.decodeStringElement(descriptor, 22)
                    i = i or 4194304
                }

                23 -> {
                    string22 = beginStructure.decodeStringElement(descriptor, 23)
                    i = i or 8388608
                }

                24 -> {
                    boolean3 = beginStructure.decodeBooleanElement(descriptor, 24)
                    i = i or 16777216
                }

                25 -> {
                    string23 = beginStructure.decodeStringElement(descriptor, 25)
                    i = i or 33554432
                }

                26 -> {
                    string24 = beginStructure.decodeStringElement(descriptor, 26)
                    i = i or 67108864
                }

                27 -> {
                    boolean4 = beginStructure.decodeBooleanElement(descriptor, 27)
                    i = i or 134217728
                }

                28 -> {
                    string25 = beginStructure.decodeStringElement(descriptor, 28)
                    i = i or 268435456
                }

                29 -> {
                    string26 = beginStructure.decodeStringElement(descriptor, 29)
                    i = i or 536870912
                }

                30 -> {
                    boolean5 = beginStructure.decodeBooleanElement(descriptor, 30)
                    i = i or 1073741824
                }

                31 -> {
                    boolean6 = beginStructure.decodeBooleanElement(descriptor, 31)
                    // Index 31 takes the sign bit, Integer.MIN_VALUE being 1 shl 31, because an
                    // Int has exactly 32 bits; this is why i becomes negative once index 31 is
                    // read.
                    i = i or Integer.MIN_VALUE
                }

                32 -> {
                    boolean7 = beginStructure.decodeBooleanElement(descriptor, 32)
                    // With i's 32 bits used up, indices 32 to 39 restart at bit 0 of i2: index 32
                    // sets 1 and index 39 sets 128.
                    i2 = i2 or 1
                }

                33 -> {
                    boolean8 = beginStructure.decodeBooleanElement(descriptor, 33)
                    i2 = i2 or 2
                }

                34 -> {
                    boolean9 = beginStructure.decodeBooleanElement(descriptor, 34)
                    i2 = i2 or 4
                }

                35 -> {
                    boolean10 = beginStructure.decodeBooleanElement(descriptor, 35)
                    i2 = i2 or 8
                }

                36 -> {
                    boolean11 = beginStructure.decodeBooleanElement(descriptor, 36)
                    i2 = i2 or 16
                }

                37 -> {
                    string27 = beginStructure.decodeStringElement(descriptor, 37)
                    i2 = i2 or 32
                }

                38 -> {
                    string28 = beginStructure.decodeStringElement(descriptor, 38)
                    i2 = i2 or 64
                }

                39 -> {
                    // The only nullable element: it decodes through String.serializer() with null
                    // allowed and passes the current string29 as the previous value, so the result
                    // may be null even though bit 128 of i2 gets set.
                    string29 = beginStructure.decodeNullableSerializableElement(descriptor, 39, String.serializer(), string29) as String?
                    i2 = i2 or 128
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Pairs with the beginStructure call at the top and runs only after DECODE_DONE, once
        // every element the decoder offers has been consumed.
        beginStructure.endStructure(descriptor)
        // Passes the two presence masks first, then every decoded local in element-index order
        // (string for index 0, string2 for 1, boolean for 2, and so on through string29 for 39),
        // so the constructor receives the masks alongside locals that may still be null.
        return DeviceInfoRequest(
            i,
            i2,
            string,
            string2,
            boolean,
            string3,
            string4,
            string5,
            string6,
            string7,
            string8,
            string9,
            boolean2,
            string10,
            string11,
            string12,
            string13,
            string14,
            string15,
            string16,
            string17,
            string18,
            string19,
            string20,
            string21,
            string22,
            boolean3,
            string23,
            string24,
            boolean4,
            string25,
            string26,
            boolean5,
            boolean6,
            boolean7,
            boolean8,
            boolean9,
            boolean10,
            boolean11,
            string27,
            string28,
            string29
        )
    }

    /**
     * Writes every element unconditionally, in index order 0 to 39 under the descriptor's keys,
     * and this method is what fixes which property each key carries: index 0 "d" is debugId, index
     * 1 "l" is app, and so on. No element is skipped or compared with a default.
     */
    override fun serialize(encoder: Encoder, value: DeviceInfoRequest) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.debugId)
        beginStructure.encodeStringElement(descriptor, 1, value.app)
        beginStructure.encodeBooleanElement(descriptor, 2, value.adsRemoved)
        beginStructure.encodeStringElement(descriptor, 3, value.versionCode)
        beginStructure.encodeStringElement(descriptor, 4, value.version)
        beginStructure.encodeStringElement(descriptor, 5, value.store)
        beginStructure.encodeStringElement(descriptor, 6, value.manufacturer)
        beginStructure.encodeStringElement(descriptor, 7, value.brand)
        beginStructure.encodeStringElement(descriptor, 8, value.model)
        beginStructure.encodeStringElement(descriptor, 9, value.osVersion)
        beginStructure.encodeBooleanElement(descriptor, 10, value.emulator)
        beginStructure.encodeStringElement(descriptor, 11, value.deviceMemory)
        beginStructure.encodeStringElement(descriptor, 12, value.appMemory)
        beginStructure.encodeStringElement(descriptor, 13, value.freeDisk)
        beginStructure.encodeStringElement(descriptor, 14, value.networkAccess)
        beginStructure.encodeStringElement(descriptor, 15, value.networkSpeeds)
        beginStructure.encodeStringElement(descriptor, 16, value.orientation)
        beginStructure.encodeStringElement(descriptor, 17, value.locale)
        beginStructure.encodeStringElement(descriptor, 18, value.timeZone)
        beginStructure.encodeStringElement(descriptor, 19, value.timeZoneSetting)
        beginStructure.encodeStringElement(descriptor, 20, value.screenDensity)
        beginStructure.encodeStringElement(descriptor, 21, value.screenDPI)
        beginStructure.encodeStringElement(descriptor, 22, value.screenResolution)
        beginStructure.encodeStringElement(descriptor, 23, value.appInstallDate)
        beginStructure.encodeBooleanElement(descriptor, 24, value.showHiddenFeatures)
        beginStructure.encodeStringElement(descriptor, 25, value.initialScreen)
        beginStructure.encodeStringElement(descriptor, 26, value.mode)
        beginStructure.encodeBooleanElement(descriptor, 27, value.showLongTeamNames)
        beginStructure.encodeStringElement(descriptor, 28, value.tvDisplay)
        beginStructure.encodeStringElement(descriptor, 29, value.radioDisplay)
        beginStructure.encodeBooleanElement(descriptor, 30, value.showWeather)
        beginStructure.encodeBooleanElement(descriptor, 31, value.hideTodayScores)
        beginStructure.encodeBooleanElement(descriptor, 32, value.showLogos)
        beginStructure.encodeBooleanElement(descriptor, 33, value.showHeadshots)
        beginStructure.encodeBooleanElement(descriptor, 34, value.keepScreenOn)
        beginStructure.encodeBooleanElement(descriptor, 35, value.lockPortrait)
        beginStructure.encodeBooleanElement(descriptor, 36, value.showOdds)
        beginStructure.encodeStringElement(descriptor, 37, value.teamScheduleType)
        beginStructure.encodeStringElement(descriptor, 38, value.teamFavoriteIds)
        // Index 39 goes through the nullable element encoder, so adReportTag may be null here,
        // matching the nullable serializer at that index in childSerializers.
        beginStructure.encodeNullableSerializableElement(descriptor, 39, String.serializer(), value.adReportTag)
        beginStructure.endStructure(descriptor)
    }
}
