/*
 * Converts PlayerLeadersSection to and from a JSON object holding a label under "l" and a list of
 * PlayerLeadersStat under "s". Both fields are required and neither is tracked as defaulted, so
 * reading needs no mask and calls the constructor directly.
 */
package com.selterex.domain.model.stats.leader

import com.google.android.play.core.appupdate.b_2
import com.renlarix.sdk.m_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonAdapterUtil

class PlayerLeadersSectionJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerLeadersSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("l", "s")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Each list element is read and written by the adapter this Moshi instance provides for
     * PlayerLeadersStat.
     */
    private val listOfPlayerLeadersStatAdapter: JsonAdapter<List<PlayerLeadersStat>> = moshi.adapter(
        b_2.t0(
            List::class.java,
            PlayerLeadersStat::class.java
        ),
        emptySet(),
        "stats"
    )

    override fun toString(): String = m_2.e(42, "GeneratedJsonAdapter(PlayerLeadersSection)", "StringBuilder(capacity).…builderAction).toString()")

    override fun fromJson(reader: JsonReader): PlayerLeadersSection {
        var label: String? = null
        var stats: List<PlayerLeadersStat>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, so a round trip keeps only "l" and "s".
                    reader.skipName()
                    reader.skipValue()
                }
                // A null label or stats fails at once, while an absent one fails after endObject
                // with missingProperty. An empty list is accepted.
                0 -> label = stringAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("label", "l", reader)
                1 -> stats = listOfPlayerLeadersStatAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("stats", "s", reader)
            }
        }
        reader.endObject()
        return PlayerLeadersSection(
            label = label ?: throw JsonAdapterUtil.missingProperty("label", "l", reader),
            stats = stats ?: throw JsonAdapterUtil.missingProperty("stats", "s", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerLeadersSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("l")
        stringAdapter.toJson(writer, value_.label)
        writer.name("s")
        // The stats list is written through the same delegate that reads it, so its elements use
        // the same key scheme in both directions.
        listOfPlayerLeadersStatAdapter.toJson(writer, value_.stats)
        writer.endObject()
    }
}
