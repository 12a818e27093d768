/*
 * Converts between Division values and JSON objects keyed "id", "n", "sn", "lid" and "cid". All
 * five properties go through mask0, so fromJson clears one bit per key read and never raises a
 * missing-property error. An empty object leaves mask0 at -1, so every property takes its default.
 * The primary constructor is used only when all five keys appear; otherwise a defaults
 * constructor, cached in constructorRef, receives the mask.
 */
package com.selterex.domain.model.league

import com.squareup.moshi.internal.Util as AdapterSupport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")
public class DivisionJsonAdapter(moshi: Moshi) : JsonAdapter<Division>() {
    @Volatile
    private var constructorRef: Constructor<Division>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "n", "sn", "lid", "cid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Suppress("DEPRECATION", "NullableProblems", "Unchecked", "NAME_SHADOWING")
    public override fun fromJson(reader: JsonReader): Division {
        reader.beginObject()

        // Bits are cleared for each defaulted property that was read
        var mask0 = -1
        // These zeros are placeholders, not defaults. When a key is absent, its 0 is still passed
        // to the defaults constructor, and the set bit makes the constructor substitute the
        // declared default.
        var id: Int = 0
        var name: String? = null
        var shortName: String? = null
        var leagueId: Int = 0
        var conferenceId: Int = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("id", "id",
                            reader)
                    // Bits 0 to 4 follow the key order of options: id, name, shortName, leagueId,
                    // conferenceId.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("name", "n",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    shortName = stringAdapter.fromJson(reader) ?: throw
                            AdapterSupport.unexpectedNull("shortName", "sn", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    leagueId = intAdapter.fromJson(reader) ?: throw AdapterSupport.unexpectedNull("leagueId",
                            "lid", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    conferenceId = intAdapter.fromJson(reader) ?: throw
                            AdapterSupport.unexpectedNull("conferenceId", "cid", reader)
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
        // 0xffffffe0 is -1 with the low five bits cleared, so every key was read and the String
        // casts cannot fail. With only "id" and "n" present, mask0 is 0xfffffffc, and bits 2 to 4
        // send shortName, leagueId and conferenceId to their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // Every defaulted property was present, so the primary constructor is used
            return Division(
                id = id,
                name = name as String,
                shortName = shortName as String,
                leagueId = leagueId,
                conferenceId = conferenceId
            )
        } else {
            // The synthetic defaults constructor fills in the absent properties
            val localConstructor: Constructor<Division> = this.constructorRef
                    ?: Division::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            AdapterSupport.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the five properties in declaration order,
            // then mask0, then null for the marker parameter.
            return localConstructor.newInstance(
                id,
                name,
                shortName,
                leagueId,
                conferenceId,
                mask0,
                null
            )
        }
    }

    @Suppress("DEPRECATION", "NullableProblems", "NAME_SHADOWING")
    public override fun toJson(writer: JsonWriter, value: Division?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including those equal to their defaults, so the output always
        // carries all five keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("n")
        stringAdapter.toJson(writer, value.name)

        writer.name("sn")
        stringAdapter.toJson(writer, value.shortName)

        writer.name("lid")
        intAdapter.toJson(writer, value.leagueId)

        writer.name("cid")
        intAdapter.toJson(writer, value.conferenceId)

        writer.endObject()
    }

    /**
     * Capacity 30 equals the length of "GeneratedJsonAdapter(Division)".
     */
    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Division").append(')') }
}
