/*
 * Gathers small helpers: a Compose lifecycle observer, Logger extensions that choose a logging
 * level, scroll-constraint warnings, HTTP header accessors, ad request parameters, a coroutine
 * scope factory, a typed binary encoding for key-value payloads, and a reader that finds a block
 * in a mapped buffer's table directory. lifecycleEffect remembers a scope per owner and passes it
 * to installLifecycleEffect, which keeps an observer registered while the composable is present.
 * writeValue and readValue share one type-tag scheme from 0 to 14. toByteArray writes a header,
 * then each entry through writeValue.
 */
package app.util

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import client.HttpResponse
import com.amazon.device.ads.AdType
import com.amazon.device.ads.DTBAdResponse
import compose.ComposeLog
import effects.LifecycleEffectScope
import encoding.parseCharset
import http.HttpRequest
import http.MediaType
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.charset.Charset
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import metadata.FontMetadata
import request.RequestContext
import storage.ParentScope
import store.DefaultLambda
import store.NamedScope
import work.DataLogTag
import work.LoggerFactory
import work.Payload

/**
 * Builds a new LifecycleEffectScope only when the owner changes. That scope is also a key of the
 * DisposableEffect below, so an owner change re-registers the observer on the new lifecycle.
 */
@Composable
fun lifecycleEffect(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current, onEvent: (Lifecycle.Event)->Unit) {
    val observer = remember(key1 = Unit, key2 = lifecycleOwner) {
        LifecycleEffectScope(lifecycleOwner.lifecycle)
    }
    installLifecycleEffect(lifecycleOwner, observer, onEvent)
}

internal fun Logger.logVerbose(message: String) =
    log(FineLevelPrimary.instance, message)
/**
 * isMax chooses between two custom levels, and the throwable is attached in both branches.
 */
internal fun Logger.logError(message: String, throwable: Throwable? = null, isMax: Boolean) =
    if (isMax) log(LevelQuinary.instance, message, throwable) else log(LevelSeptenary.instance, message, throwable)
/**
 * When isMax is false the standard INFO level is used. When it is true a custom level is used.
 */
internal fun Logger.logInfo(message: String, isMax: Boolean) =
    if (isMax) log(SevereLevelSecondary.instance, message) else log(Level.INFO, message)
internal fun Logger.logFinest(message: String) =
    log(FineLevelTertiary.instance, message)
internal fun Logger.logNotice(message: String) =
    log(FineLevelQuaternary.instance, message)
/**
 * Both parameters are optional, so a call with neither logs a null message at WARNING.
 */
internal fun Logger.logWarning(throwable: Throwable? = null, message: String? = null) =
    log(Level.WARNING, message, throwable)
/**
 * This overload accepts a null message alongside the throwable. The String overload below takes no
 * throwable.
 */
internal fun Logger.logSevere(throwable: Throwable?, message: String? = null, isMax: Boolean) =
    if (isMax) log(SevereLevelSenary.instance, message, throwable) else log(Level.SEVERE, message, throwable)
internal fun Logger.logSevere(message: String, isMax: Boolean) =
    if (isMax) log(SevereLevelSenary.instance, message) else log(Level.SEVERE, message)
fun Logger.logDetail(message: String) =
    log(LevelOctonary.instance, message)

/**
 * Fixed logger name used by logToSelteRex, so those records share one named logger whatever the
 * caller.
 */
internal const val WHITELISTED_LOGGER_NAME = "SelteRex"

/**
 * Looked up on every access. Logger.getLogger returns the same logger for the same name, so all
 * instances of one class share it.
 */
internal val Any.ScoresLogger: Logger
    get() = Logger.getLogger(this::class.java.simpleName)


@Composable
internal fun installLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    observer: LifecycleEffectScope,
    callback: (Lifecycle.Event) -> Unit
) {
    // Holding the callback in state lets the registered observer always call the latest lambda
    // without re-registering on each recomposition. A directly captured lambda would stay the one
    // from the first effect run.
    val currentCallback = rememberUpdatedState(callback)
    // The effect is disposed and run again only when the owner or the observer scope changes.
    DisposableEffect(lifecycleOwner, observer) {
        val eventObserver = LifecycleEventObserver { _, event -> currentCallback.value(event) }
        // Adding the observer makes the lifecycle dispatch catch-up events up to its current
        // state, so the callback also sees events that already happened.
        lifecycleOwner.lifecycle.addObserver(eventObserver)
        // Removing the observer on dispose stops callbacks after the composable leaves
        // composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(eventObserver)
        }
    }
}

internal fun logToSelteRex(level: Level, message: String, throwable: Throwable? = null) =
    Logger.getLogger(WHITELISTED_LOGGER_NAME).log(level, message, throwable)


/**
 * Only logs a warning and never throws, so measurement continues. Vertical checks maxHeight, and
 * every other orientation checks maxWidth.
 */
internal fun checkConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        if (constraints.maxHeight == Constraints.Infinity) {
            ComposeLog.warn(
                "Vertically scrollable component was measured with an infinity maximum height constraints, " +
                        "which is disallowed. One of the common reasons is nesting layouts like LazyColumn and " +
                        "Column(Modifier.verticalScroll()). If you want to add a header before the list of items " +
                        "please add a header as a separate item() before the main items() inside the LazyColumn " +
                        "scope. There could be other reasons for this to happen: your ComposeView was added into a " +
                        "LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or " +
                        "wrote a custom layout. Please try to remove the source of infinite constraints in the " +
                        "hierarchy above the scrolling container."
            )
        }
    } else if (constraints.maxWidth == Constraints.Infinity) {
        ComposeLog.warn(
            "Horizontally scrollable component was measured with an infinity maximum width constraints, " +
                    "which is disallowed. One of the common reasons is nesting layouts like LazyRow and " +
                    "Row(Modifier.horizontalScroll()). If you want to add a header before the list of items " +
                    "please add a header as a separate item() before the main items() inside the LazyRow " +
                    "scope. There could be other reasons for this to happen: your ComposeView was added into a " +
                    "LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or " +
                    "wrote a custom layout. Please try to remove the source of infinite constraints in the " +
                    "hierarchy above the scrolling container."
        )
    }
}

/**
 * Null when the header is absent. A non-numeric value makes toLong throw NumberFormatException.
 */
val HttpResponse.contentLength: Long?
    get() = headers.get("Content-Length")?.toLong()

/**
 * Null when the Content-Type header is missing. Otherwise the result is whatever MediaType.parse
 * returns.
 */
val HttpRequest.contentType: MediaType?
    get() = headers.get("Content-Type")?.let { MediaType.parse(it) }

/**
 * Assigns by key, replacing any Content-Type value already present.
 */
fun RequestContext.setContentType(type: MediaType) {
    headers["Content-Type"] = type.toString()
}

/**
 * Null if the header is missing or parsing returns null. Otherwise the charset comes from
 * parseCharset.
 */
val HttpResponse.responseCharset: Charset?
    get() = headers.get("Content-Type")
        ?.let { MediaType.parse(it)?.parseCharset()}
/**
 * Only the first ad is inspected. An empty dtbAds list gives null, which takes the display branch.
 */
fun DTBAdResponse.getDefaultAdRequestParams(): Map<String, List<String>> {
    val dtbAdSize = dtbAds.firstOrNull()

    // Video parameters hold single strings, so each is wrapped in a one-element list to match the
    // return type. Display parameters are returned unchanged.
    if (dtbAdSize?.dtbAdType == AdType.VIDEO) {
        return defaultVideoAdsRequestCustomParams.mapValues { listOf(it.value) }
    }
    return defaultDisplayAdsRequestCustomParams
}

fun namedScope(
    name: String,
    parent: ParentScope? = null,
    factory: (Any?) -> Any? = DefaultLambda
): NamedScope {
    // Each call creates a fresh scope on the IO dispatcher. SupervisorJob keeps one failed child
    // from cancelling its siblings.
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    return NamedScope(name, parent, factory, scope)
}

/**
 * Reads only the value for a tag already read by the caller; the key is read separately. Arrays
 * are an Int length followed by that many elements, as boxed Array types matching writeValue.
 * Truncated input makes the stream throw EOFException.
 */
@Throws(IOException::class)
fun readValue(stream: DataInputStream, type: Byte): Serializable? =
    when (type.toInt()) {
        0 -> null
        1 -> stream.readBoolean()
        2 -> stream.readByte()
        3 -> stream.readInt()
        4 -> stream.readLong()
        5 -> stream.readFloat()
        6 -> stream.readDouble()
        7 -> stream.readUTF()
        8 -> Array(stream.readInt()) { stream.readBoolean() }
        9 -> Array(stream.readInt()) { stream.readByte() }
        10 -> Array(stream.readInt()) { stream.readInt() }
        11 -> Array(stream.readInt()) { stream.readLong() }
        12 -> Array(stream.readInt()) { stream.readFloat() }
        13 -> Array(stream.readInt()) { stream.readDouble() }
        14 -> Array(stream.readInt()) {
            // the marker string stands for a null element
            stream.readUTF().takeUnless { it == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d" }
        }
        else -> throw IllegalStateException("Unsupported type $type")
    }

/**
 * Layout is two shorts, an Int entry count, then each entry. For example, one entry "a" holding
 * Int 5 takes 8 header bytes, 1 tag byte, 4 value bytes and 3 bytes for writeUTF("a"): 16 bytes in
 * all.
 */
fun toByteArray(data: Payload): ByteArray {
    val values = data.values
    return try {
        val stream = ByteArrayOutputStream()
        // use closes the DataOutputStream, and with it the byte stream, once the block finishes.
        DataOutputStream(stream).use { output ->
            output.writeShort(-21521)
            output.writeShort(1)
            output.writeInt(values.size)
            for ((key, value) in values) {
                writeValue(output, key, value)
            }
            output.flush()
            // Checked only after every entry is written. The IllegalStateException is not an
            // IOException, so it escapes the catch below, as does IllegalArgumentException from
            // writeValue.
            if (output.size() > 10240) {
                throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
            }
            stream.toByteArray()
        }
    } catch (e: IOException) {
        // Any IOException, such as a key or string too long for writeUTF, is logged and gives an
        // empty array instead of propagating.
        LoggerFactory.get().error(DataLogTag.tag, "Error in Data#toByteArray: ", e)
        ByteArray(0)
    }
}

@Throws(IOException::class)
fun writeValue(stream: DataOutputStream, key: String, value: Any?) {
    when (value) {
        null -> stream.writeByte(0)
        is Boolean -> {
            stream.writeByte(1)
            stream.writeBoolean(value)
        }
        is Byte -> {
            stream.writeByte(2)
            stream.writeByte(value.toInt())
        }
        is Int -> {
            stream.writeByte(3)
            stream.writeInt(value)
        }
        is Long -> {
            stream.writeByte(4)
            stream.writeLong(value)
        }
        is Float -> {
            stream.writeByte(5)
            stream.writeFloat(value)
        }
        is Double -> {
            stream.writeByte(6)
            stream.writeDouble(value)
        }
        is String -> {
            stream.writeByte(7)
            stream.writeUTF(value)
        }
        is Array<*> -> {
            // Matches the exact runtime array class. Primitive arrays such as IntArray are not
            // Array<*>, so they reach the final else. Arrays of other element types throw here.
            val type = when (value::class) {
                Array<Boolean>::class -> 8
                Array<Byte>::class -> 9
                Array<Int>::class -> 10
                Array<Long>::class -> 11
                Array<Float>::class -> 12
                Array<Double>::class -> 13
                Array<String>::class -> 14
                else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
            }
            stream.writeByte(type)
            stream.writeInt(value.size)
            for (item in value) {
                when (type) {
                    // A null or mismatched element is written as its type's zero value, so it
                    // reads back as zero rather than null. Only string arrays keep nulls, through
                    // the marker.
                    8 -> stream.writeBoolean(item as? Boolean ?: false)
                    9 -> stream.writeByte((item as? Byte)?.toInt() ?: 0)
                    10 -> stream.writeInt(item as? Int ?: 0)
                    11 -> stream.writeLong(item as? Long ?: 0L)
                    12 -> stream.writeFloat(item as? Float ?: 0.0f)
                    13 -> stream.writeDouble(item as? Double ?: 0.0)
                    // null elements are written as the marker string
                    14 -> stream.writeUTF(item as? String ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                }
            }
        }
        else -> throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
    }
    stream.writeUTF(key)
}

@Throws(IOException::class)
fun readMetadata(buffer: MappedByteBuffer): FontMetadata {
    // duplicate gives an independent position and byte order, so the caller's buffer state is left
    // untouched.
    val data = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    data.position(data.position() + 4)
    // Masking reads the 16-bit count as unsigned. Counts above 100 are rejected before the
    // directory is scanned.
    val tableCount = data.short.toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    data.position(data.position() + 6)
    // find the offset of the table tagged 1835365473 in the table directory
    var tableOffset = -1L
    // Each directory record is 16 bytes: a tag, 4 skipped bytes, an unsigned 32-bit offset and 4
    // more skipped bytes. The scan stops at the first matching tag.
    for (i in 0 until tableCount) {
        val tag = data.int
        data.position(data.position() + 4)
        val offset = data.int.toLong() and 0xffffffffL
        data.position(data.position() + 4)
        if (1835365473 == tag) {
            tableOffset = offset
            break
        }
    }
    if (tableOffset != -1L) {
        // Moves from the end of the scanned records to the absolute table offset, then skips 12
        // bytes to the entry count.
        val skip = (tableOffset - data.position()).toInt()
        data.position(data.position() + skip)
        data.position(data.position() + 12)
        val entryCount = data.int.toLong() and 0xffffffffL
        var i = 0
        // Each entry is 12 bytes: a tag, an offset relative to the table start, and an ignored
        // Int. The first entry with either accepted tag is used.
        while (i < entryCount) {
            val tag = data.int
            val offset = data.int.toLong() and 0xffffffffL
            data.int
            if (1164798569 != tag && 1701669481 != tag) {
                i++
                continue
            }
            data.position((offset + tableOffset).toInt())
            val metadata = FontMetadata()
            // Reading switches to little-endian here. Example: a block at 1000 whose first Int is
            // 12 gives position 1012. If the Int at 1012 is 8, vtableStart is 1004, and the Short
            // there is vtableSize.
            data.order(ByteOrder.LITTLE_ENDIAN)
            val rootOffset = data.getInt(data.position())
            val position = data.position() + rootOffset
            metadata.buffer = data
            metadata.position = position
            val vtableStart = position - data.getInt(position)
            metadata.vtableStart = vtableStart
            metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtableStart).toInt()
            return metadata
        }
    }
    // Reached when the table is not found or none of its entries carries an accepted tag.
    throw IOException("Cannot read metadata.")
}
