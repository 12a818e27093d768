/*
 * Converts HomeAwayFloats to and from a JSON object holding float "away" and "home" keys, with one
 * shared float adapter serving both. toJson writes away then home. fromJson accepts the keys in
 * any order, skips unknown ones, and requires both to be present and non-null before building the
 * value.
 */
package com.selterex.domain.model.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeAwayFloatsJsonAdapter(moshi: Moshi) : JsonAdapter<HomeAwayFloats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("away", "home")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "away")

    /**
     * A null value throws here; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: HomeAwayFloats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("away")
        floatAdapter.toJson(writer, value.away)
        writer.name("home")
        floatAdapter.toJson(writer, value.home)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HomeAwayFloats? {
        var away: Float? = null
        var home: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Option indices follow the order given to Options.of: 0 is away, 1 is home, and -1 is
            // an unrecognised key.
            when (reader.selectName(options)) {
                0 -> away = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away", reader)
                1 -> home = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return HomeAwayFloats(
            away = away ?: throw Util.missingProperty("away", "away", reader),
            home = home ?: throw Util.missingProperty("home", "home", reader),
        )
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HomeAwayFloats").append(')')
    }
}
