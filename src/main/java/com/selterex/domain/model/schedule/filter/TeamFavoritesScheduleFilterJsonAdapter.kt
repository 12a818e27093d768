/*
 * Converts a TeamFavoritesScheduleFilter to and from a JSON object with one integer under "dum".
 * Because "dum" declares a default of 2, reading keeps a bit mask of which parameters were
 * supplied. When the key was read, the public constructor is called directly. Otherwise a
 * reflective constructor that applies the default is used; it is fetched on first need and cached
 * in constructorRef.
 */
package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamFavoritesScheduleFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamFavoritesScheduleFilter>() {
    /**
     * This cache is volatile, so a constructor stored by one thread is seen by others; concurrent
     * first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<TeamFavoritesScheduleFilter>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("dum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dum")

    override fun toJson(writer: JsonWriter, value_: TeamFavoritesScheduleFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dum")
        intAdapter.toJson(writer, value_.dum)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TeamFavoritesScheduleFilter {
        // This holds a placeholder 0 until "dum" is read; it is never used as the final value
        // while bit 0 of the mask stays set.
        var dum: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dum",
                            "dum", reader)
                    // Clearing the lowest bit marks "dum" as supplied; every other bit stays set.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of exactly 0xfffffffe means every parameter was supplied, so no default is
        // needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            TeamFavoritesScheduleFilter(
                dum = dum as Int
            )
        } else {
            // Use the synthetic defaults constructor so missing values take their declared defaults
            val localConstructor: Constructor<TeamFavoritesScheduleFilter> = this.constructorRef ?:
                TeamFavoritesScheduleFilter::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The constructor receives the value, the mask and null for its marker parameter; if
            // bit 0 is still set, it replaces the value with 2, so {} becomes dum = 2.
            localConstructor.newInstance(
                dum,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamFavoritesScheduleFilter)"
}
