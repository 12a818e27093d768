/*
 * Converts a PollScheduleFilter to and from a JSON object with one integer under "dum". "dum"
 * declares a default of 1, so reading uses a bit mask to record whether the key was seen. If it
 * was, the public constructor is called. If not, a reflective defaults constructor is looked up
 * once, cached in constructorRef and reused.
 */
package com.selterex.domain.model.schedule.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PollScheduleFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollScheduleFilter>() {
    /**
     * This field is volatile so a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PollScheduleFilter>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("dum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dum")

    override fun toJson(writer: JsonWriter, value_: PollScheduleFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dum")
        intAdapter.toJson(writer, value_.dum)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PollScheduleFilter {
        // The 0 is only a placeholder; when the key is absent, the mask makes the constructor
        // ignore it and use 1.
        var dum: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dum",
                            "dum", reader)
                    // Clearing bit 0 records that "dum" was read, which turns mask0 from -1 (all
                    // bits set) into 0xfffffffe.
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
        // This check holds only when the key was present; {} keeps mask0 at -1 and takes the else
        // branch, which yields dum = 1.
        return if (mask0 == 0xfffffffe.toInt()) {
            PollScheduleFilter(
                dum = dum as Int
            )
        } else {
            // Use the synthetic defaults constructor so missing values take their declared defaults
            val localConstructor: Constructor<PollScheduleFilter> = this.constructorRef ?:
                PollScheduleFilter::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                dum,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollScheduleFilter)"
}
