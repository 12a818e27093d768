/*
 * Converts TeamGameStat rows to and from JSON objects whose keys l, h, a, o and t carry label,
 * homeValue, awayValue, orderStr and rowType, all as strings. Every field shares one non-null and
 * one nullable string adapter from Moshi. fromJson collects fields in any order, then validates
 * them and builds the row once the object ends.
 */
package com.selterex.domain.model.stats.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamGameStatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamGameStat>() {
    /**
     * selectName maps "l" to 0, "h" to 1, "a" to 2, "o" to 3 and "t" to 4, and the when branches
     * in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("l", "h", "a", "o", "t")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Uses the same String type as stringAdapter but is typed nullable, so orderStr and rowType
     * may read and write null. orderStr stays a string and is not parsed as a number here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderStr")

    override fun toString(): String = "GeneratedJsonAdapter(TeamGameStat)"

    override fun fromJson(reader: JsonReader): TeamGameStat {
        var label: String? = null
        var homeValue: String? = null
        var awayValue: String? = null
        var orderStr: String? = null
        var rowType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // label, homeValue and awayValue reject a JSON null at once with unexpectedNull.
            // orderStr and rowType accept null or absence, and unknown keys are skipped.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "l", reader)
                1 -> homeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeValue", "h", reader)
                2 -> awayValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayValue", "a", reader)
                3 -> orderStr = nullableStringAdapter.fromJson(reader)
                4 -> rowType = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For {"l":"Total Yards","h":"412","a":"298"} the row keeps both values as strings and has
        // null orderStr and rowType. Dropping "a" throws missingProperty for awayValue.
        return TeamGameStat(
            label = label ?: throw Util.missingProperty("label", "l", reader),
            homeValue = homeValue ?: throw Util.missingProperty("homeValue", "h", reader),
            awayValue = awayValue ?: throw Util.missingProperty("awayValue", "a", reader),
            orderStr = orderStr,
            rowType = rowType,
        )
    }

    /**
     * Writes all five keys in a fixed order. A null orderStr or rowType is handed to the writer as
     * null, and the writer's serializeNulls setting decides whether that key is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: TeamGameStat?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("l"); stringAdapter.toJson(writer, value_.label)
        writer.name("h"); stringAdapter.toJson(writer, value_.homeValue)
        writer.name("a"); stringAdapter.toJson(writer, value_.awayValue)
        writer.name("o"); nullableStringAdapter.toJson(writer, value_.orderStr)
        writer.name("t"); nullableStringAdapter.toJson(writer, value_.rowType)
        writer.endObject()
    }
}
