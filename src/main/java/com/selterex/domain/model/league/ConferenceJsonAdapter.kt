/*
 * Converts between Conference values and JSON objects keyed "id", "lid", "n", "sn" and "cd".
 * fromJson reads the keys in any order into locals and tracks in mask0 which of the two defaulted
 * properties, shortName and collegeDivision, appeared. When both appeared it calls the primary
 * constructor; otherwise it calls a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all five keys in a fixed order.
 */
package com.selterex.domain.model.league

import com.squareup.moshi.internal.Util as AdapterSupport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class ConferenceJsonAdapter(moshi: Moshi) : JsonAdapter<Conference>() {
    @Volatile
    private var constructorRef: Constructor<Conference>? = null

    /**
     * The key order here fixes the indices that selectName returns below: 0 is id, 1 leagueId, 2
     * name, 3 shortName, 4 collegeDivision.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lid", "n", "sn", "cd")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableCollegeDivisionAdapter: JsonAdapter<CollegeDivision?> =
            moshi.adapter(CollegeDivision::class.java, emptySet(), "collegeDivision")

    @Suppress("DEPRECATION", "NullableProblems", "Unchecked", "NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader): Conference {
        reader.beginObject()

        // Bits are cleared for each defaulted property that was read
        var mask0 = -1
        // Null means the key has not been seen yet. After the loop, a null id, leagueId or name
        // becomes a missingProperty error.
        var id: Int? = null
        var leagueId: Int? = null
        var name: String? = null
        var shortName: String? = null
        var collegeDivision: CollegeDivision? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key whose value is JSON null fails here with unexpectedNull. This
                    // is a different error from the missingProperty raised later for an absent
                    // key.
                    id = intAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    leagueId = intAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("leagueId",
                            "lid", reader)
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("name", "n",
                            reader)
                }

                3 -> {
                    shortName = stringAdapter.fromJson(reader) ?: throw
                            AdapterSupport.unexpectedNull("shortName", "sn", reader)
                    // Clears bit 3, the shortName slot. Any bit still set after the loop tells the
                    // defaults constructor to use that parameter's declared default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    collegeDivision = nullableCollegeDivisionAdapter.fromJson(reader)
                    // Clears bit 4 even when the value is JSON null, so an explicit null counts as
                    // read and replaces the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared. If only "sn" was read, mask0 is 0xfffffff7,
        // bit 4 stays set, and the else branch gives collegeDivision its default.
        if (mask0 == 0xffffffe7.toInt()) {
            // Every defaulted property was present, so the primary constructor is used
            return Conference(
                id = id ?: throw AdapterSupport.missingProperty("id", "id", reader),
                leagueId = leagueId ?: throw AdapterSupport.missingProperty("leagueId", "lid", reader),
                name = name ?: throw AdapterSupport.missingProperty("name", "n", reader),
                shortName = shortName as String,
                collegeDivision = collegeDivision
            )
        } else {
            // The synthetic defaults constructor fills in the absent properties
            val localConstructor: Constructor<Conference> = this.constructorRef
                    ?: Conference::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            CollegeDivision::class.java, Int::class.javaPrimitiveType,
                            AdapterSupport.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the five properties, then mask0, then null
            // for the marker slot. shortName is null here only when its bit is still set, so the
            // constructor ignores that slot.
            return localConstructor.newInstance(
                id ?: throw AdapterSupport.missingProperty("id", "id", reader),
                leagueId ?: throw AdapterSupport.missingProperty("leagueId", "lid", reader),
                name ?: throw AdapterSupport.missingProperty("name", "n", reader),
                shortName,
                collegeDivision,
                mask0,
                null
            )
        }
    }

    @Suppress("DEPRECATION", "NullableProblems", "NAME_SHADOWING")
    public override fun toJson(writer: JsonWriter, value: Conference?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("lid")
        intAdapter.toJson(writer, value.leagueId)

        writer.name("n")
        stringAdapter.toJson(writer, value.name)

        writer.name("sn")
        stringAdapter.toJson(writer, value.shortName)

        writer.name("cd")
        nullableCollegeDivisionAdapter.toJson(writer, value.collegeDivision)

        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of "GeneratedJsonAdapter(Conference)": a 21-character
     * prefix, 10 for the name, and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Conference").append(')') }
}
