/*
 * Decodes a Retrofit response body into the type described by a KType. The body is read whole as a
 * string and parsed with one shared, lenient Json instance.
 */
package app.converter

import kotlin.reflect.KType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.ResponseBody
import retrofit2.Converter

@OptIn(ExperimentalSerializationApi::class)
class JsonResponseConverter(private val kType: KType): Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody?): Any? {
        // A null body returns null, and use closes the body once it has been read.
        return value?.use {
            val string = it.string()
            string?.let {
                json.decodeFromString(
                    Json.serializersModule.serializer(kType),
                    it
                )
            }
        }
    }

    companion object {
        /**
         * Shared by every converter instance, and unknown keys are skipped rather than failing the
         * decode.
         */
        private val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            explicitNulls = false
            coerceInputValues = true
        }
    }
}
