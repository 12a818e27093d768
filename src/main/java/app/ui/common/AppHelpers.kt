/*
 * Groups unrelated top-level helpers: Markdown list-constraint checks, media-type string parsing,
 * okio stream adapters, Compose stat and ad-slot widgets, VAST renderer assembly, index and range
 * argument checks, byte-array xor and concatenation, and okio file-system utilities. The helpers
 * keep no shared state between calls. The two mutable top-level properties hold a TaskState and a
 * Context, and no code here assigns either of them. Some calls need a set order or input:
 * appContext must be assigned before it is read, and applyToNextLineAndAddModifiers needs a
 * position at the start of a line.
 */
package app.ui.common

import adlocals.LocalAdManager
import ads.AdPlacement
import ads2.UniqueAdSlot
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.packInts
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u_2
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.game.plays.Play
import com.selterex.domain.model.game.plays.isShootout
import eventtracking.VastEventDispatcher
import h2.TaskState
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.security.GeneralSecurityException
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.InputStreamSource
import okio.OutputStreamSink
import okio.Path
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.SocketAsyncTimeout
import okio.Source
import okio.Timeout
import org.intellij.markdown.MarkdownParsingException
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.constraints.CommonMarkdownConstraints
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import theme.LocalAppColors
import tracing.TraceApi29

@JvmField
var cacheStore: TaskState? = null

@Volatile
lateinit var appContext: Context

const val ZERO = 0

/**
 * True when this starts with other and containsListMarkers, given other's type count, is false.
 * Both casts throw ClassCastException if either value is not a CommonMarkdownConstraints.
 */
fun CommonMarkdownConstraints.extendsPrev(other: MarkdownConstraints): Boolean =
    startsWith(other) && !containsListMarkers((other as CommonMarkdownConstraints).types.size)

/**
 * Mirror of extendsPrev: here other must start with this, and the marker check uses this
 * constraint's own type count.
 */
fun CommonMarkdownConstraints.extendsList(other: MarkdownConstraints): Boolean =
    (other as CommonMarkdownConstraints).startsWith(this) && !containsListMarkers(types.size)

/**
 * Clamps to the line length, so a short line never yields an offset past its end. For example, 4
 * chars eaten on a 2-char line gives 2.
 */
fun MarkdownConstraints.getCharsEaten(s: CharSequence): Int =
    Math.min((this as CommonMarkdownConstraints).charsEaten, s.length)

fun CommonMarkdownConstraints.eatItselfFromString(s: CharSequence): CharSequence {
    // A string shorter than the consumed prefix yields an empty sequence instead of letting
    // subSequence throw.
    if (s.length < charsEaten) {
        return ""
    }
    return s.subSequence(charsEaten, s.length)
}

fun MarkdownConstraints.applyToNextLineAndAddModifiers(pos: LookaheadText.Position): CommonMarkdownConstraints {
    // Precondition: the position must be at the start of a line, which is what an offset of -1
    // means here. Any other offset throws.
    if (pos.offsetInCurrentLine != -1) {
        throw MarkdownParsingException("")
    }
    var result = (this as CommonMarkdownConstraints).applyToNextLine(pos)
    val line = pos.currentLine
    // Keep adding modifiers until none applies to the rest of the line.
    while (true) {
        // Each pass moves one char past the prefix that is already eaten and tries another
        // modifier there. A null from addModifierIfNeeded ends the loop and returns the last
        // non-null result.
        result = result.addModifierIfNeeded(pos.nextPosition(result.getCharsEaten(line) + 1)) ?: return result
    }
}

/**
 * Reverse of toKey, found by a linear search over the entries. An unknown key returns null instead
 * of throwing.
 */
fun AdPlacement.Companion.fromKey(key: String): AdPlacement? =
    AdPlacement.entries.firstOrNull { it.toKey() == key }

/**
 * The when is exhaustive with no else branch, so adding an AdPlacement entry fails to compile
 * until it gets a key here.
 */
fun AdPlacement.toKey(): String = when (this) {
    AdPlacement.GAME_LIST -> "game_list"
    AdPlacement.GAME_SCREEN -> "game_screen"
    AdPlacement.GAME_SCREEN_LIST -> "game_screen_list"
    AdPlacement.NONE -> "none"
}

fun String.toMediaType(): MediaType {
    // The type and subtype must match at offset 0. Both are lowercased with Locale.ROOT, so the
    // result does not depend on the device locale.
    val typeSubtype = MediaType.TYPE_SUBTYPE.matchAt(this, 0)
        ?: throw IllegalArgumentException("No subtype found for: \"$this\"")
    val type = typeSubtype.groupValues[1].lowercase(Locale.ROOT)
    val subtype = typeSubtype.groupValues[2].lowercase(Locale.ROOT)
    // Holds names and values in one flat list, alternating name, value, name, value, in the order
    // they appear in the string.
    val parameterNamesAndValues = ArrayList<String>()
    var s = typeSubtype.range.last + 1
    while (s < length) {
        // Each parameter must match exactly where the previous one ended. Any gap or stray text
        // throws and quotes the text left unparsed.
        val parameter = MediaType.PARAMETER.matchAt(this, s)
            ?: throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"${substring(s)}\" for: \"$this\""
            )
        val name = parameter.groups[1]?.value
        // A match with no name group is skipped but still moves the cursor forward, so the loop
        // cannot stall on it.
        if (name == null) {
            s = parameter.range.last + 1
            continue
        }
        val token = parameter.groups[2]?.value
        val value = when {
            token == null -> parameter.groups[3]!!.value
            // Strip single quotes around a quoted value.
            token.startsWith('\'') && token.endsWith('\'') && token.length > 2 ->
                token.substring(1, token.length - 1)
            else -> token
        }
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)
        s = parameter.range.last + 1
    }
    return MediaType(this, type, subtype, parameterNamesAndValues.toTypedArray())
}

/**
 * Same parsing, but malformed input gives null. Only IllegalArgumentException is caught; other
 * exceptions still propagate.
 */
fun String.toMediaTypeOrNull(): MediaType? =
    try {
        toMediaType()
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * Despite its name, this builds NavOptions by running the lambda against a NavOptionsBuilder.
 */
fun buildRequest(l: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(l)

/**
 * Closes enclosing groups until index falls inside the current parent group. The root case, where
 * parent and index are both 0, stops at once.
 */
fun positionToParentOf(slots: SlotWriter, applier: Applier<*>, index: Int) {
    while (true) {
        val parent = slots.parent
        // The index must lie strictly after the parent and before the end of the current group.
        // Otherwise the writer is still too deep.
        if (index > parent && index < slots.currentGroupEnd || parent == 0 && index == 0) {
            return
        }
        slots.skipToGroupEnd()
        // The applier is moved up only when the group being closed is a node, which keeps the
        // applier level with the writer's node depth.
        if (slots.isNode(slots.parent)) {
            applier.up()
        }
        slots.endGroup()
    }
}

@Throws(IOException::class)
fun Socket.sink(): Sink {
    // Writes go through SocketAsyncTimeout, so a timeout set on the returned sink applies to the
    // socket's output stream.
    val timeout = SocketAsyncTimeout(this)
    val sink = OutputStreamSink(getOutputStream(), timeout)
    return timeout.sink(sink)
}

/**
 * Uses a fresh Timeout, which in okio has no deadline until the caller sets one.
 */
fun InputStream.source(): Source = InputStreamSource(this, Timeout())

@Throws(IOException::class)
fun Socket.source(): Source {
    // Read-side counterpart of Socket.sink, sharing one SocketAsyncTimeout between the stream and
    // the returned source.
    val timeout = SocketAsyncTimeout(this)
    val source = InputStreamSource(getInputStream(), timeout)
    return timeout.source(source)
}

fun getPlayClock(play: Play, appLeague: AppLeague): String {
    // A hockey shootout play shows "SO" whatever its time. Otherwise a null or blank time such as
    // "  " falls back to "0:00".
    if (appLeague.isHockey() && play.isShootout()) {
        return "SO"
    }
    val time = play.time
    if (time != null && !time.isBlank()) {
        return time
    }
    return "0:00"
}

fun IntOffset.toOffset(): Offset = Offset(x.toFloat(), y.toFloat())

fun setTraceCounter(value: Long, name: String) {
    // Below API 29 the call does nothing, so counters are simply not recorded on older devices.
    if (Build.VERSION.SDK_INT >= 29) {
        TraceApi29.setCounter(value, name)
    }
}

@Composable
fun <VM : ViewModel> resolveViewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    // The factory is chosen in this order: the explicit factory, then the owner's default factory,
    // then the provider built from the owner alone. provider[modelClass] returns the instance
    // already in the store for that class, or creates one.
    val provider = if (factory != null) {
        ViewModelProvider.create(viewModelStoreOwner.viewModelStore, factory, extras)
    } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(
            viewModelStoreOwner.viewModelStore,
            viewModelStoreOwner.defaultViewModelProviderFactory,
            extras,
        )
    } else {
        ViewModelProvider.create(viewModelStoreOwner)
    }
    return provider[modelClass]
}

/**
 * Returns a new array of len bytes. Each result[i] is x[offsetX + i] xor y[offsetY + i], and
 * neither input array is changed.
 */
fun xor(offsetX: Int, offsetY: Int, len: Int, x: ByteArray, y: ByteArray): ByteArray {
    // The bounds are checked by subtraction, so offset plus len never overflows. For example,
    // x.size 8, len 4 and offsetX 5 give 4 < 5 and throw.
    if (len < 0 || x.size - len < offsetX || y.size - len < offsetY) {
        throw IllegalArgumentException(
            "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
        )
    }
    val result = ByteArray(len)
    for (i in 0 until len) {
        result[i] = (x[i + offsetX].toInt() xor y[i + offsetY].toInt()).toByte()
    }
    return result
}

@Composable
fun AdSlotView(
    modifier: Modifier,
    uniqueAdSlot: UniqueAdSlot,
    adHeight: Float,
    debugText: String,
    onAdEvent: (Any) -> Unit,
) {
    val adManager = LocalAdManager.current
    // The loader and the status state are remembered without keys, so they live as long as this
    // composable stays in the composition.
    val adLoader = remember { adManager.adProvider.newLoader() }
    val adStatus = remember { mutableStateOf("") }
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // adJob is held in remembered state that starts as null, and is then reassigned inside the lambdas below.
    var adJob: Job? by remember { mutableStateOf<Job?>(null) }
    // Stop loading when the slot goes away or changes.
    DisposableEffect(uniqueAdSlot.id) {
        // Clearing adJob after cancelling lets a later update call start a new load.
        onDispose {
            adJob?.cancel()
            adJob = null
        }
    }
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // The minimum height is converted from dp to pixels with the current density. For
                // example, adHeight 50 at density 2.0 gives 100 px.
                minimumHeight = with(density) { adHeight.dp.roundToPx() }
            }
        },
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        update = { container ->
            if (adJob == null) {
                // update can run more than once. The null check starts only one load while a job
                // is held.
                adJob = scope.launch {
                    adLoader.load(container, uniqueAdSlot, debugText, adStatus, onAdEvent)
                }
            }
        },
    )
}

@Composable
fun StatComparisonRow(
    modifier: Modifier,
    homeValue: Int,
    awayValue: Int,
    homeLabel: String,
    awayLabel: String,
) {
    // The two columns get equal weight, so the away column sits on the left and the home column on
    // the right, each taking half the width left after the 12 dp spacer.
    Row(modifier.wrapContentHeight()) {
        Column(Modifier.weight(1f)) {
            StatLabelText(awayLabel, Modifier.align(Alignment.CenterHorizontally))
            StatValueText(awayValue.toString(), Modifier.align(Alignment.CenterHorizontally))
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            StatLabelText(homeLabel, Modifier.align(Alignment.CenterHorizontally))
            StatValueText(homeValue.toString(), Modifier.align(Alignment.CenterHorizontally))
        }
    }
}

// Packs the value into the high 32 bits with a zero low half.
fun packIntWithZero(value: Int): Long = packInts(value, 0)

@Composable
fun StatValueText(text: String, modifier: Modifier) {
    // Shifted up 1 dp while the label is shifted down 1 dp, which pulls the pair 2 dp closer
    // together.
    Text(
        text = text,
        modifier = modifier.offset(y = (-1).dp),
        color = LocalAppColors.current.text.primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun StatLabelText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier.offset(y = 1.dp),
        color = LocalAppColors.current.text.secondary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
    )
}

fun createVastAdRenderer(
    ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a,
    externalLinkHandler: p0_2,
    context: Context,
    customUserEventBuilderService: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2,
    sharedFlag: Boolean,
    linearOptionalFlag: Boolean?,
    linearValue: Int,
    companionDelay: Int,
    decDelay: Int,
    linearFlag: Boolean,
    linearSecondFlag: Boolean,
): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2 {
    // Builds up to three renderers: a linear one every time, plus companion and dec renderers only
    // when those parts of the ad are non-null.
    val linear = ad.a
    val linearRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2(
        linear,
        sharedFlag,
        linearOptionalFlag,
        linearValue,
        linearFlag,
        linearSecondFlag,
        context,
        customUserEventBuilderService,
        externalLinkHandler,
    )
    val linearAd = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v_2(linearRenderer)
    val companion = ad.b
    val companionAd = if (companion != null) {
        val companionRenderer =
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2(
                companion,
                if (companionDelay < 0) 0 else companionDelay,
                context,
                customUserEventBuilderService,
                externalLinkHandler,
                sharedFlag,
            )
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2(companionRenderer)
    } else {
        null
    }
    val dec = ad.e
    var decAd: u_2? = null
    if (dec != null) {
        val decRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(
            dec,
            linear.g,
            if (decDelay < 0) 0 else decDelay,
            context,
            customUserEventBuilderService,
            externalLinkHandler,
        )
        decAd = u_2(decRenderer)
    }
    // listOfNotNull drops the missing optional renderers, and the linear renderer always comes
    // first in the list.
    val renderers = listOfNotNull(linearAd, companionAd, decAd)
    val eventDispatcher = VastEventDispatcher(ad.c, linear.f.n, ad.d, m1_2.a())
    return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2(renderers, eventDispatcher)
}

fun WebView.loadHtml(data: String) {
    // Loads the string as UTF-8 HTML against a fixed https base URL and passes a null history URL.
    loadDataWithBaseURL("https://appassets.androidplatform.net", data, "text/html", "utf-8", null)
}

// Reads an object written with a leading presence flag.
fun <T> readTypedObject(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
    // The int flag is read every time, so the parcel moves past it even when the object is absent.
    // A nonzero flag means an object follows, and it must be written in the same order.
    if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel)
    }
    return null
}

fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    // The callback starts enabled. Because onBackPressed runs with the callback as its receiver,
    // the lambda can disable or remove it.
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    // Tied to the owner's lifecycle through the androidx dispatcher, which removes the callback
    // when the owner is destroyed.
    addCallback(owner, callback)
    return callback
}

@Throws(IOException::class)
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    // Branch order matters. A transform always wins, and a null element takes the CharSequence?
    // branch, where Appendable writes the text "null".
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun Sink.buffer(): BufferedSink = RealBufferedSink(this)

fun Source.buffer(): BufferedSource = RealBufferedSource(this)

fun checkBoundsIndexes(startIndex: Int, endIndex: Int, size: Int) {
    // Range problems are checked before order problems. For size 10, (-1, 2) throws
    // IndexOutOfBoundsException, while (5, 2) throws IllegalArgumentException.
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // An element index must point at an existing slot. For size 3, indices 0 to 2 pass and 3
    // throws.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkPositionIndex(index: Int, size: Int) {
    // A position may equal size, meaning just past the last element. For size 3, index 3 passes
    // and 4 throws.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Same rule as checkBoundsIndexes: both ends must lie within 0..size and fromIndex may not
    // exceed toIndex. An empty range with equal ends passes.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun checkRangeIndexesForArray(fromIndex: Int, toIndex: Int, size: Int) {
    // Applies exactly the same checks and exceptions as checkRangeIndexes.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = composed {
    // composed gives each modified element its own remembered interaction source. A null
    // indication removes the visual press feedback while clicks still fire.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
}

@Throws(GeneralSecurityException::class)
fun concat(vararg chunks: ByteArray): ByteArray {
    var length = 0
    for (chunk in chunks) {
        // Checked before adding, so the total can never overflow Int. For example, a running
        // length of Int.MAX_VALUE - 10 plus a 20-byte chunk throws.
        if (length > Int.MAX_VALUE - chunk.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        length += chunk.size
    }
    val result = ByteArray(length)
    var pos = 0
    // Chunks are copied in argument order. With no arguments the result is an empty array.
    for (chunk in chunks) {
        System.arraycopy(chunk, 0, result, pos, chunk.size)
        pos += chunk.size
    }
    return result
}

fun FileSystem.createFileIfAbsent(path: Path) {
    if (!exists(path)) {
        // The sink is opened only to create the file and is closed at once without writing.
        val file = sink(path, mustCreate = false)
        // Close quietly: only runtime exceptions are propagated.
        try {
            file.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {
        }
    }
}

fun createFontFamilyResolver(context: Context): FontFamilyResolverImpl =
    FontFamilyResolverImpl(AndroidFontLoader(context), AndroidFontResolveInterceptor(context))

fun appWidgetKey(appWidgetId: Int): String = "appWidget-$appWidgetId"

@Throws(IOException::class)
fun FileSystem.deleteContents(directory: Path) {
    // A missing directory counts as already empty and returns without error.
    val children = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    // Delete every child, then rethrow the first failure.
    var exception: IOException? = null
    for (child in children) {
        try {
            // Directories are emptied recursively before delete is called on them, since a
            // non-empty directory cannot be deleted.
            if (metadata(child).isDirectory) {
                deleteContents(child)
            }
            delete(child)
        } catch (e: IOException) {
            // Later failures are dropped, so only the first IOException reaches the caller, after
            // every child has been tried.
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

/**
 * The identity check covers two nulls. A null first with a non-null second gives false, and
 * otherwise the result comes from first.equals(second).
 */
fun equal(first: Any?, second: Any?): Boolean = first === second || first != null && first.equals(second)
