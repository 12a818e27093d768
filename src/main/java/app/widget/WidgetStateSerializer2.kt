/*
 * Reads and writes WidgetState through kotlinx.serialization by hand, mapping its eight fields to
 * element indices 0 to 7. The descriptor, childSerializers() and the index branches in deserialize
 * and serialize must all keep that same order, or values land in the wrong fields. deserialize
 * gathers each element into a local, records which ones arrived in a bitmask and passes both to
 * the WidgetState constructor. serialize skips elements equal to their default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.widget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = WidgetState::class) object WidgetStateSerializer2 : GeneratedSerializer<WidgetState> {
	/**
	 * Every element is optional, so the decoder does not require any field to be present in the
	 * input.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.selterex.app.widget.WidgetState", this, 8).apply {
		addElement("title", isOptional = true)
		addElement("refreshText", isOptional = true)
		addElement("emptyGamesText", isOptional = true)
		addElement("items", isOptional = true)
		addElement("showBottomStatus", isOptional = true)
		addElement("nightMode", isOptional = true)
		addElement("colorLong", isOptional = true)
		addElement("lightColorLong", isOptional = true)
	}

	/**
	 * Order follows the descriptor; the items list serializer comes from WidgetState's
	 * $childSerializers slot 3, and index 7 uses the nullable ULong serializer to match the
	 * optional lightColorLong.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = WidgetState.`$childSerializers`.let { childSerializers ->
		// @formatter:off
        arrayOf(String.serializer(), String.serializer(), String.serializer(), childSerializers[3].value, Boolean.serializer(), Boolean.serializer(), ULong.serializer(), ULong.serializer().nullable)
        // @formatter:on
	}

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): WidgetState {
		// Element i sets bit 1 shl i, so decoding only title and items gives 1 or 8 = 9; the mask
		// is passed to the constructor as seen1.
		var isLoaded = 0
		var title: String? = null
		var refreshText: String? = null
		var emptyGamesText: String? = null
		var items: List<WidgetItem>? = null
		// Fields the input omits keep these starting values of null or false.
		var showBottomStatus = false
		var nightMode = false
		var colorLong: ULong? = null
		var lightColorLong: ULong? = null

		decoder.apply {
			val descriptor = descriptor
			beginStructure(descriptor).apply {
				val childSerializers = WidgetState.`$childSerializers`
				var readAll = true

				// Elements are accepted in whatever order the format yields them, and one that
				// appears twice overwrites the earlier value.
				while (readAll) {
					when (val elementIndex = decodeElementIndex(descriptor)) {
						DECODE_DONE -> readAll = false
						0 -> {
							title = decodeStringElement(descriptor = descriptor, index = elementIndex)
							isLoaded = isLoaded or 1
						}

						1 -> {
							refreshText = decodeStringElement(descriptor = descriptor, index = elementIndex)
							isLoaded = isLoaded or 2
						}

						2 -> {
							emptyGamesText = decodeStringElement(descriptor = descriptor, index = elementIndex)
							isLoaded = isLoaded or 4
						}

						// The items list uses the same $childSerializers slot as
						// childSerializers(), and the value read so far is passed as
						// previousValue.
						3 -> {
							items = decodeSerializableElement(
								descriptor = descriptor,
								index = elementIndex,
								deserializer = childSerializers[3].value as KSerializer<List<WidgetItem>>,
								previousValue = items
							)
							isLoaded = isLoaded or 8
						}

						4 -> {
							showBottomStatus = decodeBooleanElement(descriptor = descriptor, index = elementIndex)
							isLoaded = isLoaded or 16
						}

						5 -> {
							nightMode = decodeBooleanElement(descriptor = descriptor, index = elementIndex)
							isLoaded = isLoaded or 32
						}

						6 -> {
							colorLong = decodeSerializableElement(
								descriptor = descriptor,
								index = elementIndex,
								deserializer = ULong.serializer(),
								previousValue = colorLong
							)
							isLoaded = isLoaded or 64
						}

						// Only lightColorLong takes the nullable path, so an explicit null in the
						// input is accepted and still sets bit 128.
						7 -> {
							lightColorLong = decodeNullableSerializableElement(
								descriptor = descriptor,
								index = elementIndex,
								deserializer = ULong.serializer(),
								previousValue = lightColorLong
							)
							isLoaded = isLoaded or 128
						}

						else -> throw UnknownFieldException(elementIndex)
					}
				}
				endStructure(descriptor)
			}
		}

		return WidgetState(
			seen1 = isLoaded,
			title = title,
			refreshText = refreshText,
			emptyGamesText = emptyGamesText,
			items = items,
			showBottomStatus = showBottomStatus,
			nightMode = nightMode,
			colorLong = colorLong,
			lightColorLong = lightColorLong,
		)
	}

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: WidgetState) {
		encoder.apply {
			val descriptor = descriptor
			val output = beginStructure(descriptor)
			val childSerializers = WidgetState.`$childSerializers`
			output.apply {
				// Elements equal to their defaults are skipped unless the format asks for defaults
				if (shouldEncodeElementDefault(descriptor, 0) || value.title != "Example Scoreboard") {
					encodeStringElement(descriptor = descriptor, index = 0, value = value.title)
				}
				if (shouldEncodeElementDefault(descriptor, 1) || value.refreshText != "") {
					encodeStringElement(descriptor = descriptor, index = 1, value = value.refreshText)
				}
				if (shouldEncodeElementDefault(descriptor, 2) || value.emptyGamesText != "Loading") {
					encodeStringElement(descriptor = descriptor, index = 2, value = value.emptyGamesText)
				}
				if (shouldEncodeElementDefault(descriptor, 3) || value.items != emptyList<WidgetItem>()) {
					encodeSerializableElement(
						serializer = childSerializers[3].value as KSerializer<List<WidgetItem>>,
						descriptor = descriptor,
						index = 3,
						value = value.items
					)
				}
				// Booleans are written only when true, so false acts as the default, and a missing
				// element decodes back to false through the starting locals.
				if (shouldEncodeElementDefault(descriptor, 4) || value.showBottomStatus) {
					encodeBooleanElement(descriptor = descriptor, index = 4, value = value.showBottomStatus)
				}
				if (shouldEncodeElementDefault(descriptor, 5) || value.nightMode) {
					encodeBooleanElement(descriptor = descriptor, index = 5, value = value.nightMode)
				}
				if (shouldEncodeElementDefault(descriptor, 6) || value.colorLong != Colors.colorBlack.value) {
					encodeSerializableElement(
						serializer = ULong.serializer(),
						descriptor = descriptor,
						index = 6,
						value = value.colorLong
					)
				}
				// The default here is black at 0.65 alpha, the same color resolveTextColor falls
				// back to; a stored null differs from it and is therefore written out as an
				// explicit null.
				if (shouldEncodeElementDefault(descriptor, 7) ||
					value.lightColorLong != Colors.colorBlack.copy(alpha = 0.65f).value
				) {
					encodeNullableSerializableElement(
						serializer = ULong.serializer(),
						descriptor = descriptor,
						index = 7,
						value = value.lightColorLong
					)
				}
				endStructure(descriptor)
			}
		}
	}
}
