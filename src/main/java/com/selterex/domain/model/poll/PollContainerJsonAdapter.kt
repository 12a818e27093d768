/*
 * Reads and writes a PollContainer as a JSON object with a single "polls" key, whose value maps
 * string keys to lists of Rank. fromJson walks the object's names and hands the "polls" value to a
 * map adapter built once from the Moshi instance. It skips every other name, and it fails if
 * "polls" is null or absent. toJson emits only that one key.
 */
package com.selterex.domain.model.poll

import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.team.Rank
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PollContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollContainer>() {
    /**
     * Only one name is listed, so selectName returns 0 for "polls" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("polls")

    private val mapOfStringListOfRankAdapter: JsonAdapter<Map<String, List<Rank>>> =
        moshi.adapter(
            b_2.t0(
                Map::class.java,
                String::class.java,
                b_2.t0(List::class.java, Rank::class.java)
            ), emptySet(), "polls"
        )

    override fun toString(): String = "GeneratedJsonAdapter(PollContainer)"

    override fun fromJson(reader: JsonReader): PollContainer {
        reader.beginObject()
        var polls: Map<String, List<Rank>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "polls" occurs more than once, the later value replaces the earlier one.
                0 -> polls = mapOfStringListOfRankAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("polls", "polls", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If polls is still null here, the key never appeared, and the call throws instead of
        // building a container.
        return PollContainer(
            polls = polls ?: throw Util.missingProperty("polls", "polls", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("polls")
        mapOfStringListOfRankAdapter.toJson(writer, value_.polls)
        writer.endObject()
    }
}
