package com.selterex.data.serialization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import okio.Buffer

/**
 * Moshi JSON for requests and cached values; a failure is logged on the scope and gives null.
 */
class JsonSerializer(
    private val moshi: Moshi,
    private val scope: CoroutineScope,
) {
    @Suppress("UNCHECKED_CAST")
    fun toJson(obj: Any, cls: Class<*>): String? =
        serializeToJsonBlock(moshi.adapter(cls) as JsonAdapter<Any>, obj, scope)

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String, cls: Class<T>): T? =
        fromJsonBlock(moshi, cls, Buffer().writeUtf8(json), scope) as T?

    /**
     * Decodes a list whose element types are given, e.g. decodeList<List<X>>(json, arrayOf(X::class.java)).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> decodeList(json: String, typeArgs: Array<out Class<*>>): T? = try {
        moshi.adapter<Any>(Types.newParameterizedType(List::class.java, *typeArgs)).fromJson(json) as T?
    } catch (t: Throwable) {
        null
    }

    fun <T> decodeList(json: String, cls: Class<T>): List<T>? = decodeList<List<T>>(json, arrayOf(cls))
}
