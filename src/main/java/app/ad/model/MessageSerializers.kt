/*
 * Serializers for the MRAID message payloads, all decoding through readElements, which gathers
 * elements in any order and returns a bitmask of the indices seen. Each deserializer keeps the
 * last value read per element and passes the mask, with 0, false or null for absent elements, to
 * the class's decoding constructor. Two private bases cover the common shapes: one for a single
 * "data" payload and one for classes made only of Ints. The public message objects reach these
 * bases by delegation, while the nested settings classes have serializers of their own.
 */
package app.ad.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/*
 * The serializers the MRAID message classes name (their companions and decoding constructors), written from those
 * classes: the messages are Java, which the serialization plugin doesn't read. Each works as the plugin's would: the
 * elements in field order, a bit per element decoded handed to the class's decoding constructor (which checks the
 * required ones and sets defaults), optional elements written only when not their default or when defaults are
 * encoded. A message's payload is its element "data", as in OpenPayloadSerializer and PlayVideoSerializer.
 */

private fun unknown(index: Int): Nothing = throw SerializationException("An unknown field for index $index")

/** Decodes the elements of [descriptor] in any order, handing each index to [read]; returns the seen mask. */
private inline fun Decoder.readElements(descriptor: SerialDescriptor, read: CompositeDecoder.(Int) -> Unit): Int {
    val input = beginStructure(descriptor)
    var seen = 0
    while (true) {
        // A repeated key is read again and overwrites the earlier value; its bit is already set,
        // so the mask stays the same.
        val index = input.decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) break
        // Any index that isn't an element, such as UNKNOWN_NAME, reaches unknown in the read block
        // and throws before its bit is shifted in.
        input.read(index)
        // Example: reading "height" and then "width" of ViewportSettings sets bits 1 and 0, so
        // seen is 3; every descriptor here has at most five elements, well within an Int.
        seen = seen or (1 shl index)
    }
    // endStructure runs only after a full read; an exception thrown inside read propagates and
    // leaves the structure open.
    input.endStructure(descriptor)
    return seen
}

/** A message whose one required element "data" is serialized by [data]. */
private abstract class DataMessageSerializer<T, D>(name: String, private val data: KSerializer<D>) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name) { element("data", data.descriptor) }
    abstract fun build(seen: Int, data: D?): T
    abstract fun dataOf(value: T): D

    /**
     * The payload is always written, so dataOf must return the value to send.
     */
    override fun serialize(encoder: Encoder, value: T) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, data, dataOf(value))
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        var value: D? = null
        // The earlier value is passed back as the previous value to decodeSerializableElement; a
        // missing "data" reaches build as null, with bit 0 clear.
        val seen = decoder.readElements(descriptor) { index ->
            if (index == 0) value = decodeSerializableElement(descriptor, 0, data, value) else unknown(index)
        }
        // Example: {"data":"x"} for storePicture gives seen 1 and data "x"; {} gives seen 0 and
        // null.
        return build(seen, value)
    }
}

/**
 * Delegating to an anonymous subclass keeps the private base out of the public type, so callers
 * see only a KSerializer.
 */
object CreateCalendarEventMessageSerializer : KSerializer<CreateCalendarEventMessage> by object :
    DataMessageSerializer<CreateCalendarEventMessage, Map<String, String>>(
        "createCalendarEvent", MapSerializer(String.serializer(), String.serializer())) {
    override fun build(seen: Int, data: Map<String, String>?) = CreateCalendarEventMessage(seen, data)
    /**
     * params must hold only String keys and values: the cast is not checked, so any other type
     * fails with ClassCastException while the map is written.
     */
    @Suppress("UNCHECKED_CAST")
    override fun dataOf(value: CreateCalendarEventMessage) = value.params as Map<String, String>
}

object ExpandPropertiesMessageSerializer : KSerializer<ExpandPropertiesMessage> by object :
    DataMessageSerializer<ExpandPropertiesMessage, ViewportSettings>("ExpandProperties", ViewportSettingsSerializer) {
    override fun build(seen: Int, data: ViewportSettings?) = ExpandPropertiesMessage(seen, data)
    /**
     * properties is written as a nested object through ViewportSettingsSerializer.
     */
    override fun dataOf(value: ExpandPropertiesMessage): ViewportSettings = value.properties
}

object OrientationPropertiesMessageSerializer : KSerializer<OrientationPropertiesMessage> by object :
    DataMessageSerializer<OrientationPropertiesMessage, OrientationConfig>("OrientationProperties", OrientationConfigSerializer) {
    override fun build(seen: Int, data: OrientationConfig?) = OrientationPropertiesMessage(seen, data)
    override fun dataOf(value: OrientationPropertiesMessage): OrientationConfig = value.properties
}

object ResizePropertiesMessageSerializer : KSerializer<ResizePropertiesMessage> by object :
    DataMessageSerializer<ResizePropertiesMessage, ResizeSettings>("ResizeProperties", ResizeSettingsSerializer) {
    override fun build(seen: Int, data: ResizeSettings?) = ResizePropertiesMessage(seen, data)
    override fun dataOf(value: ResizePropertiesMessage): ResizeSettings = value.properties
}

object StorePictureMessageSerializer : KSerializer<StorePictureMessage> by object :
    DataMessageSerializer<StorePictureMessage, String>("storePicture", String.serializer()) {
    override fun build(seen: Int, data: String?) = StorePictureMessage(seen, data)
    override fun dataOf(value: StorePictureMessage): String = value.picture
}

/** "expand": "data", the url, optional and nullable (as PlayVideoSerializer). */
object ExpandMessageSerializer : KSerializer<ExpandMessage> {
    /**
     * The nullable wrapper lets an explicit JSON null decode to a null url instead of failing.
     */
    private val data = String.serializer().nullable
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("expand") { element("data", data.descriptor, isOptional = true) }

    override fun serialize(encoder: Encoder, value: ExpandMessage) {
        val output = encoder.beginStructure(descriptor)
        // A null url is left out unless defaults are encoded, in which case it is written as null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != null) {
            output.encodeNullableSerializableElement(descriptor, 0, data, value.url)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ExpandMessage {
        var url: String? = null
        // A missing element leaves url null with seen 0; an explicit null gives the same url with
        // seen 1.
        val seen = decoder.readElements(descriptor) { index ->
            if (index == 0) url = decodeNullableSerializableElement(descriptor, 0, data, url) else unknown(index)
        }
        return ExpandMessage(seen, url)
    }
}

/** width, height (required), visible, locked (default false). */
object ViewportSettingsSerializer : KSerializer<ViewportSettings> {
    /**
     * Element indices 0 to 3 are the bit positions of width, height, visible and locked in the
     * seen mask.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ViewportSettings") {
        element("width", Int.serializer().descriptor)
        element("height", Int.serializer().descriptor)
        element("visible", Boolean.serializer().descriptor, isOptional = true)
        element("locked", Boolean.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ViewportSettings) {
        val output = encoder.beginStructure(descriptor)
        // width and height are always written; visible and locked are written only when true or
        // when the encoder encodes defaults.
        output.encodeIntElement(descriptor, 0, value.width)
        output.encodeIntElement(descriptor, 1, value.height)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.visible) output.encodeBooleanElement(descriptor, 2, value.visible)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.locked) output.encodeBooleanElement(descriptor, 3, value.locked)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ViewportSettings {
        // Absent elements stay 0 or false here; only the seen mask records whether width or height
        // arrived.
        var width = 0
        var height = 0
        var visible = false
        var locked = false
        val seen = decoder.readElements(descriptor) { index ->
            when (index) {
                0 -> width = decodeIntElement(descriptor, 0)
                1 -> height = decodeIntElement(descriptor, 1)
                2 -> visible = decodeBooleanElement(descriptor, 2)
                3 -> locked = decodeBooleanElement(descriptor, 3)
                else -> unknown(index)
            }
        }
        // The constructor takes visible and locked before width and height, not in element order.
        // Example: {"width":320,"height":50} gives seen 3, with visible and locked false.
        return ViewportSettings(seen, visible, locked, width, height)
    }
}

/** allowChange (default true), forced (default "none"). */
object OrientationConfigSerializer : KSerializer<OrientationConfig> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("OrientationConfig") {
        element("allowChange", Boolean.serializer().descriptor, isOptional = true)
        element("forced", String.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: OrientationConfig) {
        val output = encoder.beginStructure(descriptor)
        // allowChange is written only when false, and forced only when not "none", unless defaults
        // are encoded; with defaults off, true and "none" produce an empty object.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !value.allowChange) output.encodeBooleanElement(descriptor, 0, value.allowChange)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.forced != "none") output.encodeStringElement(descriptor, 1, value.forced)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrientationConfig {
        var allowChange = true
        // forced stays null when absent, and that null goes to the constructor; allowChange starts
        // at its default, true.
        var forced: String? = null
        val seen = decoder.readElements(descriptor) { index ->
            when (index) {
                0 -> allowChange = decodeBooleanElement(descriptor, 0)
                1 -> forced = decodeStringElement(descriptor, 1)
                else -> unknown(index)
            }
        }
        // The arguments run forced, seen, allowChange, unlike the element order. Example:
        // {"forced":"landscape"} gives seen 2, with allowChange true.
        return OrientationConfig(forced, seen, allowChange)
    }
}

/** Serializes the [count] Int elements [names] of a class built from (seen, values...). */
private abstract class IntFieldsSerializer<T>(name: String, private val names: List<String>) : KSerializer<T> {
    /**
     * There is one required Int element per name, in list order, so each name's position is both
     * its index and its bit in seen.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(name) { names.forEach { element(it, Int.serializer().descriptor) } }
    abstract fun values(value: T): IntArray
    abstract fun build(seen: Int, values: IntArray): T

    override fun serialize(encoder: Encoder, value: T) {
        val output = encoder.beginStructure(descriptor)
        // values must return one Int per name, in the order of the names; each is always written.
        values(value).forEachIndexed { index, v -> output.encodeIntElement(descriptor, index, v) }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        // Absent names stay 0 in the array; only the seen bit tells them apart from a real 0.
        val values = IntArray(names.size)
        val seen = decoder.readElements(descriptor) { index ->
            if (index in names.indices) values[index] = decodeIntElement(descriptor, index) else unknown(index)
        }
        return build(seen, values)
    }
}

object SizeSettingsSerializer : KSerializer<SizeSettings> by object :
    IntFieldsSerializer<SizeSettings>("SizeSettings", listOf("width", "height")) {
    override fun values(value: SizeSettings) = intArrayOf(value.width, value.height)
    /**
     * Example: {"width":300} gives seen 1 and values [300, 0].
     */
    override fun build(seen: Int, values: IntArray) = SizeSettings(seen, values[0], values[1])
}

object PositionSerializer : KSerializer<Position> by object :
    IntFieldsSerializer<Position>("Position", listOf("width", "height", "x", "y")) {
    override fun values(value: Position) = intArrayOf(value.width, value.height, value.x, value.y)
    /**
     * The arguments follow seen in element order: width, height, x, y.
     */
    override fun build(seen: Int, values: IntArray) = Position(seen, values[0], values[1], values[2], values[3])
}

/** width, height, x, y, allowOffscreen: all required. */
object ResizeSettingsSerializer : KSerializer<ResizeSettings> {
    /**
     * The four Int names come first, so allowOffscreen is element 4 and bit 4.
     */
    private val ints = listOf("width", "height", "x", "y")
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ResizeSettings") {
        ints.forEach { element(it, Int.serializer().descriptor) }
        element("allowOffscreen", Boolean.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: ResizeSettings) {
        val output = encoder.beginStructure(descriptor)
        // All five elements are always written, since none is optional.
        intArrayOf(value.width, value.height, value.x, value.y).forEachIndexed { i, v -> output.encodeIntElement(descriptor, i, v) }
        output.encodeBooleanElement(descriptor, 4, value.allowOffscreen)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ResizeSettings {
        val values = IntArray(4)
        var allowOffscreen = false
        val seen = decoder.readElements(descriptor) { index ->
            when (index) {
                in 0..3 -> values[index] = decodeIntElement(descriptor, index)
                4 -> allowOffscreen = decodeBooleanElement(descriptor, 4)
                else -> unknown(index)
            }
        }
        // Example: a full object with width 300, height 250, x 0, y 10 and allowOffscreen true
        // gives seen 31, all five bits set.
        return ResizeSettings(seen, values[0], values[1], values[2], values[3], allowOffscreen)
    }
}

/** value, flag: both required. */
object FlagPayloadSerializer : KSerializer<FlagPayload> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("FlagPayload") {
        element("value", String.serializer().descriptor)
        element("flag", Boolean.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: FlagPayload) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.value)
        output.encodeBooleanElement(descriptor, 1, value.flag)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FlagPayload {
        var value: String? = null
        var flag = false
        val seen = decoder.readElements(descriptor) { index ->
            when (index) {
                0 -> value = decodeStringElement(descriptor, 0)
                1 -> flag = decodeBooleanElement(descriptor, 1)
                else -> unknown(index)
            }
        }
        // value stays null when absent and goes to the constructor first, ahead of seen and flag.
        // Example: {"flag":true} gives seen 2 and value null.
        return FlagPayload(value, seen, flag)
    }
}
