/*
 * Converts AlertInfo to and from a JSON object whose nine keys are all optional and may be null.
 * Three keys use short names: "e" for event, "p" for delaySeconds and "sa" for
 * showAfterInstallDays. fromJson collects each value in a local and clears one bit of mask0 for
 * each key it sees. If all nine keys appeared, it calls the primary constructor directly;
 * otherwise it goes through a cached reflective constructor that fills the unseen properties with
 * their declared defaults. toJson writes all nine names back under the same keys.
 */
package com.selterex.domain.model.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlertInfo>() {
    /**
     * The index order here fixes both the when branches in fromJson and the bit each branch
     * clears: index n clears bit n, so reordering this list means reordering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "msg",
        "button",
        "buttonUrl",
        "cancelButton",
        "e",
        "p",
        "sa"
    )

    /**
     * One nullable string adapter serves all six string keys, from "id" through "e".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "cancelButton"
    )

    /**
     * The two integer keys, "p" and "sa", share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "delaySeconds"
    )

    @Volatile
    private var constructorRef: Constructor<AlertInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AlertInfo)"

    override fun fromJson(reader: JsonReader): AlertInfo {
        var id: String? = null
        var title: String? = null
        var msg: String? = null
        var button: String? = null
        var buttonUrl: String? = null
        var cancelButton: Boolean? = null
        var event: String? = null
        var delaySeconds: Int? = null
        var showAfterInstallDays: Int? = null
        // Starts with every bit set; a low bit that is still set after the loop means that key was
        // never seen and its property should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its declared default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    button = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    buttonUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cancelButton = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    event = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    delaySeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    showAfterInstallDays = nullableIntAdapter.fromJson(reader)
                    // Bit 8 (0xfffffeff) is the last of nine fields, for "sa".
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys leave mask0 unchanged, so extra fields never affect which
                    // constructor is chosen.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means all nine low bits were cleared, so every field appeared and the primary
        // constructor can take the values as read.
        return if (mask0 == 0xfffffe00.toInt()) {
            AlertInfo(
                id,
                title,
                msg,
                button,
                buttonUrl,
                cancelButton,
                event,
                delaySeconds,
                showAfterInstallDays
            )
        } else {
            // The parameters are the nine properties, then the Int mask, then the marker. For
            // example, if only "id" and "title" are present, mask0 is 0xfffffffc, so bits 2 to 8
            // stay set and those seven properties take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AlertInfo> = this.constructorRef ?:
                    AlertInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The values of unseen properties are passed as null here; the set bits in mask0 tell
            // the constructor to ignore them and use the defaults.
            localConstructor.newInstance(
                id,
                title,
                msg,
                button,
                buttonUrl,
                cancelButton,
                event,
                delaySeconds,
                showAfterInstallDays,
                mask0,
                null
            )
        }
    }

    /**
     * A null value_ throws; otherwise all nine names are written in the same order as options,
     * with the short names, so the output uses the keys fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: AlertInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("button")
        nullableStringAdapter.toJson(writer, value_.button)
        writer.name("buttonUrl")
        nullableStringAdapter.toJson(writer, value_.buttonUrl)
        writer.name("cancelButton")
        nullableBooleanAdapter.toJson(writer, value_.cancelButton)
        writer.name("e")
        nullableStringAdapter.toJson(writer, value_.event)
        writer.name("p")
        nullableIntAdapter.toJson(writer, value_.delaySeconds)
        writer.name("sa")
        nullableIntAdapter.toJson(writer, value_.showAfterInstallDays)
        writer.endObject()
    }
}
