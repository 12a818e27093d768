/*
 * Converts between TeamSeasonStatsHeaderConfig and a JSON object with the short keys "n", "e" and
 * "t", which hold label, exclude and rowType, all nullable. fromJson records in a bit mask which
 * keys appeared. When all three are present it calls the primary constructor; otherwise it calls a
 * defaults-aware constructor, found by reflection once and then cached. toJson writes all three
 * keys in a fixed order.
 */
package com.selterex.domain.model.stats.season

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamSeasonStatsHeaderConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamSeasonStatsHeaderConfig>() {
    /**
     * selectName returns the index in this list: 0 for label, 1 for exclude, 2 for rowType, and -1
     * for any unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("n", "e", "t")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "exclude")

    @Volatile
    private var constructorRef: Constructor<TeamSeasonStatsHeaderConfig>? = null

    override fun fromJson(reader: JsonReader): TeamSeasonStatsHeaderConfig {
        var label: String? = null
        var exclude: Int? = null
        var rowType: String? = null
        // A bit stays set while its property is absent, so the constructor default is used for it
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the null replaces the
                    // constructor default instead of falling back to it.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    exclude = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    rowType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0x7.inv() has every bit set except the three property bits, so equality means all three
        // keys were read.
        if (mask0 == 0x7.inv()) {
            return TeamSeasonStatsHeaderConfig(label, exclude, rowType)
        }
        val localConstructor: Constructor<TeamSeasonStatsHeaderConfig> =
            this.constructorRef ?: TeamSeasonStatsHeaderConfig::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Example: {"n":"Pts"} leaves mask0 = -1 and 0x1.inv() = -2, so bits 0x2 and 0x4 stay set
        // and exclude and rowType take their defaults; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(label, exclude, rowType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TeamSeasonStatsHeaderConfig?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("n"); nullableStringAdapter.toJson(writer, value.label)
        writer.name("e"); nullableIntAdapter.toJson(writer, value.exclude)
        writer.name("t"); nullableStringAdapter.toJson(writer, value.rowType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamSeasonStatsHeaderConfig)"
}
