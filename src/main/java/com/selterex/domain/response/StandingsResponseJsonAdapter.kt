/*
 * Converts the standings JSON object to and from StandingsResponse, with dt holding serverTime and
 * t holding the list of StandingsTab values. The dt branch accepts null and leaves the mask
 * untouched. As a result, only the t key decides whether the plain constructor or the cached
 * reflective one is used.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StandingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StandingsResponse>() {
    @Volatile
    private var constructorRef: Constructor<StandingsResponse>? = null

    private val options = JsonReader.Options.of("dt", "t")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serverTime")

    /**
     * Each element is decoded by whatever adapter the Moshi instance supplies for StandingsTab.
     */
    private val standingsTabsAdapter = moshi.adapter<List<StandingsTab>>(
        Types.newParameterizedType(List::class.java, StandingsTab::class.java),
        emptySet(),
        "standingsTabs"
    )

    override fun fromJson(reader: JsonReader): StandingsResponse {
        var serverTime: String? = null
        var standingsTabs: List<StandingsTab>? = null
        // Bits still set mark parameters that take their default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null is accepted and stored as null, and the mask is not changed.
                0 -> { serverTime = stringAdapter.fromJson(reader) }
                1 -> { standingsTabs = standingsTabsAdapter.fromJson(reader); mask = mask and 0x0002.inv() }
            }
        }
        reader.endObject()

        // -3 is -1 with only bit 1 cleared. That holds exactly when t was read, whatever happened
        // with dt, and serverTime is then passed on as it was read.
        return if (mask == -3) {
            StandingsResponse(serverTime = serverTime, standingsTabs = standingsTabs)
        } else {
            val kClass = StandingsResponse::class.java
            // Reached only when t is absent; the constructor is looked up once and then reused.
            val localConstructor = constructorRef ?: kClass.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(serverTime, standingsTabs, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StandingsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dt"); stringAdapter.toJson(writer, value.serverTime)
        writer.name("t"); standingsTabsAdapter.toJson(writer, value.standingsTabs)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StandingsResponse)"
}
