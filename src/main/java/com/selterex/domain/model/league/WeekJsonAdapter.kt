/*
 * Converts between Week values and JSON objects keyed "n", "g" and "d". Here "n" holds the week
 * number and "d" the name, whereas "n" is the name in the other league adapters. fromJson collects
 * the three values in any order, skips unknown keys, and requires each to be present and non-null.
 * toJson writes all three.
 */
package com.selterex.domain.model.league

import com.squareup.moshi.internal.Util as AdapterSupport
import com.selterex.domain.model.game.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class WeekJsonAdapter(moshi: Moshi) : JsonAdapter<Week>() {
    /**
     * Index 0 is number, 1 gameType, 2 name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("n", "g", "d")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
            emptySet(), "gameType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Suppress("DEPRECATION", "NullableProblems", "Unchecked", "NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader): Week {
        reader.beginObject()

        // Null marks a key not yet seen; the Week constructor call turns a remaining null into a
        // missingProperty error.
        var number: Int? = null
        var type: GameType? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = intAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("number", "n",
                            reader)
                }

                1 -> {
                    // Errors name the property gameType, even though the local variable is called
                    // type.
                    type = gameTypeAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("gameType",
                            "g", reader)
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("name", "d",
                            reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in this order, so an object lacking both "n" and "g" reports number.
        return Week(
            number = number ?: throw AdapterSupport.missingProperty("number", "n", reader),
            gameType = type ?: throw AdapterSupport.missingProperty("gameType", "g", reader),
            name = name ?: throw AdapterSupport.missingProperty("name", "d", reader)
        )
    }

    @Suppress("DEPRECATION", "NullableProblems", "NAME_SHADOWING")
    public override fun toJson(writer: JsonWriter, value: Week?) {
        if (value == null) {
            // Writing null requires the nullSafe wrapper; this method always throws for it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("n")
        intAdapter.toJson(writer, value.number)

        writer.name("g")
        gameTypeAdapter.toJson(writer, value.gameType)

        writer.name("d")
        stringAdapter.toJson(writer, value.name)

        writer.endObject()
    }

    /**
     * Capacity 26 equals the length of "GeneratedJsonAdapter(Week)".
     */
    public override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Week").append(')') }
}
