/*
 * Converts HomeAwayStrings to and from a JSON object with string "away" and "home" keys, both
 * required and non-null. toJson passes each value to one shared String adapter in a fixed
 * away-then-home order. fromJson walks the object once, fills locals by option index, and throws
 * for missing or null keys.
 */
package com.selterex.domain.model.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeAwayStringsJsonAdapter(moshi: Moshi) : JsonAdapter<HomeAwayStrings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("away", "home")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "away")

    /**
     * Non-null input is required; nullSafe() gives a wrapper that writes JSON null instead of
     * throwing.
     */
    override fun toJson(writer: JsonWriter, value: HomeAwayStrings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("away")
        stringAdapter.toJson(writer, value.away)
        writer.name("home")
        stringAdapter.toJson(writer, value.home)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HomeAwayStrings? {
        var away: String? = null
        var home: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> away = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away", reader)
                1 -> home = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return HomeAwayStrings(
            away = away ?: throw Util.missingProperty("away", "away", reader),
            home = home ?: throw Util.missingProperty("home", "home", reader),
        )
    }

    /**
     * The capacity 37 equals the length of the text built: 21 prefix characters, 15 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HomeAwayStrings").append(')')
    }
}
