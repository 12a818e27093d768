/*
 * Converts HomeAwayInts to and from a JSON object with integer "away" and "home" keys. Reading
 * collects each key into a nullable local, so keys may arrive in any order or repeat, with the
 * last value kept. Unknown keys are skipped.
 */
package com.selterex.domain.model.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeAwayIntsJsonAdapter(moshi: Moshi) : JsonAdapter<HomeAwayInts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("away", "home")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "away")

    override fun toJson(writer: JsonWriter, value: HomeAwayInts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("away")
        intAdapter.toJson(writer, value.away)
        writer.name("home")
        intAdapter.toJson(writer, value.home)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HomeAwayInts? {
        var away: Int? = null
        var home: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for away or home throws JsonDataException instead of
                // leaving the local unset.
                0 -> away = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away", reader)
                1 -> home = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Both locals are checked only after endObject, so an object like {"away": 3} fails here
        // with home named as missing.
        return HomeAwayInts(
            away = away ?: throw Util.missingProperty("away", "away", reader),
            home = home ?: throw Util.missingProperty("home", "home", reader),
        )
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HomeAwayInts").append(')')
    }
}
