/*
 * Converts a JSON object holding team and league news lists to and from NewsResponse. Both keys
 * share one list adapter. fromJson uses a bit mask to choose between the plain constructor and a
 * cached reflective constructor that fills in defaults for absent keys.
 */
package com.selterex.domain.response

import com.selterex.domain.model.news.NewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewsResponse>() {
    @Volatile
    private var constructorRef: Constructor<NewsResponse>? = null

    private val options = JsonReader.Options.of("team", "league")

    /**
     * One adapter serves both keys because they hold the same element type; the name passed here
     * is used in error messages.
     */
    private val newsListAdapter = moshi.adapter<List<NewsItem>>(
        Types.newParameterizedType(List::class.java, NewsItem::class.java),
        emptySet(),
        "team"
    )

    override fun fromJson(reader: JsonReader): NewsResponse {
        var team: List<NewsItem>? = null
        var league: List<NewsItem>? = null
        // Bits still set mark parameters that take their default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { team = newsListAdapter.fromJson(reader); mask = mask and 0x0001.inv() }
                1 -> { league = newsListAdapter.fromJson(reader); mask = mask and 0x0002.inv() }
            }
        }
        reader.endObject()

        // -4 means bits 0 and 1 are both cleared. With only team present, mask is -2, so league
        // takes its default through the reflective constructor.
        return if (mask == -4) {
            NewsResponse(team = team, league = league)
        } else {
            val kClass = NewsResponse::class.java
            val localConstructor = constructorRef ?: kClass.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // final null fills the marker slot.
            localConstructor.newInstance(team, league, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NewsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("team"); newsListAdapter.toJson(writer, value.team)
        writer.name("league"); newsListAdapter.toJson(writer, value.league)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(NewsResponse)"
}
