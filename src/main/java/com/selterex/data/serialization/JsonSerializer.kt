/*
 * Encodes and decodes JSON by choosing a library for each type. serializerOrNull finds a kotlinx
 * serializer when one exists; otherwise Moshi handles the value through serializeToJsonBlock and
 * fromJsonBlock. All other overloads end in toJson(obj, type) or fromJson(string, type). On the
 * kotlinx path an exception is logged on the scope and null is returned in its place.
 */
package com.selterex.data.serialization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull
import logging.logException
import okio.Buffer

/**
 * JSON for requests and stored values: types with a kotlinx serializer go through it, the others
 * (the Moshi request classes) through Moshi. A failure is logged on the scope and gives null.
 */
class JsonSerializer(
    private val moshi: Moshi,
    private val scope: CoroutineScope,
) {
    /**
     * Lenient parsing, ignored unknown keys, omitted nulls and coerced values let older or newer
     * stored JSON still decode. With coerceInputValues, a null for a non-null property or an
     * unknown enum value falls back to the property's default.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
    }

    @Suppress("UNCHECKED_CAST")
    fun toJson(obj: Any, type: Type): String? {
        // A type with no kotlinx serializer goes to Moshi instead.
        val serializer = serializerOrNull(type)
            ?: return serializeToJsonBlock(moshi.adapter<Any>(type) as JsonAdapter<Any>, obj, scope)
        return try {
            json.encodeToString(serializer, obj)
        } catch (t: Throwable) {
            scope.logException(t, "toJson")
            null
        }
    }

    /** A generic value, e.g. toJson(list, List::class.java, X::class.java). */
    fun toJson(obj: Any, rawType: Class<*>, vararg typeArgs: Class<*>): String? =
        toJson(obj, if (typeArgs.isEmpty()) rawType else Types.newParameterizedType(rawType, *typeArgs))

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(string: String, type: Type): T? {
        val serializer = serializerOrNull(type)
            ?: return fromJsonBlock(moshi, type, Buffer().writeUtf8(string), scope) as T?
        return try {
            // The cast is unchecked, so a wrong T only shows where the caller uses the value.
            json.decodeFromString(serializer, string) as T?
        } catch (t: Throwable) {
            scope.logException(t, "fromJson")
            null
        }
    }

    /** Decodes a list whose element types are given, e.g. decodeList<List<X>>(json, arrayOf(X::class.java)). */
    fun <T> decodeList(string: String, typeArgs: Array<out Class<*>>): T? =
        fromJson(string, Types.newParameterizedType(List::class.java, *typeArgs))

    /**
     * Builds List<T> from the element class, so decodeList(json, X::class.java) decodes List<X>.
     */
    fun <T> decodeList(string: String, cls: Class<T>): List<T>? = decodeList<List<T>>(string, arrayOf(cls))

    /** A stored row's JSON (the DAOs' name for toJson). */
    fun serialize(obj: Any, cls: Class<*>): String? = toJson(obj, cls)

    /**
     * Uses the class itself as the type, which suits non-generic classes only.
     */
    fun <T> deserialize(string: String, cls: Class<T>): T? = fromJson(string, cls)
}
