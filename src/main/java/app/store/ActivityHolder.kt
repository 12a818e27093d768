/*
 * A two-slot holder reused for many unrelated jobs: each constructor fills primary and secondary
 * with a different pair of objects, and each method casts those slots back to the types its job
 * expects. Its jobs include wrapping a MediaCodec, decoding WebVTT with its CSS style blocks,
 * looking up subtitle cues by time, searching for text boundaries while skipping whitespace,
 * hosting a splash view, forwarding action-mode callbacks, logging billing and crash-report
 * events, caching serializers and keeping an int array of span targets. Nothing records which
 * constructor built an instance, so callers must only use the methods that match it. Any other
 * method fails with a ClassCastException. Most pairs stay fixed after construction, but the span
 * methods replace primary whenever the array grows.
 */
package app.store

import android.content.Context
import android.graphics.Typeface
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.media3.common.ParserException
import b9.z0
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzli
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.moloco.sdk.internal.publisher.t0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.ui.activities.MainActivity
import d6.w0_2
import g6.x_2
import gc.z_2
import hr.l1_2
import app.functions2.c1_2
import j.c0_2
import j.t_2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import l4.d0_2
import l4.n0_2
import l4.s0_2
import n.a0_2
import t.r0_2
import v9.e0_2

/**
 * Both slots are typed Any?, so every generic cast below, such as ArrayList<Long>, is unchecked.
 */
@Suppress("UNCHECKED_CAST")
class ActivityHolder :
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i_2,
    g3.e_2,
    z_2,
    SuccessContinuation<Boolean?, Void?>,
    l1_2,
    b8.j_2,
    kq.g_2,
    je.g_2,
    r1.j_2,
    t6.j_2,
    a7.s_2,
    ve.i_2 {

    /**
     * The main object of the current job, for example the codec, the text, the activity or the
     * span array. It is a public JVM field, so other code may read or replace it directly.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The partner object that the current job's methods cast and use alongside primary.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores the pair exactly as given, for jobs that need no other setup.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Ends in the same state as the constructor above but takes the secondary value first. The
     * Boolean has no effect on what is stored.
     */
    constructor(secondary: Any?, primary: Any?, swapped: Boolean) {
        this.secondary = secondary
        this.primary = primary
    }

    // region MediaCodec

    constructor(codec: MediaCodec, asyncApi21: id.x_2?) {
        // The codec stays in primary and the optional helper in secondary, because release() needs
        // both to undo the registration done below.
        this.primary = codec
        this.secondary = asyncApi21
        // On API 35 and later with a helper present, the codec joins the helper's loudness
        // controller, if there is one, and then the helper's codec set. checkState fails if the
        // set already held this codec, so one codec cannot be registered twice. If addMediaCodec
        // returns false, the codec is not added to the set.
        if (x_2.a_4 >= 35 && asyncApi21 != null) {
            val controller = asyncApi21.d as LoudnessCodecController?
            if (controller == null || controller.addMediaCodec(codec)) {
                androidx.media3.common.util.Assertions.checkState((asyncApi21.b as HashSet<MediaCodec>).add(codec))
            }
        }
    }

    /**
     * The caller passes flags before the timestamp, and this call swaps them into MediaCodec's
     * order, always with a buffer offset of 0.
     */
    override fun b(index: Int, size: Int, flags: Int, presentationTimeUs: Long) =
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)

    /**
     * A timeout of 0 makes the call non-blocking, so it returns -1 at once when no input buffer is
     * free.
     */
    override fun m(): Int =
        (primary as MediaCodec).dequeueInputBuffer(0L)

    /**
     * Queues an encrypted sample at offset 0, using the platform crypto info stored in field i of
     * the argument.
     */
    override fun p(
        index: Int, cryptoInfo: jd.b_2, presentationTimeUs: Long, flags: Int,
    ) = (primary as MediaCodec).queueSecureInputBuffer(
        index,
        0,
        cryptoInfo.i,
        presentationTimeUs,
        flags,
    )

    override fun h(index: Int): ByteBuffer? =
        (primary as MediaCodec).getInputBuffer(index)

    /**
     * Only the -3 status is absorbed here, so callers still see -1 (nothing ready) and -2 (format
     * changed) as well as real buffer indices.
     */
    override fun o(info: MediaCodec.BufferInfo): Int {
        var bufferIndex: Int
        // Skip "output buffers changed" notifications (-3).
        do {
            bufferIndex = (primary as MediaCodec).dequeueOutputBuffer(info, 0L)
        } while (bufferIndex == -3)
        return bufferIndex
    }

    /**
     * Returns the output buffer without rendering it, so that frame is dropped.
     */
    override fun z(index: Int) =
        (primary as MediaCodec).releaseOutputBuffer(index, false)

    /**
     * Renders the buffer to the output surface at the given system time in nanoseconds, rather
     * than releasing it unshown.
     */
    override fun l(index: Int, renderTimestampNs: Long) =
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)

    override fun e(): MediaFormat =
        (primary as MediaCodec).outputFormat

    override fun q(index: Int): ByteBuffer? =
        (primary as MediaCodec).getOutputBuffer(index)

    override fun a(bundle: Bundle) =
        (primary as MediaCodec).setParameters(bundle)

    override fun flush() =
        (primary as MediaCodec).flush()

    /**
     * Registration must be undone and the codec released even when stop() throws, so both steps
     * sit in the finally block.
     */
    override fun release() {
        val codec = primary as MediaCodec
        val api21 = secondary as id.x_2?
        try {
            val sdk: Int = x_2.a_4
            // Only on API levels 30 to 32 is the codec stopped before it is released.
            if (sdk in 30..32) {
                codec.stop()
            }
        } finally {
            // Mirrors the constructor: the codec leaves the helper only when the same API check
            // and helper presence applied at registration.
            if (x_2.a_4 >= 35 && api21 != null) {
                api21.C(codec)
            }
            codec.release()
        }
    }

    override fun g(mode: Int) =
        (primary as MediaCodec).setVideoScalingMode(mode)

    override fun i(surface: Surface) =
        (primary as MediaCodec).setOutputSurface(surface)

    override fun r() =
        (primary as MediaCodec).detachOutputSurface()

    /**
     * The listener is wrapped with this holder and the tag 1 before it is given to the codec, so
     * the codec calls the adapter rather than the listener itself.
     */
    override fun D(
        listener: c7.d_2?,
        handler: Handler?
    ) {
        (primary as MediaCodec).setOnFrameRenderedListener(t6.a(this, listener, 1), handler)
    }

    // endregion

    // region WorkManager

    constructor(processor: w9.d_2, workTaskExecutor: ga.a) {
        // Pairs a work processor with the executor that stopWork() posts to.
        primary = processor
        secondary = workTaskExecutor
    }

    /**
     * Builds a task from the processor, the work id, false and the reason, and hands it to the
     * executor. The stop therefore runs on the executor's thread, not on the caller's.
     */
    fun stopWork(workSpecId: w9.i_2, reason: Int) {
        (secondary as ga.a).a(fa.j_2(primary as w9.d_2, workSpecId, false, reason))
    }

    // endregion

    // region Ad renderer

    constructor(
        timeProviderService: com.moloco.sdk.internal.services.i_2,
        httpClient: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.c_2
    ) {
        // a(), d() and j() below apply their own casts to these slots, so each works only when the
        // slots hold the types it casts to.
        primary = timeProviderService
        secondary = httpClient
    }

    override fun a() {
        val loop = primary as t0_2
        loop.a()
    }

    /**
     * The listener in primary hears about the error first, and only then is the object in
     * secondary destroyed.
     */
    override fun d(internalShowError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        (primary as t0_2).d(internalShowError)
        (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g_2).destroy()
    }

    /**
     * Builds the result from the Context in primary and the value that j() returns on the object
     * in secondary.
     */
    override fun j(): ve.j_2 =
        ve.n_2(primary as Context, (secondary as c1_2).j())

    // endregion

    // region Subtitle

    override fun n(): Int =
        (secondary as ArrayList<Long>).size

    /**
     * Secondary holds the sorted event times, and primary holds the cue lists at the same indices.
     * Indices outside 0 to size-1 fail the checks.
     */
    override fun k(index: Int): Long {
        val list = secondary as ArrayList<Long>
        we.a.e(index >= 0)
        we.a.e(index < list.size)
        return list[index]
    }

    /**
     * Returns the index of the first event time strictly later than timeUs, or -1 when there is
     * none. For times [0, 5, 5, 9]: time 5 is found and moved past both 5s to index 3; time 6
     * gives insertion point 3; time 10 gives 4, which equals the size, so the result is -1.
     */
    override fun c(timeUs: Long): Int {
        val list = secondary as ArrayList<Long>
        val time: Long = timeUs
        var index: Int = Collections.binarySearch(list, time)
        if (index < 0) {
            // A miss comes back as -(insertion point) - 1. Inverting it gives the index of the
            // first larger time.
            index = index.inv()
        } else {
            val listSize: Int = list.size
            // When there are duplicates, binarySearch may land on any equal entry, so the index
            // moves forward past all of them.
            index++
            while (index < listSize && list[index].compareTo(time) == 0) {
                index++
            }
        }
        return if (index < list.size) index else -1
    }

    override fun f(timeUs: Long): List<b7.b_2> {
        // An index of -1 from the helper means no cue list applies, and an empty list is returned.
        // Any other index selects the cue list at that position in primary.
        val cuesIndex = we.t_2.c(secondary as ArrayList<Long>, timeUs, false)
        return if (cuesIndex == -1) {
            Collections.emptyList()
        } else {
            (primary as ArrayList<List<b7.b_2>>)[cuesIndex]
        }
    }

    // endregion

    // region WebVTT

    override fun E(data: ByteArray, offset: Int, length: Int, outputOptions: b8.i_2, output: g6.d_2) {
        // The buffer in primary is reused across calls, so it is reloaded with the new bytes and
        // moved to offset before any parsing.
        val parsableWebvttData = primary as g6.o_2
        parsableWebvttData.D(offset + length, data)
        parsableWebvttData.F(offset)
        val definedStyles = ArrayList<j8.b_2>()
        try {
            // A bad header is rethrown as IllegalArgumentException, so callers see one exception
            // type for malformed input.
            j8.i_2.d(parsableWebvttData)
        } catch (e: ParserException) {
            throw IllegalArgumentException(e)
        }
        // Skip the rest of the header.
        while (!TextUtils.isEmpty(parsableWebvttData.h(StandardCharsets.UTF_8))) {
        }
        // Cues are collected in file order and handed to the output once the input ends.
        val cueInfos = ArrayList<j8.c_2>()
        while (true) {
            // 0: end of input, 1: comment, 2: style block, 3: cue
            var position = 0
            // Every branch below assigns a value from 0 to 3, so this loop reads exactly one line
            // per block.
            var eventType = -1
            while (eventType == -1) {
                // The start of the line is saved so the parser can return to it after classifying
                // the block.
                position = parsableWebvttData.b
                val line = parsableWebvttData.h(StandardCharsets.UTF_8)
                eventType = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinds so each block handler reads the block from its first line again.
            parsableWebvttData.F(position)
            if (eventType == 0) {
                // Input is exhausted, so the collected cues are written to the output in one step
                // and decoding ends.
                e0_2.T(j8.j_2(0, cueInfos), outputOptions, output)
                return
            }
            if (eventType == 1) {
                // A NOTE block is skipped up to and including the next blank line.
                while (!TextUtils.isEmpty(parsableWebvttData.h(StandardCharsets.UTF_8))) {
                }
                continue
            }
            if (eventType == 2) {
                // Styles must come before the first cue, so a STYLE block after any cue rejects
                // the whole input.
                if (cueInfos.isNotEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the STYLE line itself.
                parsableWebvttData.h(StandardCharsets.UTF_8)
                // The CSS parser in secondary keeps its own buffer and scratch builder. The
                // builder is cleared so tokens from an earlier block do not leak into this one.
                val cssParser = secondary as j8.a
                val styleInput: g6.o_2 = cssParser.a
                val stringBuilder: StringBuilder = cssParser.b
                stringBuilder.setLength(0)
                // The end of the block is found by reading up to the blank line. The style buffer
                // then gets the same bytes, ending there, and starts at the block's start.
                val blockStart = parsableWebvttData.b
                while (!TextUtils.isEmpty(parsableWebvttData.h(StandardCharsets.UTF_8))) {
                }
                styleInput.D(parsableWebvttData.b, parsableWebvttData.a)
                styleInput.F(blockStart)
                val styles = ArrayList<j8.b_2>()
                // Each pass parses one rule of the form ::cue, an optional selector in
                // parentheses, then declarations in braces. The loop stops at the first rule that
                // does not fit this form.
                while (true) {
                    j8.a.c(styleInput)
                    var selector: String?
                    if (styleInput.a() >= 5 && "::cue" == styleInput.r(5, StandardCharsets.UTF_8)) {
                        val selectorStart = styleInput.b
                        val selectorToken = j8.a.b(styleInput, stringBuilder)
                        if (selectorToken != null) {
                            // A bare "::cue {" gets the selector "", which matches all cues. The
                            // rewind lets the "{" check below read the brace again.
                            if ("{" == selectorToken) {
                                styleInput.F(selectorStart)
                                selector = ""
                            } else {
                                // After "(", the scan stops just past the first ")", and index--
                                // steps back onto it. For "::cue(#intro.loud) {" the selector is
                                // "#intro.loud".
                                if ("(" == selectorToken) {
                                    var index = styleInput.b
                                    val limit = styleInput.c
                                    var closed = false
                                    while (index < limit && !closed) {
                                        closed = styleInput.a[index].toInt().toChar() == ')'
                                        index++
                                    }
                                    index--
                                    selector = styleInput.r(index - styleInput.b, StandardCharsets.UTF_8)
                                        .trim { it <= ' ' }
                                } else {
                                    selector = null
                                }
                                // The selector must be closed by ")", or the rule is rejected.
                                if (")" != j8.a.b(styleInput, stringBuilder)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    // On a missing selector or "{", parsing stops. Rules parsed earlier in the
                    // block are still kept.
                    if (selector == null || "{" != j8.a.b(styleInput, stringBuilder)) {
                        break
                    }
                    // Every field is reset, and -1 marks an integer property as unset, so no value
                    // carries over from another rule.
                    val style = j8.b_2()
                    style.a = ""
                    style.b = ""
                    style.c = Collections.emptySet()
                    style.d = ""
                    style.e = null
                    style.g = false
                    style.i = false
                    style.j = -1
                    style.k = -1
                    style.l = -1
                    style.m = -1
                    style.n = -1
                    style.p = -1
                    style.q = false
                    // The selector splits into tag, #id, .classes and an optional bracketed voice
                    // part. For "v#intro.loud.red", b is "v", a is "intro" and c is {loud, red}.
                    if ("" != selector) {
                        var target: String = selector
                        val voiceStart = target.indexOf('[')
                        if (voiceStart != -1) {
                            // The bracketed tail is kept as the voice only when it fully matches
                            // pattern c. It is cut from the selector either way.
                            val voiceMatcher = j8.a.c.matcher(target.substring(voiceStart))
                            if (voiceMatcher.matches()) {
                                style.d = voiceMatcher.group(1)!!
                            }
                            target = target.substring(0, voiceStart)
                        }
                        val classDivision = target.split(".").toTypedArray()
                        val tagAndId = classDivision[0]
                        val idStart = tagAndId.indexOf('#')
                        if (idStart != -1) {
                            style.b = tagAndId.substring(0, idStart)
                            style.a = tagAndId.substring(idStart + 1)
                        } else {
                            style.b = tagAndId
                        }
                        if (classDivision.size > 1) {
                            val classCount = classDivision.size
                            androidx.media3.common.util.Assertions.checkArgument(classCount <= classDivision.size)
                            style.c = HashSet(Arrays.asList(*Arrays.copyOfRange(classDivision, 1, classCount)))
                        }
                    }
                    // Declarations are read until the token "}" or the end of input, and the last
                    // token read decides below whether the rule is kept.
                    var blockEnded = false
                    var token: String? = null
                    while (!blockEnded) {
                        val declarationStart = styleInput.b
                        token = j8.a.b(styleInput, stringBuilder)
                        blockEnded = token == null || "}" == token
                        if (!blockEnded) {
                            // The token was only a look-ahead check for "}", so the parser rewinds
                            // to read it as a property name.
                            styleInput.F(declarationStart)
                            j8.a.c(styleInput)
                            val property = j8.a.a(styleInput, stringBuilder)
                            // A declaration needs a non-empty property followed by ":", otherwise
                            // it is skipped.
                            if ("" != property && ":" == j8.a.b(styleInput, stringBuilder)) {
                                j8.a.c(styleInput)
                                val valueBuilder = StringBuilder()
                                var value: String?
                                while (true) {
                                    val valueStart = styleInput.b
                                    val valueToken = j8.a.b(styleInput, stringBuilder)
                                    if (valueToken == null) {
                                        value = null
                                        break
                                    }
                                    if ("}" == valueToken || ";" == valueToken) {
                                        styleInput.F(valueStart)
                                        value = valueBuilder.toString()
                                        break
                                    }
                                    valueBuilder.append(valueToken)
                                }
                                // Empty values are ignored, and so is a value not followed by ";"
                                // or "}".
                                if (value != null && "" != value) {
                                    val terminatorStart = styleInput.b
                                    val terminator = j8.a.b(styleInput, stringBuilder)
                                    var terminated = true
                                    if (";" != terminator) {
                                        // A "}" is left unread so the declaration loop sees the
                                        // end of the block.
                                        if ("}" == terminator) {
                                            styleInput.F(terminatorStart)
                                        } else {
                                            terminated = false
                                        }
                                    }
                                    if (terminated) {
                                        // Properties not listed here are ignored. Colour
                                        // properties also set their flag, so the colour counts as
                                        // set even when its value equals the default.
                                        when (property) {
                                            "color" -> {
                                                style.f = g6.c_2.a(value, true)
                                                style.g = true
                                            }
                                            "background-color" -> {
                                                style.h = g6.c_2.a(value, true)
                                                style.i = true
                                            }
                                            "ruby-position" -> {
                                                // p becomes 1 for "over" and 2 for "under", and any
                                                // other value leaves it at -1.
                                                if ("over" == value) {
                                                    style.p = 1
                                                } else if ("under" == value) {
                                                    style.p = 2
                                                }
                                            }
                                            "text-combine-upright" -> {
                                                // True for "all" and for any value starting with
                                                // "digits", false otherwise.
                                                style.q = "all" == value || value.startsWith("digits")
                                            }
                                            "text-decoration" -> {
                                                if ("underline" == value) {
                                                    style.k = 1
                                                }
                                            }
                                            "font-family" -> {
                                                style.e = hb.g_2.y0(value)
                                            }
                                            "font-weight" -> {
                                                if ("bold" == value) {
                                                    style.l = 1
                                                }
                                            }
                                            "font-style" -> {
                                                if ("italic" == value) {
                                                    style.m = 1
                                                }
                                            }
                                            "font-size" -> {
                                                // Values that do not match pattern d are only
                                                // logged. For a match whose group 1 is "1.5" and
                                                // group 2 is "em", n becomes 2 and o becomes 1.5.
                                                // Any unit other than %, em or px throws.
                                                val fontSizeMatcher = j8.a.d.matcher(hb.g_2.y0(value))
                                                if (!fontSizeMatcher.matches()) {
                                                    androidx.media3.common.util.Log.w("WebvttCssParser", "Invalid font-size: '$value'.")
                                                } else {
                                                    when (fontSizeMatcher.group(2)!!) {
                                                        "%" -> {
                                                            style.n = 3
                                                        }
                                                        "em" -> {
                                                            style.n = 2
                                                        }
                                                        "px" -> {
                                                            style.n = 1
                                                        }
                                                        else -> throw IllegalStateException()
                                                    }
                                                    style.o = fontSizeMatcher.group(1)!!.toFloat()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A rule is kept only when its block closed with "}", so a block cut off by
                    // the end of input is dropped.
                    if ("}" == token) {
                        styles.add(style)
                    }
                }
                // Styles are added before any cue is parsed, so every later cue can use them.
                definedStyles.addAll(styles)
                continue
            }
            // A cue starts either with its timing line or with an identifier line followed by the
            // timing line.
            if (eventType == 3) {
                val charset: Charset = StandardCharsets.UTF_8
                val firstLine = parsableWebvttData.h(charset)
                var cueInfo: j8.c_2?
                if (firstLine == null) {
                    cueInfo = null
                } else {
                    val cueHeaderPattern: Pattern = j8.h_2.a
                    val matcher: Matcher = cueHeaderPattern.matcher(firstLine)
                    if (matcher.matches()) {
                        // With no identifier, the cue is built from the timing match, the buffer
                        // it reads the rest of the cue from and the styles defined so far.
                        cueInfo = j8.h_2.d(null, matcher, parsableWebvttData, definedStyles)
                    } else {
                        cueInfo = null
                        // The first line may be a cue identifier followed by the timing line.
                        val secondLine = parsableWebvttData.h(charset)
                        if (secondLine != null) {
                            val timingMatcher = cueHeaderPattern.matcher(secondLine)
                            if (timingMatcher.matches()) {
                                cueInfo = j8.h_2.d(
                                    firstLine.trim { it <= ' ' },
                                    timingMatcher,
                                    parsableWebvttData,
                                    definedStyles
                                )
                            }
                        }
                    }
                }
                // Blocks that match neither form are skipped without error, and parsing moves on
                // to the next block.
                if (cueInfo != null) {
                    cueInfos.add(cueInfo)
                }
            }
        }
    }

    // endregion

    // region Text segments

    override fun u(index: Int): Int {
        // u and C step with L, while v and t step with B. Each keeps stepping until the character
        // beside the boundary is not whitespace. u tests the character at the boundary, and v and
        // C test the one before it.
        var index = index
        val isNotSpace = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
        while (true) {
            index = isNotSpace.L(index)
            if (index == -1) {
                return -1
            }
            // -1 from the iterator ends the search, otherwise whitespace sends the loop to the
            // next boundary.
            if (!Character.isWhitespace((primary as CharSequence)[index])) {
                return index
            }
        }
    }

    override fun v(index: Int): Int {
        var index = index
        val isNotSpace = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
        while (true) {
            index = isNotSpace.B(index)
            if (index == -1) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence)[index - 1])) {
                return index
            }
        }
    }

    override fun C(index: Int): Int {
        var index = index
        val isNotSpace = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
        while (true) {
            index = isNotSpace.L(index)
            // Boundary 0 has no character before it, so it counts as not found.
            if (index == -1 || index == 0) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence)[index - 1])) {
                return index
            }
        }
    }

    override fun t(index: Int): Int {
        var index = index
        val charSequence = primary as CharSequence
        val isNotSpace = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
        while (true) {
            index = isNotSpace.B(index)
            // A boundary at the end of the text has no character after it, so it counts as not
            // found.
            if (index == -1 || index == charSequence.length) {
                return -1
            }
            if (!Character.isWhitespace(charSequence[index])) {
                return index
            }
        }
    }

    // endregion

    // region SplashScreen

    constructor(activity: MainActivity) {
        // Secondary holds a holder whose value is the splash ViewGroup. Every splash method reads
        // the view through it, so all of them act on the same view.
        primary = activity
        secondary = wr.g_2.K(aa.n_2(this, 8))
    }

    /**
     * Finds the icon by its resource id inside the splash view.
     */
    fun getSplashIcon(): View =
        getSplashScreenView().findViewById(R.id.splashscreen_icon_view)

    fun getSplashScreenView(): ViewGroup =
        (secondary as lp.p_2).value as ViewGroup

    /**
     * The view is added to the window's root, above the content view, so it covers the whole
     * window. Calling this again without detaching first makes addView throw, because the view
     * already has a parent.
     */
    fun attachSplashView() {
        val activity = primary as MainActivity
        val rootView: View = (activity.findViewById<View>(android.R.id.content) as ViewGroup).rootView
        if (rootView is ViewGroup) {
            rootView.addView(getSplashScreenView())
        }
    }

    /**
     * Does nothing when the view has no ViewGroup parent, so it can run even when the view is not
     * attached.
     */
    fun detachSplashView() {
        val viewGroup: ViewParent? = getSplashScreenView().parent
        if (viewGroup is ViewGroup) {
            viewGroup.removeView(getSplashScreenView())
        }
    }

    // endregion

    // region Action mode

    fun onDestroyActionMode(mode: m.a) {
        // The wrapped platform callback is told first. Then the delegate is cleaned up: callback P
        // is removed from the decor view when O is set, and when N is set any animator in Q is
        // cancelled and a new one targeting 0 is started and stored in Q.
        val wrapper = primary as ea.g_2
        (wrapper.a_4 as ActionMode.Callback).onDestroyActionMode(wrapper.d(mode))
        val delegate = secondary as c0_2
        if (delegate.O != null) {
            delegate.D.decorView.removeCallbacks(delegate.P)
        }
        if (delegate.N != null) {
            delegate.Q?.b()
            val animator: s0_2 = n0_2.a(delegate.N)
            animator.a(0.0f)
            delegate.Q = animator
            animator.d(t_2(this, 2))
        }
        // M is cleared, and the delegate is then updated through d0_2.c and I().
        delegate.M = null
        d0_2.c(delegate.S)
        delegate.I()
    }

    fun onPrepareActionMode(mode: m.a, menu: Menu): Boolean {
        d0_2.c((secondary as c0_2).S)
        val wrapper = primary as ea.g_2
        val callback = wrapper.a_4 as ActionMode.Callback
        val wrappedMode = wrapper.d(mode)
        // Each internal menu gets one platform Menu wrapper, cached in this map, so the callback
        // sees the same object every time the mode is prepared.
        val menus = wrapper.d as r0_2<Menu, Menu>
        var wrappedMenu: Menu? = menus.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = a0_2(wrapper.b as Context, menu as n.l_2)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    // endregion

    // region Fonts

    fun deliverResult(result: h4.f_2) {
        // A result code of 0 delivers the typeface, and any other code delivers the code itself.
        // Both go through the executor, so the callback never runs on the caller's thread.
        val executor = secondary as g4.c_2
        val callback = primary as jh.c_2
        val resultCode = result.b
        if (resultCode == 0) {
            val typeface: Typeface? = result.a
            executor.execute(nf.e_2(8, callback, typeface))
            return
        }
        executor.execute(a7.q_2(callback, resultCode))
    }

    // endregion

    // region Handler

    fun dispatch(value: w0_2) {
        // With no handler in primary the value is not delivered. Otherwise it is posted, so
        // delivery happens later on the handler's thread.
        val handler: Handler? = primary as Handler?
        handler?.post(a4.k(6, this, value))
    }

    // endregion

    // region Billing

    constructor(context: Context, logContext: zzku) {
        // A failure while setting up the transport is recorded in a_4 instead of being thrown, so
        // the logger can always be built.
        val transport = com.moloco.sdk.internal.d_2()
        try {
            vc.p_2.b(context)
            transport.b = vc.p_2.a().c(tc.a.e)
                .a("PLAY_BILLING_LIBRARY", sc.c_2("proto"), fm.b_2(6, false))
        } catch (e: Throwable) {
            transport.a_4 = true
        }
        // The log context stays in primary and is attached to every entry sent through the
        // transport in secondary.
        secondary = transport
        primary = logContext
    }

    /**
     * A null report is ignored. Any failure while building or sending the entry is logged and
     * never reaches the caller.
     */
    fun logReport(report: zzjz?) {
        if (report == null) {
            return
        }
        try {
            val builder: zzli = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zza(report)
            (secondary as com.moloco.sdk.internal.d_2).r(builder.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Works like logReport but places the result in the entry. A null result is ignored.
     */
    fun logResult(result: zzkd?) {
        if (result == null) {
            return
        }
        try {
            val builder: zzli = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zzm(result)
            (secondary as com.moloco.sdk.internal.d_2).r(builder.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Has no null check, unlike the two methods above. Build and send failures are still logged,
     * not thrown.
     */
    fun logEvent(event: zzlq) {
        try {
            val transport = secondary as com.moloco.sdk.internal.d_2
            val builder: zzli = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zzp(event)
            transport.r(builder.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    // endregion

    // region Firebase

    override fun then(result: Boolean?): Task<Void?> {
        // A null result makes this cast throw.
        val shouldSendReports: Boolean = result as Boolean
        val crashlytics = secondary as gg.n_2
        // If sending is refused, cached report files are deleted, q is completed so anything
        // waiting on it can go on, and an already-finished task is returned.
        if (!shouldSendReports) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val fileStore = crashlytics.g
            for (file in mg.c_2.o((fileStore.c as File).listFiles(gg.n_2.s)) as List<File>) {
                file.delete()
            }
            val reportStore = (crashlytics.m.b as mg.a).b
            mg.a.a(mg.c_2.o((reportStore.e as File).listFiles()))
            mg.a.a(mg.c_2.o((reportStore.f as File).listFiles()))
            mg.a.a(mg.c_2.o((reportStore.g as File).listFiles()))
            crashlytics.q.trySetResult(null)
            return Tasks.forResult(null)
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }
        // If sending is allowed, the arbiter's task i is completed, and the task in primary is
        // then continued on executor e.a with the follow-up step from b_2.
        val dataCollectionArbiter = crashlytics.b
        if (!shouldSendReports) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (dataCollectionArbiter.i as TaskCompletionSource<Void?>).trySetResult(null)
        val task = primary as Task<Any?>
        return task.onSuccessTask(crashlytics.e.a, gc.b_2(this, 4)) as Task<Void?>
    }

    // endregion

    // region Date parsing

    constructor(error: String, input: String?) {
        primary = error
        secondary = input
    }

    /**
     * Always throws. The message joins the error in primary with the input in secondary, which is
     * first passed through r with the value 64.
     */
    override fun toInstant(): kq.d_2 =
        throw kq.e_2(
            "${primary as String} when parsing an Instant from \"${kq.f_2.r(64, secondary as String?)}\""
        )

    // endregion

    // region Manifest

    @Throws(IOException::class)
    override fun w(uri: Uri, input: j6.g_2): r6.m_2 {
        // The manifest is parsed by the parser in primary, then reduced to the stream keys in
        // secondary. A null or empty key list returns it unchanged.
        val manifest = (primary as a7.s_2).w(uri, input)
        val streamKeys = secondary as List<Any?>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.a(streamKeys) as r6.m_2 else manifest
    }

    // endregion

    // region Serialization

    constructor(keys: bq.l_2) {
        // The function in primary makes serializers, and the concurrent map in secondary caches
        // them by Java class.
        primary = keys
        secondary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Two threads may both compute a serializer, but putIfAbsent stores only the first, and both
     * then return that stored value.
     */
    override fun x(kc: KClass<*>): KSerializer<*>? {
        val caches = secondary as ConcurrentHashMap<Class<*>, Any>
        val key: Class<*> = hb.g_2.e0(kc)
        var value: Any? = caches[key]
        if (value == null) {
            // The result is wrapped in hr.k before it is stored, because a ConcurrentHashMap
            // cannot hold null values. This way a class with no serializer is cached too.
            value = hr.k((primary as bq.l_2).invoke(kc) as KSerializer<Any?>?)
            val existingValue: Any? = caches.putIfAbsent(key, value)
            if (existingValue != null) {
                value = existingValue
            }
        }
        return (value as hr.k).a
    }

    // endregion

    // region Functions

    override fun B(keys: r1.b_2, values: Any?): Any? =
        (primary as Function2<Any?, Any?, Any?>).invoke(keys, values)

    /**
     * Applies the function in secondary, while B uses the two-argument function in primary.
     */
    override fun A(from: Any?): Any? =
        (secondary as bq.l_2).invoke(from)

    // endregion

    constructor(mode: Int) {
        // Mode 16 sets up E(): a reusable WebVTT buffer and a CSS parser. Mode 21 puts the value
        // from fi.a(1) in primary and wraps it with the tag 28 in secondary. Any other mode gets
        // two empty insertion-ordered maps.
        when (mode) {
            16 -> {
                this.primary = g6.o_2()
                this.secondary = j8.a()
            }

            21 -> {
                val pool = fi.a(1)
                this.primary = pool
                this.secondary = m4.e_2(pool, 28)
            }

            else -> {
                this.primary = LinkedHashMap<Any?, Any?>()
                this.secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Leaves both slots null. The span methods create the array lazily through ensureCapacity.
     */
    constructor()

    // region Span lookup

    fun reset() {
        (primary as IntArray?)?.let { Arrays.fill(it, -1) }
        // The array keeps its size with every entry reset to -1, and the range list is dropped.
        secondary = null
    }

    /**
     * The first allocation has max(newIntSize, 10) + 1 slots, so a request of 3 gives 11 and a
     * request of 20 gives 21. After that, the size doubles until it is larger than the request:
     * with 11 slots, a request of 30 gives 22 and then 44. New slots start at -1.
     */
    fun ensureCapacity(newIntSize: Int) {
        val targetRange = primary as IntArray?
        if (targetRange == null) {
            val newValue = IntArray(newIntSize.coerceAtLeast(10) + 1)
            this.primary = newValue
            Arrays.fill(newValue, -1)
            return
        }

        if (newIntSize >= targetRange.size) {
            var newSize: Int = targetRange.size
            while (newSize <= newIntSize) {
                newSize *= 2
            }
            val newValue = IntArray(newSize)
            this.primary = newValue
            System.arraycopy(targetRange, 0, newValue, 0, targetRange.size)
            Arrays.fill(newValue, targetRange.size, newValue.size, -1)
        }
    }

    /**
     * Does nothing while the array is missing or targetPosition is past its end. Otherwise entries
     * from targetPosition move right by numberOfPlaces, and the gap is filled with -1. Example:
     * with position 2 and 3 places, entry 2 moves to 5, and a range with a = 4 becomes 7.
     */
    fun insertSpace(targetPosition: Int, numberOfPlaces: Int) {
        val current = primary as IntArray?
        if (current != null && targetPosition < current.size) {
            val numberOfPlacesAndPosition: Int = targetPosition + numberOfPlaces
            ensureCapacity(numberOfPlacesAndPosition)
            val data = primary as IntArray
            System.arraycopy(
                data, targetPosition, data, numberOfPlacesAndPosition,
                data.size - targetPosition - numberOfPlaces
            )
            Arrays.fill(primary as IntArray, targetPosition, numberOfPlacesAndPosition, -1)
            (secondary as ArrayList<z0>?)?.let { targetRanges ->
                for (index in targetRanges.size - 1 downTo 0) {
                    val targetRange = targetRanges[index]
                    if (targetRange.a >= targetPosition) {
                        targetRange.a += numberOfPlaces
                    }
                }
            }
        }
    }

    /**
     * Entries after the removed span move left by numberOfPlaces, and the freed tail is set to -1.
     * Ranges inside the span are deleted, and later ones shift back. Example: with position 2 and
     * 3 places, a range with a = 3 is removed and one with a = 6 becomes 3.
     */
    fun removeRange(targetPosition: Int, numberOfPlaces: Int) {
        val current = primary as IntArray?
        if (current != null && targetPosition < current.size) {
            val numberOfPlacesAndPosition: Int = targetPosition + numberOfPlaces
            ensureCapacity(numberOfPlacesAndPosition)
            val data = primary as IntArray
            System.arraycopy(
                data, numberOfPlacesAndPosition, data, targetPosition,
                data.size - targetPosition - numberOfPlaces
            )
            val resized = primary as IntArray
            Arrays.fill(resized, resized.size - numberOfPlaces, resized.size, -1)
            (secondary as ArrayList<z0>?)?.let { targetRanges ->
                for (index in targetRanges.size - 1 downTo 0) {
                    val targetRange = targetRanges[index]
                    if (targetRange.a >= targetPosition) {
                        if (targetRange.a < numberOfPlacesAndPosition) {
                            targetRanges.removeAt(index)
                        } else {
                            targetRange.a -= numberOfPlaces
                        }
                    }
                }
            }
        }
    }

    // endregion
}
