/*
 * Converts the ping JSON object to and from PingResponse, with dt holding serverTime and ns
 * holding newSeasonAvailable. fromJson rejects explicit nulls for either key and records in a bit
 * mask which keys were read. It calls the plain constructor only when both keys were seen;
 * otherwise it uses a cached reflective constructor that supplies defaults.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PingResponse>() {
    @Volatile
    private var constructorRef: Constructor<PingResponse>? = null

    private val options = JsonReader.Options.of("dt", "ns")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serverTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "newSeasonAvailable")

    override fun fromJson(reader: JsonReader): PingResponse {
        var serverTime: String? = null
        // Starts as false only to fill its primitive slot. When ns is absent, its mask bit stays
        // set and the constructor uses the declared default instead.
        var newSeasonAvailable: Boolean = false
        // Bits still set mark parameters that take their default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    serverTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serverTime", "dt", reader)
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    newSeasonAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newSeasonAvailable", "ns", reader)
                    mask = mask and 0x0002.inv()
                }
            }
        }
        reader.endObject()

        // -4 has bits 0 and 1 cleared, so both keys were read and serverTime!! holds a value. With
        // only dt present, mask is -2 and newSeasonAvailable falls back to its default.
        return if (mask == -4) {
            PingResponse(serverTime = serverTime!!, newSeasonAvailable = newSeasonAvailable)
        } else {
            val kClass = PingResponse::class.java
            // Cached after the first lookup. The parameter list must follow PingResponse's
            // properties, then the int mask and the marker.
            val localConstructor = constructorRef ?: kClass.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(serverTime, newSeasonAvailable, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dt"); stringAdapter.toJson(writer, value.serverTime)
        writer.name("ns"); booleanAdapter.toJson(writer, value.newSeasonAvailable)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PingResponse)"
}
