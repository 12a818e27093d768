/*
 * Converts a standings section JSON object to and from StandingsSection, mapping l, h, s, c, d and
 * u onto label, sectionHeaders, subsections, conferenceId, divisionId and teamPageIndicator. Every
 * field is optional: absent keys leave null, and the plain constructor is called directly with no
 * required-key checks. toJson writes the same six keys, so the key mapping works in both
 * directions.
 */
package com.selterex.domain.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StandingsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<StandingsSection>() {
    private val options = JsonReader.Options.of("l", "h", "s", "c", "d", "u")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val headerListAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "sectionHeaders"
    )

    /**
     * Each element is decoded by whatever adapter the Moshi instance returns for
     * StandingsSubSection.
     */
    private val subSectionListAdapter = moshi.adapter<List<StandingsSubSection>?>(
        Types.newParameterizedType(List::class.java, StandingsSubSection::class.java),
        emptySet(),
        "subsections"
    )

    /**
     * Shared by the c, d and u keys; the name passed here is used in error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "conferenceId")

    override fun fromJson(reader: JsonReader): StandingsSection {
        var label: String? = null
        var headers: List<String>? = null
        var subsections: List<StandingsSubSection>? = null
        var conferenceId: Int? = null
        var division: Int? = null
        var unit: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { label = stringAdapter.fromJson(reader) }
                1 -> { headers = headerListAdapter.fromJson(reader) }
                2 -> { subsections = subSectionListAdapter.fromJson(reader) }
                3 -> { conferenceId = nullableIntAdapter.fromJson(reader) }
                // The locals division and unit are stored in divisionId and teamPageIndicator
                // below. The letter keys must stay paired with the same properties in toJson.
                4 -> { division = nullableIntAdapter.fromJson(reader) }
                5 -> { unit = nullableIntAdapter.fromJson(reader) }
            }
        }
        reader.endObject()

        // Nothing is checked here, so an empty object yields a section with all six fields null.
        return StandingsSection(
            label = label,
            sectionHeaders = headers,
            subsections = subsections,
            conferenceId = conferenceId,
            divisionId = division,
            teamPageIndicator = unit
        )
    }

    override fun toJson(writer: JsonWriter, value: StandingsSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("l"); stringAdapter.toJson(writer, value.label)
        writer.name("h"); headerListAdapter.toJson(writer, value.sectionHeaders)
        writer.name("s"); subSectionListAdapter.toJson(writer, value.subsections)
        writer.name("c"); nullableIntAdapter.toJson(writer, value.conferenceId)
        writer.name("d"); nullableIntAdapter.toJson(writer, value.divisionId)
        writer.name("u"); nullableIntAdapter.toJson(writer, value.teamPageIndicator)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(StandingsSection)"
}
