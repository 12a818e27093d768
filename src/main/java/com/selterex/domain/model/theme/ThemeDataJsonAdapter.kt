/*
 * Converts ThemeData to and from a JSON object with the keys "teamId" and "themeColor", handing
 * each value to a nullable adapter taken from the Moshi instance. fromJson records in a bit mask
 * which keys appeared. If a key is missing, it builds the object through a constructor found by
 * reflection, which applies ThemeData's own defaults for the unset bits. That constructor is
 * looked up on first need and kept in a shared field for later calls. toJson writes both keys in a
 * fixed order.
 */
package com.selterex.domain.model.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Generated Moshi JsonAdapter for ThemeData that falls back to the constructor defaults
 * when fields are missing from the JSON.
 */
@Suppress("DEPRECATION", "USELESS_CAST")
class ThemeDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeData>() {

    /**
     * The index positions here drive the when branches below: 0 is teamId, 1 is themeColor, and
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "themeColor")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "teamId"
    )

    private val nullableThemeColorAdapter: JsonAdapter<ThemeColor?> = moshi.adapter(
        ThemeColor::class.java,
        emptySet(),
        "themeColor"
    )

    @Volatile
    private var constructorRef: Constructor<ThemeData>? = null

    override fun fromJson(reader: JsonReader): ThemeData {
        reader.beginObject()
        var teamId: Int? = null
        var themeColor: ThemeColor? = null
        // A set bit 0 means teamId still needs its default, and a set bit 1 means the same for
        // themeColor.
        var mask = -1 // Start with defaults for all fields

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    teamId = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so null is passed instead of
                    // the default, and a repeated key simply overwrites the earlier value.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    themeColor = nullableThemeColorAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // If all fields were present in JSON, use the primary constructor
        if (mask == 0xFFFFFFFC.toInt()) {
            // Reached only when both bits were cleared, since -1 with bits 0 and 1 cleared gives
            // 0xFFFFFFFC.
            return ThemeData(
                teamId = teamId,
                themeColor = themeColor
            )
        }

        // Otherwise use the synthetic constructor with defaults
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ThemeData> = this.constructorRef ?: run {
            // Kotlin's default-argument constructor takes the parameters, then an int naming the
            // bits to default, then a marker. For example, with only teamId read the mask is
            // 0xFFFFFFFE, so themeColor gets its declared default.
            val constructor = ThemeData::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                ThemeColor::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
            this.constructorRef = constructor
            constructor
        }
        // null fills the marker argument.
        return localConstructor.newInstance(teamId, themeColor, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ThemeData?) {
        if (value == null) {
            // Null values are rejected here, and callers that need them must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        nullableIntAdapter.toJson(writer, value.teamId)
        writer.name("themeColor")
        nullableThemeColorAdapter.toJson(writer, value.themeColor)
        writer.endObject()
    }

    /**
     * The capacity of 31 matches the length of "GeneratedJsonAdapter(ThemeData)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ThemeData").append(')')
    }
}
