package cc

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/** Moshi's generated-adapter helpers (com.squareup.moshi.internal.Util) under their minified name. */
object f_2 {
    @JvmField val c: Class<*>? = Util.DEFAULT_CONSTRUCTOR_MARKER

    @JvmStatic fun m(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic fun g(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader)
}
