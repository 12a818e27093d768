/*
 * Converts BaseballFieldInfo to and from a JSON object with the short keys "n", "i" and "b", and
 * hands each value to a nullable adapter taken from the Moshi instance. fromJson records which
 * keys appeared in a bit mask. That mask decides between the primary constructor and Kotlin's
 * synthetic defaults constructor, which is looked up by reflection once and cached. toJson writes
 * all three keys in a fixed order.
 */
package com.selterex.domain.model.game.field

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BaseballFieldInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BaseballFieldInfo>() {
    /**
     * The indices feed the when in fromJson: 0 is "n" (count), 1 is "i" (inning) and 2 is "b"
     * (bases), so reordering these keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("n", "i", "b")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "count")
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter<List<Int>?>(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "bases"
        )
    private val nullableCountResponseAdapter: JsonAdapter<CountResponse?> =
        moshi.adapter<CountResponse?>(CountResponse::class.java, emptySet(), "count")

    /**
     * Volatile so that a constructor resolved on one thread is seen by others; concurrent first
     * calls may each look it up and store an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<BaseballFieldInfo>? = null

    /**
     * A capacity of 39 is exactly the length of "GeneratedJsonAdapter(BaseballFieldInfo)".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BaseballFieldInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseballFieldInfo {
        var count: CountResponse? = null
        var inning: String? = null
        var bases: List<Int>? = null
        // Bits follow constructor parameter order rather than key order: bit 0 is inning, bit 1
        // bases, bit 2 count. An explicit JSON null still clears its bit, so null replaces the
        // default. Example: {"i":"5","b":[1]} gives -1 & ~1 & ~2 = -4, not -8, so the reflective
        // path runs with bit 2 set and count keeps its declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { count = nullableCountResponseAdapter.fromJson(reader); mask = mask and 4.inv() }
                1 -> { inning = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                2 -> { bases = nullableListOfIntAdapter.fromJson(reader); mask = mask and 2.inv() }
            }
        }
        reader.endObject()
        // Each property read clears its bit; bits still set are filled by the synthetic defaults constructor.
        return if (mask == -8) BaseballFieldInfo(
            count = count, inning = inning, bases = bases,
        ) else (constructorRef ?: constructor()).newInstance(inning, bases, count, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BaseballFieldInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("n"); nullableCountResponseAdapter.toJson(writer, value.count)
        writer.name("i"); nullableStringAdapter.toJson(writer, value.inning)
        writer.name("b"); nullableListOfIntAdapter.toJson(writer, value.bases)
        writer.endObject()
    }

    /**
     * The types must match the synthetic constructor exactly: the three properties in declaration
     * order, the Int mask, then the marker, which is passed as null.
     */
    private fun constructor() = BaseballFieldInfo::class.java.getDeclaredConstructor(
        String::class.java, List::class.java, CountResponse::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java,
    ).also { constructorRef = it }
}
