/*
 * Builds Retrofit clients for the backend. The base URL comes from a system property with a
 * built-in default, and every interface created goes through one converter factory. That factory
 * turns Retrofit's reflected Java body Type into a Kotlin KType, recursing through type arguments,
 * wildcards and generic arrays, and hands the result to JsonResponseConverter to read the body.
 * networkApi is the usual entry point, and api builds any interface the same way.
 */
package com.selterex.network

import app.converter.JsonResponseConverter
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the NetworkApi. The backend's address is the setting `selterex.api.url` (a system
 * property); without it the app talks to the backend stand-in on this machine (see stubs/).
 */
object NetworkClient {
    const val BASE_URL_PROPERTY = "selterex.api.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8095/"

    /**
     * The property is read on every call, so setting it before a client is built redirects that
     * client; clients already built keep their URL.
     */
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

    /**
     * Without a client argument each call makes a new OkHttpClient, so callers who want one
     * connection pool must pass their own.
     */
    fun networkApi(baseUrl: String = baseUrl(), client: OkHttpClient = OkHttpClient()): NetworkApi = api(baseUrl, client)

    /** A Retrofit API [T] of the backend at [baseUrl], its bodies through [JsonConverterFactory]. */
    inline fun <reified T> api(baseUrl: String = baseUrl(), client: OkHttpClient = OkHttpClient()): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JsonConverterFactory)
            .build()
            .create(T::class.java)

    /**
     * Response bodies go through JsonResponseConverter, given the Kotlin type of the declared body.
     */
    object JsonConverterFactory : Converter.Factory() {
        // It never returns null, so this factory takes every body type that Retrofit's built-in
        // converters leave; annotations are ignored.
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *> = JsonResponseConverter(type.toKType())
    }

    /**
     * Example: List<Team> arrives as a ParameterizedType with raw List and argument Team, giving
     * classifier List with one invariant Team argument. A wildcard such as ? extends Team becomes
     * its first upper bound, Team. A type variable falls to else and throws IllegalStateException.
     */
    private fun Type.toKType(): KType = when (this) {
        is Class<*> -> JavaKType(kotlin, emptyList())
        is ParameterizedType -> JavaKType(
            (rawType as Class<*>).kotlin,
            actualTypeArguments.map { KTypeProjection.invariant(it.toKType()) },
        )
        is WildcardType -> upperBounds.first().toKType()
        is GenericArrayType -> JavaKType(Array<Any>::class, listOf(KTypeProjection.invariant(genericComponentType.toKType())))
        else -> error("Unsupported type $this")
    }

    private class JavaKType(
        override val classifier: KClass<*>,
        override val arguments: List<KTypeProjection>,
    ) : KType {
        /**
         * Java reflection carries no nullability, so every type, its arguments included, reads as
         * non-null.
         */
        override val isMarkedNullable: Boolean get() = false
        override val annotations: List<Annotation> get() = emptyList()
    }
}
