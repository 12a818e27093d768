/*
 * Converts PlayerStatLeaders, an object holding a list of PlayerLeadersSection, to and from JSON
 * with keys "dt" date, "s" sections and "y" statType. Only statType is tracked in the mask, at bit
 * 2. Date is nullable and simply stays null when absent. As in the other adapters, the mask
 * decides between the primary constructor and a cached synthetic one.
 */
package com.selterex.domain.model.stats.leader

import com.google.android.play.core.appupdate.b_2
import com.renlarix.sdk.m_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil

/**
 * JsonAdapter for com.selterex.domain.model.stats.leader.PlayerStatLeaders
 */
class PlayerStatLeadersJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerStatLeaders>() {
    /**
     * The order fixes the branch numbers: 0 dt, 1 s, 2 y.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dt", "s", "y")

    /**
     * Used for both nullable fields, date and statType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date"
    )

    private val listOfPlayerLeadersSectionAdapter: JsonAdapter<List<PlayerLeadersSection>> = moshi.adapter(
        b_2.t0(
            List::class.java,
            PlayerLeadersSection::class.java
        ),
        emptySet(),
        "sections"
    )

    @Volatile
    private var constructorRef: Constructor<PlayerStatLeaders>? = null

    override fun toString(): String = m_2.e(39, "GeneratedJsonAdapter(PlayerStatLeaders)", "StringBuilder(capacity).…builderAction).toString()")

    override fun fromJson(reader: JsonReader): PlayerStatLeaders {
        reader.beginObject()
        var date: String? = null
        var sections: List<PlayerLeadersSection>? = null
        var statType: String? = null
        // Only statType clears a bit (bit 2, third parameter); date never changes the mask.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A date that is null or absent is not an error.
                    date = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    sections = listOfPlayerLeadersSectionAdapter.fromJson(reader) ?: throw JsonAdapterUtil.unexpectedNull("sections", "s", reader)
                }
                2 -> {
                    statType = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null statType is
                    // kept instead of the default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xFFFFFFFB only when "y" appeared, even if its value was null.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            // All parameters with default values were read
            @Suppress("UNCHECKED_CAST")
            return PlayerStatLeaders(
                date = date,
                sections = sections ?: throw JsonAdapterUtil.missingProperty("sections", "s", reader),
                statType = statType
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: PlayerStatLeaders::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // For example, {"s": []} leaves date null and mask0 at -1, so statType takes its
            // default and sections is an empty list.
            return localConstructor.newInstance(
                date,
                sections ?: throw JsonAdapterUtil.missingProperty("sections", "s", reader),
                statType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlayerStatLeaders?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dt")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("s")
        listOfPlayerLeadersSectionAdapter.toJson(writer, value_.sections)
        // statType is always written, so a round trip keeps a null statType as null rather than
        // its default.
        writer.name("y")
        nullableStringAdapter.toJson(writer, value_.statType)
        writer.endObject()
    }
}
