/*
 * Maps Weather to and from a JSON object whose keys d, w, k, j and t hold description, winds, the
 * indoors flag, icon and temperature. Icon and temperature go through their own adapters from the
 * shared Moshi instance, the two strings share one adapter, and the flag uses a non-null Boolean
 * adapter. fromJson marks each key seen in a bit mask and uses it to choose between the plain
 * constructor and the cached reflective one, so absent keys fall back to the constructor's
 * defaults.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.weather.Temperature
import com.selterex.domain.model.weather.WeatherIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class WeatherJsonAdapter(moshi: Moshi) : JsonAdapter<Weather>() {
    /**
     * Position in this list is the index selectName returns and the mask bit it clears: d is bit 0
     * through t as bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("d", "w", "k", "j", "t")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isIndoors")

    private val nullableWeatherIconAdapter: JsonAdapter<WeatherIcon?> =
        moshi.adapter(WeatherIcon::class.java, emptySet(), "icon")

    private val nullableTemperatureAdapter: JsonAdapter<Temperature?> =
        moshi.adapter(Temperature::class.java, emptySet(), "temperature")

    @Volatile
    private var constructorRef: Constructor<Weather>? = null

    override fun toJson(writer: JsonWriter, value: Weather?) {
        // Only non-null values are accepted; callers needing null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("d")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("w")
        nullableStringAdapter.toJson(writer, value.winds)
        writer.name("k")
        booleanAdapter.toJson(writer, value.isIndoors)
        writer.name("j")
        nullableWeatherIconAdapter.toJson(writer, value.icon)
        writer.name("t")
        nullableTemperatureAdapter.toJson(writer, value.temperature)
        writer.endObject()
    }

    /**
     * Capacity 29 matches GeneratedJsonAdapter(Weather) exactly: 21 + 7 + 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Weather").append(')')
    }

    override fun fromJson(reader: JsonReader): Weather {
        var description: String? = null
        var winds: String? = null
        // false is a placeholder: if k never appears, bit 2 stays set and the constructor
        // substitutes its default instead of this value.
        var isIndoors: Boolean = false
        var icon: WeatherIcon? = null
        var temperature: Temperature? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    winds = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                // An explicit null for k is rejected with an error naming isIndoors and k, unlike
                // the other fields, which accept null.
                2 -> {
                    isIndoors = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isIndoors", "k", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    icon = nullableWeatherIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    temperature = nullableTemperatureAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields in the input do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits cleared, one for each key. If only t is missing the
        // mask is 0xfffffff0, which sends construction down the reflective path.
        if (mask0 == 0xffffffe0.toInt()) {
            return Weather(description, winds, isIndoors, icon, temperature)
        } else {
            // The constructor is looked up once by the five property types, the Int mask and the
            // marker, then stored in constructorRef for later calls.
            val localConstructor: Constructor<out Weather> =
                this.constructorRef ?: Weather::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    WeatherIcon::class.java,
                    Temperature::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                description,
                winds,
                isIndoors,
                icon,
                temperature,
                mask0,
                null
            )
        }
    }
}
