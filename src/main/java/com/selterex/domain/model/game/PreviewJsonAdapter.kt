/*
 * Converts Preview values to and from JSON objects whose only recognised key, "l", holds the
 * lineup list. fromJson notes in a one-bit mask whether "l" appeared and falls back to Kotlin's
 * default-arguments constructor, found by reflection and cached, when it did not.
 */
package com.selterex.domain.model.game

import com.google.android.play.core.appupdate.b_2
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ConstructorMarkers

class PreviewJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Preview>() {
    /**
     * Index 0 here is also mask bit 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("l")

    private val nullableListOfPlayerGameStatSectionAdapter: JsonAdapter<List<PlayerGameStatSection>?> = moshi.adapter(
        b_2.t0(
            List::class.java,
            PlayerGameStatSection::class.java
        ), emptySet(), "lineup")

    @Volatile
    private var constructorRef: Constructor<Preview>? = null

    /**
     * 29 is the exact length: 21 prefix characters, 7 for the type name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Preview").append(')')
    }

    override fun fromJson(reader: JsonReader): Preview? {
        reader.beginObject()

        var lineup: List<PlayerGameStatSection>? = null
        // A still-set bit marks the lineup as missing from the JSON, left to the default-args constructor
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than "l" are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Even a JSON null here clears the bit, so lineup becomes null instead of its
                    // default.
                    lineup = nullableListOfPlayerGameStatSectionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so 0xfffffffe means "l" was present. An object without "l" keeps
        // the mask at -1 and goes to the default-args constructor.
        if (mask == 0xfffffffe.toInt()) {
            return Preview(
                lineup = lineup,
            )
        } else {
            // The parameter types are a List, a primitive int mask and the marker type, and they
            // must match the model's constructor.
            val localConstructor: Constructor<Preview> = this.constructorRef
                ?: Preview::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                lineup,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Preview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("l")
        nullableListOfPlayerGameStatSectionAdapter.toJson(writer, value_.lineup)
        writer.endObject()
    }
}
