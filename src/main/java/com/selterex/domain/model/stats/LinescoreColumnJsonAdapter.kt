/*
 * Converts LinescoreColumn to and from a JSON object whose short keys "l", "v" and "rt" map to
 * label, values and rowType, all nullable. Reading records in a bit mask which keys appeared. When
 * all three did, the regular constructor runs. Otherwise a reflective constructor that takes the
 * mask lets absent properties use their declared defaults.
 */
package com.selterex.domain.model.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinescoreColumnJsonAdapter(moshi: Moshi) : JsonAdapter<LinescoreColumn>() {
    @Volatile
    private var constructorRef: Constructor<LinescoreColumn>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("l", "v", "rt")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableHomeAwayStringsAdapter: JsonAdapter<HomeAwayStrings?> = moshi.adapter(HomeAwayStrings::class.java, emptySet(), "values")

    override fun toJson(writer: JsonWriter, value: LinescoreColumn?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("l")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("v")
        nullableHomeAwayStringsAdapter.toJson(writer, value.values)
        writer.name("rt")
        nullableStringAdapter.toJson(writer, value.rowType)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LinescoreColumn? {
        var label: String? = null
        var values: HomeAwayStrings? = null
        var rowType: String? = null
        // Each read property clears its bit; remaining set bits select constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    values = nullableHomeAwayStringsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    rowType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning every key was read. Keys present with a
        // JSON null also count as supplied.
        if (mask == -8) {
            return LinescoreColumn(
                label = label,
                values = values,
                rowType = rowType,
            )
        }
        val localConstructor: Constructor<LinescoreColumn> = this.constructorRef
            ?: LinescoreColumn::class.java.getDeclaredConstructor(
                String::class.java,
                HomeAwayStrings::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Example: reading only l and rt leaves mask = -1 & ~1 & ~4 = -6. Bit 1 stays set, so
        // values gets its default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(label, values, rowType, mask, null)
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LinescoreColumn").append(')')
    }
}
