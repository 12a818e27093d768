/*
 * Static helpers, exposed to Java through @JvmStatic, that attach APS loaders and bid responses to
 * an ad request, bridge a Guava ListenableFuture into a coroutine, read a charset from a content
 * type, edit a data store value in place, detect link annotations in text and shrink two floats
 * packed into a Long. Subclasses supply the onError and onEvent callbacks. The companion helpers
 * keep no state between calls.
 */
package app.standings

import adrequest.AdRequest
import adrequest.ApsInterceptor
import aps.toApsParams
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.google.common.util.concurrent.ListenableFuture
import extensions.StoreEvent
import futures.ContinuationListener
import futures.DirectExecutor
import futures.getUninterruptibly
import http.ContentTypeHeader
import java.nio.charset.Charset
import java.util.concurrent.ExecutionException
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import store.DataStoreInstance
import text.AnnotatedText
import text.LinkTarget
import text.intersects

abstract class InteropUtils {
    abstract fun onError(throwable: Throwable)

    abstract fun onEvent(event: StoreEvent)

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun addApsLoader(request: AdRequest, loader: DTBAdRequest) {
            // Reuse the request's APS interceptor, creating one when it has none yet
            val interceptor = request.interceptors.firstOrNull { it is ApsInterceptor } as? ApsInterceptor
                ?: ApsInterceptor(request)
            // Stores the Boolean that loaders.add returns, so loaderAdded reflects only the most
            // recent add.
            interceptor.loaderAdded = interceptor.loaders.add(loader)
        }

        @JvmStatic
        fun addApsResponse(request: AdRequest, response: DTBAdResponse) {
            val body = request.request
            // Appends the response's APS parameters to those already on the first impression; the
            // request needs at least one impression or the index access throws.
            body.impressions[0].extension.aps = body.impressions[0].extension.aps + toApsParams(response)
        }

        @JvmStatic
        suspend fun <T> await(future: ListenableFuture<T>): T {
            try {
                // A finished future is read at once without suspending; a failure surfaces as
                // ExecutionException and its cause is rethrown instead.
                if (future.isDone) {
                    return getUninterruptibly(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            return suspendCancellableCoroutine { continuation ->
                future.addListener(ContinuationListener(future, continuation), DirectExecutor.INSTANCE)
                // Cancelling the coroutine cancels the future with mayInterruptIfRunning false, so
                // a running task is not interrupted.
                continuation.invokeOnCancellation { future.cancel(false) }
            }
        }

        @JvmStatic
        fun charset(contentType: ContentTypeHeader): Charset? {
            // Yields null when the charset parameter is absent or when Charset.forName rejects the
            // name as illegal or unsupported.
            val name = contentType.parameter("charset")
            if (name != null) {
                try {
                    return Charset.forName(name)
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }
            return null
        }

        @JvmStatic
        suspend fun <T> edit(store: DataStoreInstance<T>, transform: suspend (T) -> Unit): T =
            store.updateData { current -> current.also { transform(it) } }

        @JvmStatic
        fun hasLinks(annotated: AnnotatedText): Boolean {
            // Only LinkTarget annotations overlapping the whole text range from 0 to length count;
            // null annotations mean no links.
            val length = annotated.text.length
            val annotations = annotated.annotations
            if (annotations != null) {
                for (i in 0 until annotations.size) {
                    val range = annotations[i]
                    if (range.item is LinkTarget && intersects(0, length, range.start, range.end)) {
                        return true
                    }
                }
            }
            return false
        }

        // Subtracts the amount from both packed float halves, clamped at zero
        @JvmStatic
        fun shrink(amount: Float, packed: Long): Long {
            // For a high half of 5.0f, a low half of 1.0f and an amount of 2.0f, the halves become
            // 3.0f and 0.0f, since 1.0f minus 2.0f is clamped to zero.
            val first = max(0.0f, Float.fromBits((packed shr 32).toInt()) - amount)
            val second = max(0.0f, Float.fromBits((packed and 0xffffffffL).toInt()) - amount)
            // The low half is masked after toLong because a raw bit pattern with the sign bit set
            // would sign-extend and overwrite the high 32 bits.
            return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
