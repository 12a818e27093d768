/*
 * Combines a subtitle parser factory with a set of stateless static helpers. Instances switch on
 * mode: only mode 15 reports support, chooses a cue replacement behavior and builds a decoder for
 * each sample MIME type. Any other mode supports nothing and rejects decoder creation. The
 * companion parses native ad JSON, gzips bytes, builds ViewModel providers, decides load-error
 * retry and fallback, deletes text around the cursor and builds gradient brushes. getMetricsDb
 * lazily creates one shared metrics database.
 */
package app.media

import android.content.Context
import android.text.Editable
import android.text.Selection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.common.MimeTypes
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.Loader
import app.dispatch.LoadErrorInfo
import app.store.ActivityHolder
import kotlin.ResultKt
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.publisher.nativead.model.a
import com.moloco.sdk.internal.publisher.nativead.model.b_2
import com.moloco.sdk.internal.publisher.nativead.model.c_2
import com.moloco.sdk.internal.publisher.nativead.model.d_2
import com.moloco.sdk.internal.publisher.nativead.model.e_2
import com.moloco.sdk.internal.publisher.nativead.model.f_2
import coroutines.SubtitleLookup
import dvb.GameUiState
import emoji.SpanMarker
import factory.DefaultViewModelFactory
import fallback.AppConfig
import fallback.AppUpdateRepository
import graphics.ColorValue
import graphics.GradientBrush
import input.EditorConnection
import media.Format
import mp4.Mp4VttParser
import parsing.SubtitleCloseable
import pgs.Outcome
import ssa.SsaParser
import subrip.SubRipParser
import subtitle.SubtitleDecoder
import subtitle.SubtitleResettable
import ttml.TtmlSubtitleParser
import kotlin.Pair
import tx3g.Tx3gParser
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.CreationExtrasEmpty
import viewmodel.SubtitleFactory
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.zip.GZIPOutputStream
import org.json.JSONArray

class SubtitleParserFactory(@JvmField val mode: Int) : SubtitleFactory, SubtitleResettable, SubtitleCloseable,
    SubtitleLookup {

    /**
     * Copies nothing from source. The result always has mode 22, so every format query on it
     * reports unsupported.
     */
    constructor(source: SubtitleParserFactory) : this(22)

    companion object {
        // Builds one f_2 per element from its integer event and method keys and an optional url. A
        // null array gives an empty list. A missing event or method key makes getInt throw
        // JSONException, which aborts the whole parse.
        fun parseEventTrackers(array: JSONArray?): List<f_2> {
            if (array == null) return emptyList()
            val trackers = mutableListOf<f_2>()
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                trackers.add(
                    f_2(
                        obj.getInt("event"),
                        obj.getInt("method"),
                        if (obj.has("url")) obj.getString("url") else null
                    )
                )
            }
            return trackers
        }

        fun parseNativeAssets(array: JSONArray?): List<e_2> {
            if (array == null) return emptyList()
            val assets = mutableListOf<e_2>()

            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                // Entries without an id are skipped rather than failing the parse.
                if (!obj.has("id")) continue

                val id = obj.getInt("id")
                // Only the integer 1 counts as required, so an absent key or any other value means
                // optional.
                val required = obj.optInt("required", 0) == 1

                // Title
                val titleObj = obj.optJSONObject("title")
                // The first sub-object present wins, in the order title, img, video, data. For
                // example, an entry with both title and img yields only the title-based asset. An
                // entry with none of the four yields null and is dropped below.
                val asset: e_2? = titleObj?.let {
                    val text = it.getString("text")
                    val len = if (it.has("len")) it.getInt("len") else null
                    c_2(text, id, required)
                }
                    // Image
                    ?: obj.optJSONObject("img")?.let { obj ->
                        val type = if (obj.has("type")) obj.getInt("type") else null
                        // url is mandatory in an img object, because getString throws if it is
                        // absent and ends the whole parse.
                        val url = obj.getString("url")
                        val w = if (obj.has("w")) obj.getInt("w") else null
                        val h = if (obj.has("h")) obj.getInt("h") else null
                        b_2(url, id, required)
                    }
                    // Video
                    ?: obj.optJSONObject("video")?.let {
                        // vasttag is read with getString, so a video object without it throws
                        // instead of being skipped.
                        val vast = it.getString("vasttag")
                        d_2(vast, id, required)
                    }
                     // Data
                    ?: obj.optJSONObject("data")?.let {
                        val type = if (it.has("type")) it.getInt("type") else null
                        val len = if (it.has("len")) it.getInt("len") else null
                        val value = it.getString("value")
                        a(value, id, required)
                    }

                asset?.let { assets.add(it) }
            }

            return assets
        }

        fun gzipCompress(data: ByteArray): ByteArray {
            val outputStream = ByteArrayOutputStream()
            // use closes the gzip stream before the buffer is read, and closing writes the gzip
            // trailer. Reading the buffer first would return truncated output.
            GZIPOutputStream(outputStream).use { it.write(data) }
            return outputStream.toByteArray()
        }

        // When the 2 flag in defaults is set, the supplied factory is replaced. Otherwise factory
        // must be non-null, or the !! at the end throws NullPointerException.
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory?,
            defaults: Int
        ): ViewModelProvider {
            var providerFactory = factory
            // Bit 2 of the defaults mask selects the owner's default factory
            if ((defaults and 2) != 0) {
                providerFactory = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else {
                    DefaultViewModelFactory
                }
            }
            // Creation extras come from the owner whenever it offers defaults, whichever factory
            // was chosen.
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtrasEmpty
            }
            return ViewModelProvider(owner.viewModelStore, providerFactory!!, extras)
        }

        // Returns AppConfig(2, 60000) only for HTTP 403, 404, 410, 416, 500 or 503, and only when
        // more than one item remains unexcluded. For example, count 3 with excludedCount 2 leaves
        // 1, so null is returned. Errors that are not HTTP response-code errors keep code 0 and
        // always give null.
        fun getRetryDelayOnError(loadErrorHandlingPolicy: AppUpdateRepository, loadErrorHandlingInfo: LoadErrorInfo): AppConfig? {
            val loadError = loadErrorHandlingInfo.exception as IOException
            var httpErrorCode = 0

            if (loadError is HttpDataSource.InvalidResponseCodeException) {
                httpErrorCode = loadError.responseCode
            }

            val isFallbackTrackCode = (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN
                    || httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND
                    || httpErrorCode == HttpURLConnection.HTTP_GONE
                    || httpErrorCode == 416
                    || httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR
                    || httpErrorCode == HttpURLConnection.HTTP_UNAVAILABLE)

            if ((isFallbackTrackCode) && ((loadErrorHandlingPolicy.count - loadErrorHandlingPolicy.excludedCount) > 1)) {
                return AppConfig(2, 60 * 1000.toLong())
            }

            return null
        }

        // Returns the non-retry value when the cause is a parser, missing-file, cleartext or
        // unexpected-loader error. It does the same when a DataSourceException with reason 2008
        // appears in the cause chain. Otherwise the delay grows by one second per earlier error,
        // up to five seconds.
        fun getRetryDelay(loadErrorHandlingInfo: LoadErrorInfo): Long {
            val cause = loadErrorHandlingInfo.exception as IOException
            val retryDelay: Long =
                if ((cause is ParserException) || (cause is FileNotFoundException)
                    || (cause is HttpDataSource.CleartextNotPermittedException) || (cause is Loader.UnexpectedLoaderException)
                ) {
                    -9223372036854775807L
                } else {
                    // A data source error with reason 2008 anywhere in the cause chain is not retried
                    var current: Throwable? = cause
                    var notRetried = false
                    while (current != null) {
                        if (current is DataSourceException && current.reason == 2008) {
                            notRetried = true
                            break
                        }
                        current = current.cause
                    }
                    if (notRetried) {
                        -9223372036854775807L
                    } else {
                        // For example, errorCount 1 gives 0 ms, errorCount 3 gives 2000 ms, and
                        // errorCount 8 is capped at 5000 ms.
                        minOf(((loadErrorHandlingInfo.errorCount - 1) * 1000), 5000).toLong()
                    }
                }
            return retryDelay
        }

        // Removes up to beforeLength units before a collapsed cursor and afterLength units after
        // it, widening the range to cover touched SpanMarker spans. A null editable, a negative
        // length or a non-empty selection returns false.
        fun deleteSurroundingText(
            connection: EditorConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) return false
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1 || start != end) return false

            // Counts code points, so a surrogate pair counts as one unit. For example, with "a"
            // followed by a pair and the cursor at 3, beforeLength 1 moves start back two chars to
            // 1.
            if (inCodePoints) {
                // Walk back over whole code points; an unpaired surrogate gives -1
                var remaining = maxOf(beforeLength, 0)
                var waitingForHigh = false
                if (start < 0 || editable.length < start) {
                    start = -1
                } else {
                    while (remaining != 0) {
                        start--
                        if (start < 0) {
                            // Running off the front while a pair is half read is malformed.
                            // Otherwise the range just stops at the text start.
                            start = if (waitingForHigh) -1 else 0
                            break
                        }
                        val c = editable[start]
                        if (waitingForHigh) {
                            if (!Character.isHighSurrogate(c)) {
                                start = -1
                                break
                            }
                            remaining--
                            waitingForHigh = false
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met while walking backward has no low half after
                            // it, so the range is rejected.
                            start = -1
                            break
                        } else {
                            waitingForHigh = true
                        }
                    }
                }

                // Walk forward over whole code points; an unpaired surrogate gives -1
                remaining = maxOf(afterLength, 0)
                var waitingForLow = false
                val length = editable.length
                if (end < 0 || length < end) {
                    end = -1
                } else {
                    while (remaining != 0) {
                        if (end >= length) {
                            // Reaching the end while a pair is half read is malformed. Otherwise
                            // the range just stops at the text end.
                            if (waitingForLow) {
                                end = -1
                            }
                            break
                        }
                        val c = editable[end]
                        if (waitingForLow) {
                            if (!Character.isLowSurrogate(c)) {
                                end = -1
                                break
                            }
                            remaining--
                            end++
                            waitingForLow = false
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                            end++
                        } else if (Character.isLowSurrogate(c)) {
                            end = -1
                            break
                        } else {
                            // For a high surrogate, step past it and require the next char to be
                            // its low half.
                            end++
                            waitingForLow = true
                        }
                    }
                }

                if (start == -1 || end == -1) return false
            } else {
                // Char-unit mode clamps to the text bounds instead of failing. For example, cursor
                // 2 with beforeLength 5 gives start 0.
                start = maxOf(start - beforeLength, 0)
                end = minOf(end + afterLength, editable.length)
            }

            // Deletion happens only when at least one SpanMarker span intersects the range. With
            // none, nothing is removed and false is returned.
            val spans = editable.getSpans(start, end, SpanMarker::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    // Each overlapping span pulls the range out to its full extent, so a marked
                    // span is removed whole, never partly.
                    start = minOf(editable.getSpanStart(span), start)
                    end = maxOf(editable.getSpanEnd(span), end)
                }
                val deleteStart = maxOf(start, 0)
                val deleteEnd = minOf(end, editable.length)
                connection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        // Packs each point into one Long, with the x float bits in the high 32 bits and the y
        // float bits in the low 32. Masking y keeps its sign extension from overwriting x. The
        // fractions and colors of the stops become parallel lists in the given order.
        fun buildGradientWithStops(stops: Array<Pair<Float, ColorValue>>): GradientBrush {
            // Horizontal gradient from the left edge across the full width
            val defaultStart = 0f to 0f
            val defaultEnd = Float.POSITIVE_INFINITY to 0f

            return GradientBrush(
                colors = stops.map { it.second },
                stops = stops.map { it.first },
                start = (java.lang.Float.floatToRawIntBits(defaultStart.first).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(defaultStart.second).toLong() and 0xFFFFFFFFL),
                end = (java.lang.Float.floatToRawIntBits(defaultEnd.first).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(defaultEnd.second).toLong() and 0xFFFFFFFFL)
            )
        }

        // start and end are expected in the same packed float-pair form that
        // buildGradientWithStops produces. Null stops are passed through unchanged.
        fun buildGradient(colors: List<ColorValue>, start: Long, end: Long): GradientBrush {
            return GradientBrush(
                colors = colors,
                stops = null,
                start = start,
                end = end
            )
        }
    }

    /**
     * Maps code 7 to 6 and every other code to 3.
     */
    fun err(code: Int) = when (code) {
        7 -> 6
        else -> 3
    }

    override fun reset() {
    }

    override fun close() {
    }

    // Only mode 15 handles subtitle formats
    override fun getCueReplacementBehavior(format: Format): Int {
        // Any mode but 15 answers 1 for every format without looking at the MIME type.
        if (mode != 15) return 1
        // The four text formats give 1, and MP4 VTT, TX3G, PGS and DVB give 2. Any other MIME
        // type, including null, throws. These are the same eight types that supportsFormat accepts
        // in mode 15.
        return when (val mime = format.sampleMimeType) {
            MimeTypes.TEXT_SSA,
            MimeTypes.TEXT_VTT,
            MimeTypes.APPLICATION_SUBRIP,
            MimeTypes.APPLICATION_TTML -> 1

            MimeTypes.APPLICATION_MP4VTT,
            MimeTypes.APPLICATION_TX3G,
            MimeTypes.APPLICATION_PGS,
            MimeTypes.APPLICATION_DVBSUBS -> 2

            else -> throw IllegalArgumentException("Unsupported MIME type: $mime")
        }
    }

    /**
     * Picks a decoder by MIME type. The SSA, TX3G and DVB decoders receive the format's
     * initialization data, and the others are built from constants alone.
     */
    override fun createSubtitleDecoder(format: Format): SubtitleDecoder {
        if (mode != 15) {
            throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
        }
        return when (val mime = format.sampleMimeType) {
            MimeTypes.TEXT_SSA -> SsaParser(
                format.initializationData,
            )

            MimeTypes.TEXT_VTT -> ActivityHolder(16)
            MimeTypes.APPLICATION_SUBRIP -> SubRipParser()
            MimeTypes.APPLICATION_TTML -> TtmlSubtitleParser()
            MimeTypes.APPLICATION_MP4VTT -> Mp4VttParser(1)
            MimeTypes.APPLICATION_TX3G -> Tx3gParser(format.initializationData)
            MimeTypes.APPLICATION_DVBSUBS -> GameUiState(format.initializationData)
            MimeTypes.APPLICATION_PGS -> Outcome(2)
            else -> throw IllegalArgumentException("Unsupported MIME type: $mime")
        }
    }

    override fun supportsFormat(format: Format): Boolean {
        if (mode != 15) return false
        return when (val mime = format.sampleMimeType) {
            MimeTypes.TEXT_SSA,
            MimeTypes.TEXT_VTT,
            MimeTypes.APPLICATION_MP4VTT,
            MimeTypes.APPLICATION_SUBRIP,
            MimeTypes.APPLICATION_TX3G,
            MimeTypes.APPLICATION_PGS,
            MimeTypes.APPLICATION_DVBSUBS,
            MimeTypes.APPLICATION_TTML -> true
            else -> false
        }
    }

    fun getMetricsDb(context: Context): MetricsDb {
        // Double-checked locking: the unlocked read returns an existing database quickly, and the
        // second read inside the lock keeps two threads from both building one. The application
        // context is used so the database does not hold an Activity.
        return MetricsDb.n ?: synchronized(this) {
            MetricsDb.n ?: run {
                try {
                    val newDb = ResultKt.createDatabaseBuilder(context.applicationContext, MetricsDb::class.java, "metrics-db")
                        .build()
                    MetricsDb.n = newDb
                    newDb
                } catch (e: Exception) {
                    // A builder failure is rethrown with its cause kept. MetricsDb.n stays unset,
                    // so a later call tries again.
                    throw IllegalStateException("Database creation failed", e)
                }
            }
        }
    }
}
