/*
 * Reads and writes Temperature as a JSON object with the short keys "f" and "c", using one Int
 * adapter from Moshi for both fields. fromJson tracks the keys it has seen in a bit mask. It calls
 * the plain constructor when both keys appear, and otherwise a default-argument constructor found
 * by reflection, so missing fields take Temperature's declared defaults. The reflected constructor
 * is cached in a volatile field after the first lookup. toJson emits "f" then "c".
 */
package com.selterex.domain.model.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Generated Moshi JsonAdapter for Temperature that falls back to the constructor defaults
 * when fields are missing from the JSON.
 */
@Suppress("DEPRECATION", "USELESS_CAST")
class TemperatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Temperature>() {

    /**
     * "f" maps to fahrenheit at index 0 and "c" to celcius at index 1, while unmatched names give
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("f", "c")

    /**
     * This one adapter reads both Int? fields, even though only "fahrenheit" is passed as the
     * field name.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "fahrenheit"
    )

    @Volatile
    private var constructorRef: Constructor<Temperature>? = null

    override fun fromJson(reader: JsonReader): Temperature {
        reader.beginObject()
        var fahrenheit: Int? = null
        var celcius: Int? = null
        // All bits start set, with bit 0 standing for fahrenheit and bit 1 for celcius, and a set
        // bit means the default is used.
        var mask = -1 // Start with defaults

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fahrenheit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    celcius = nullableIntAdapter.fromJson(reader)
                    // For example, the JSON {"c": 20} leaves the mask at 0xFFFFFFFE, so fahrenheit
                    // takes its default through the constructor below.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // If all fields were present in JSON, use the primary constructor
        if (mask == 0xFFFFFFFC.toInt()) {
            // Reached only when both bits were cleared.
            return Temperature(
                fahrenheit = fahrenheit,
                celcius = celcius
            )
        }

        // Otherwise use the synthetic constructor with defaults
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Temperature> = this.constructorRef ?: run {
            // The parameter list mirrors the two Int? properties, followed by the mask int and the
            // marker type.
            val constructor = Temperature::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            )
            this.constructorRef = constructor
            constructor
        }
        // The marker slot receives null.
        return localConstructor.newInstance(fahrenheit, celcius, mask, null)
    }

    override fun toJson(writer: JsonWriter, temperature: Temperature?) {
        if (temperature == null) {
            // Null input is refused, and nullable writes need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("f")
        nullableIntAdapter.toJson(writer, temperature.fahrenheit)
        writer.name("c")
        nullableIntAdapter.toJson(writer, temperature.celcius)
        writer.endObject()
    }

    /**
     * The capacity of 33 equals the length of "GeneratedJsonAdapter(Temperature)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Temperature").append(')')
    }
}
