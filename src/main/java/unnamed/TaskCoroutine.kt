// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class)

package unnamed

import ads.AdEvent
import ads.AdSnapshot
import analytics.AdEventStore
import analytics.StreamData
import android.graphics.BitmapFactory
import android.net.Uri
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.createAdInfo
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.team.TeamRecord
import events.EventHandler
import images.ImageLoader
import json.JsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.decodeFromStream
import logging.Diagnostics
import logging.Failures
import logging.Log
import media.ExoVideoCache
import media.ImageRequest
import media.LoadStates
import media.VideoPreloader
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import preferences.PreferenceWriter
import app.feedback.PreferencesDelegates
import app.feedback.PreferencesHolder
import app.prefs.SettingsStore
import tasks.PreloadTask
import java.io.InputStream
import java.io.InterruptedIOException
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Coroutine body shared by several suspend blocks; [caseId] selects which one runs.
 */
class TaskCoroutine(val caseId: Int, val arg1: Any?, val arg2: Any?, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Holds the value that invokeSuspend casts per case. For cases 0–3 and 9 it is the object
     * given to the five-argument constructor. For every other case, create sets it from its value
     * argument, for example a CoroutineScope, a MutablePreferences or a companion event.
     */
    var receiver: Any? = null

    /**
     * create uses this constructor for cases 0, 1, 2, 3 and 9, so those copies keep this
     * instance's receiver and ignore the value passed to create.
     */
    constructor(receiver: Any?, arg1: Any?, arg2: Any?, completion: Continuation<Any?>?, caseId: Int) : this(caseId, arg1, arg2, completion) {
        this.receiver = receiver
    }

    /**
     * Fixes caseId at 4, with the parser in arg1 and the text holder in arg2. create casts both
     * back when it makes a copy.
     */
    constructor(parser: XmlPullParser, completion: Continuation<Any?>?, textRef: Ref.ObjectRef<String?>) : this(4, parser, textRef, completion)

    /**
     * Returns a fresh instance for each start, so one run never sees another run's receiver. Cases
     * 4–8 and 10–16 take value as their receiver. Any caseId not listed, including 17, yields a
     * copy with caseId 17 and value as its receiver.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // An unchecked cast, allowed by the file-level UNCHECKED_CAST suppression.
        val completion_ = completion as Continuation<Any?>
        return when(caseId) {
            0 -> TaskCoroutine(receiver, arg1, arg2, completion_, 0)
            1 -> TaskCoroutine(receiver, arg1, arg2, completion_, 1)
            2 -> TaskCoroutine(receiver, arg1, arg2, completion_, 2)
            3 -> TaskCoroutine(receiver, arg1, arg2, completion_, 3)
            4 -> TaskCoroutine(arg1 as XmlPullParser, completion_, arg2 as Ref.ObjectRef<String?>).also { it.receiver = value }
            5 -> TaskCoroutine(5, arg1, arg2, completion_).also { it.receiver = value }
            6 -> TaskCoroutine(6, arg1, arg2, completion_).also { it.receiver = value }
            7 -> TaskCoroutine(7, arg1, arg2, completion_).also { it.receiver = value }
            8 -> TaskCoroutine(8, arg1, arg2, completion_).also { it.receiver = value }
            9 -> TaskCoroutine(receiver, arg1, arg2, completion_, 9)
            10 -> TaskCoroutine(10, arg1, arg2, completion_).also { it.receiver = value }
            11 -> TaskCoroutine(11, arg1, arg2, completion_).also { it.receiver = value }
            12 -> TaskCoroutine(12, arg1, arg2, completion_).also { it.receiver = value }
            13 -> TaskCoroutine(13, arg1, arg2, completion_).also { it.receiver = value }
            14 -> TaskCoroutine(14, arg1, arg2, completion_).also { it.receiver = value }
            15 -> TaskCoroutine(15, arg1, arg2, completion_).also { it.receiver = value }
            16 -> TaskCoroutine(16, arg1, arg2, completion_).also { it.receiver = value }
            else -> TaskCoroutine(17, arg1, arg2, completion_).also { it.receiver = value }
        }
    }

    /**
     * Makes a copy through create and runs its body once with a Unit result. invokeSuspend is an
     * ordinary function and calls no suspend function, so the body always finishes in this call.
     * For cases 6, 7, 8, 11, 12, 14 and 16, the body's value is returned: for example the encoded
     * string or null, the decoded StreamData, the Job of the second launch, or a Result holding
     * the bitmap. Every other case returns Unit.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return when (caseId) {
            6, 7, 8, 11, 12, 14, 16 -> (this.create(p1, p2) as TaskCoroutine).invokeSuspend(Result.success(Unit))
            else -> {
                (this.create(p1, p2) as TaskCoroutine).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * The result parameter is never read. Each branch works only from receiver, arg1 and arg2.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            // Builds a flow from the receiver's state flow, pairs it with a CollectAction over the
            // EventHandler in arg2, and passes both, together with arg1, to sq.h1_2.s.
            0 -> {
                val stateFlow = (receiver as n8.z_2).b.z
                val flow = sq.h1_2.k(sq.a1(stateFlow))
                val action = CollectAction(arg2 as EventHandler, null)
                sq.h1_2.s(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2(flow, action, 7),
                    arg1 as androidx.lifecycle.t_2
                )
                Unit
            }
            1 -> {
                val publisher = receiver as com.moloco.sdk.internal.publisher.x_2
                // The flag is set before the ad info is built and before the listener is called,
                // so code reached from the callback sees it already true.
                publisher.B = true
                val listener = arg1 as com.moloco.sdk.internal.publisher.y_2
                val bid = arg2 as com.moloco.sdk.internal.ortb.model.i_2
                val ad = createAdInfo(publisher.b, bid.b)
                // Either this lookup or its nested d can be null. In that case the listener gets
                // null as its second argument instead of the call failing.
                val bidResponse = com.moloco.sdk.internal.publisher.x_2.a(publisher, publisher.D)
                listener.c(ad, bidResponse?.d?.d)
                Unit
            }
            2 -> {
                (receiver as com.moloco.sdk.internal.publisher.y_2).a(
                    arg1 as com.moloco.sdk.internal.u_2,
                    arg2 as com.moloco.sdk.internal.ortb.model.u0_2
                )
                Unit
            }
            // Stores receiver in the store's preferences by its runtime type, with one edit and
            // apply per write. Double and Long values are kept as their toString text, so readers
            // must parse them back: a Long of 42 is stored as "42". Any other type, including
            // null, is only logged.
            3 -> {
                val store = arg1 as com.moloco.sdk.internal.services.e_2
                val key = arg2 as String
                val value = receiver
                when (value) {
                    is Int -> store.a_4.edit().putInt(key, value).apply()
                    is String -> store.a_4.edit().putString(key, value).apply()
                    is Float -> store.a_4.edit().putFloat(key, value).apply()
                    is Boolean -> store.a_4.edit().putBoolean(key, value).apply()
                    is Double -> store.a_4.edit().putString(key, value.toString()).apply()
                    is Long -> store.a_4.edit().putString(key, value.toString()).apply()
                    else -> MolocoLogger.warn("ContentValues", "Unexpected value type: $value for key: $key")
                }
                Unit
            }
            // Reads the trimmed text directly inside the current tag and hands each direct child
            // element to j1_2.l. ensureActive throws if the scope has been cancelled, before any
            // parser input is read.
            4 -> {
                (receiver as CoroutineScope).ensureActive()
                val parser = arg1 as XmlPullParser
                val textRef = arg2 as Ref.ObjectRef<String?>
                // When j1_2.i reports true, nextTag moves the parser on before the START_TAG check
                // below.
                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1_2.i(parser)) {
                    parser.nextTag()
                }
                // At the end of the document nothing is read and textRef keeps its previous value.
                if (parser.eventType != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
                    }
                    // The loop runs while the parser is still inside the starting element. Once an
                    // event's depth drops below this, the loop stops.
                    val depth = parser.depth
                    while (parser.depth >= depth) {
                        // Level 0 is the element's own content, level 1 a direct child, and deeper
                        // events are simply stepped over. For <A>x<B/></A>, the TEXT "x" is
                        // stored, the start of B goes to j1_2.l, and the END_TAG of A returns.
                        val level = parser.depth - depth
                        if (level != 0) {
                            if (level == 1) {
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1_2.l(parser)
                            }
                        } else if (parser.eventType != XmlPullParser.START_TAG) {
                            // Blank text is ignored. A later non-blank text at level 0 replaces an
                            // earlier one, so the last one wins.
                            if (parser.eventType == XmlPullParser.TEXT && !parser.text.isNullOrBlank()) {
                                textRef.element = parser.text.trim()
                            } else if (parser.eventType == XmlPullParser.END_TAG) {
                                // This return leaves invokeSuspend itself, skipping the final
                                // parser.next, so the parser stays on the closing tag.
                                return Unit
                            }
                        }
                        parser.next()
                    }
                }
                Unit
            }
            // Turns the receiver's companion event into one renderer.f call, or in the b_2 case
            // destroys the object held by arg2's a without calling renderer.f. Any subtype not
            // listed throws NoWhenBranchMatchedException.
            5 -> {
                val renderer = arg1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2
                val tracker = renderer.b
                when (val event = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e_2) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d_2 -> {
                        if (tracker != null) {
                            val errorCode = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0_2.Companion
                            // The error URLs are sent only when both the tracker and its list
                            // exist. renderer.f with c_2(event.a) still runs when either is
                            // missing.
                            val urls = tracker.c as List<*>?
                            if (urls != null) {
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v_2.g(
                                    tracker.d as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1_2,
                                    urls, errorCode, 12
                                )
                            }
                        }
                        renderer.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2(event.a))
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a ->
                        renderer.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a)
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2 -> {
                        // tracker.a() runs before the renderer call. With no tracker, only the
                        // renderer call happens.
                        tracker?.a()
                        renderer.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a)
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b_2 ->
                        (arg2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2).a.destroy()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Adds key to the set stored under storedKeysKey, treating an absent set as empty.
            // Because this is a set union, repeating a key changes nothing: with {a}, adding b
            // gives {a, b}, and adding a again keeps {a}. The value itself is stored under a key
            // built from keyPrefix and key. The value of updated.h() is what invoke returns.
            6 -> {
                val preferences = receiver as androidx.datastore.preferences.core.MutablePreferences
                val updated = preferences.g()
                val key = arg1 as String
                val value = arg2 as String
                val keysKey = PreferencesHolder.storedKeysKey
                val storedKeys = preferences.c(keysKey) as Set<String>?
                updated.f(keysKey, (storedKeys ?: emptySet()) + key)
                updated.f(PreferencesDelegates.keyFor(PreferencesHolder.keyPrefix, key), value)
                updated.h()
            }
            // Decodes StreamData from the stream in arg2 using the JSON instance from arg1. Any
            // Throwable is first passed to Failures.check and then logged against the scope's
            // logger, and the result is null.
            7 -> {
                val stream = arg2 as InputStream
                val scope = receiver as CoroutineScope
                try {
                    (arg1 as JsonProvider).json().decodeFromStream<StreamData>(stream)
                } catch (e: Throwable) {
                    val logger = Log.loggerFor(scope)
                    Failures.check(e)
                    Log.error("decode stream: $stream", e, logger, true)
                    null
                }
            }
            8 -> {
                val scope = receiver as CoroutineScope
                // With UNDISPATCHED, each child starts running on the current thread until its
                // first suspension before launch returns. The first child therefore begins before
                // the second is launched.
                val start = CoroutineStart.UNDISPATCHED
                val v = arg1 as n2.v_2
                val y = arg2 as m0.y0_2
                // The two children get the same v and y and differ only in their last argument, 1
                // or 2. The second launch's Job is the branch's value.
                scope.launch(start = start, block = m0.c0_2(v, y, null, 1))
                scope.launch(start = start, block = m0.c0_2(v, y, null, 2))
            }
            9 -> {
                // For each entry in the receiver's set, calls navigator.b().c(entry) only when the
                // entry is neither in the list held at navigator.b().e.a_4.value nor in the
                // disposing list.
                val entries = (receiver as i1.a1).value as Set<n8.j_2>
                val navigator = arg1 as androidx.navigation.compose.DialogNavigator
                val disposing = arg2 as androidx.compose.runtime.snapshots.SnapshotStateList
                for (entry in entries) {
                    if (!(navigator.b().e.a_4.value as List<*>).contains(entry) && !disposing.contains(entry)) {
                        navigator.b().c(entry)
                    }
                }
                Unit
            }
            10 -> {
                val scope = receiver as CoroutineScope
                // savedEvents is appended to, so the same event saved twice is stored twice.
                val savedEvents = (arg1 as AdEventStore).savedEvents
                val event = arg2 as AdEvent
                val amount = event.amount
                val network = event.network
                val adUnit = event.adUnit
                val adType = event.adType
                val screen = event.screen
                // A missing screen leaves the suffix empty. Schedule screens add their id as an
                // extra field. For example, 0.5|net|unit|banner|home|42.
                var screenSuffix = ""
                if (screen != null) {
                    screenSuffix = if (screen is AdScreen.Schedule) {
                        "|${screen.trackValue}|${screen.id}"
                    } else {
                        "|${screen.trackValue}"
                    }
                }
                // The fields keep a fixed order (amount, network, adUnit, adType, then the screen
                // part), and each is rendered with its string form. Anything that splits these
                // lines on the pipe depends on that order.
                savedEvents.add("$amount|$network|$adUnit|$adType$screenSuffix")
                Log.debug(Log.loggerFor(scope), "saved $event")
                Unit
            }
            // Encodes the team map to a JSON string with arg1's JSON instance. On any Throwable it
            // checks, logs and yields null, the same way as cases 7, 12 and 14.
            11 -> {
                val map = arg2 as LinkedHashMap<String, TeamRecord>
                val scope = receiver as CoroutineScope
                try {
                    (arg1 as JsonProvider).json().encodeToString(map)
                } catch (e: Throwable) {
                    val logger = Log.loggerFor(scope)
                    Failures.check(e)
                    Log.error("encode: $map", e, logger, true)
                    null
                }
            }
            // Same encode-or-null handling as case 11, applied to an AdSnapshot.
            12 -> {
                val snapshot = arg2 as AdSnapshot
                val scope = receiver as CoroutineScope
                try {
                    (arg1 as JsonProvider).json().encodeToString(snapshot)
                } catch (e: Throwable) {
                    val logger = Log.loggerFor(scope)
                    Failures.check(e)
                    Log.error("encode: $snapshot", e, logger, true)
                    null
                }
            }
            // Passes the Long? in arg2, which may be null, to the receiver's e together with the
            // key in arg1.
            13 -> {
                (receiver as androidx.datastore.preferences.core.MutablePreferences).e(arg1 as androidx.datastore.preferences.core.Preferences.Key<Any>, arg2 as Long?)
                Unit
            }
            // Same encode-or-null handling as case 11, applied to a Game.
            14 -> {
                val game = arg2 as Game
                val scope = receiver as CoroutineScope
                try {
                    (arg1 as JsonProvider).json().encodeToString(game)
                } catch (e: Throwable) {
                    val logger = Log.loggerFor(scope)
                    Failures.check(e)
                    Log.error("encode: $game", e, logger, true)
                    null
                }
            }
            15 -> {
                // Writes the Long? through PreferenceWriter under the valueKey of the
                // SettingsStore in arg1.
                PreferenceWriter.write(receiver as androidx.datastore.preferences.core.MutablePreferences, (arg1 as SettingsStore).valueKey, arg2 as Long?)
                Unit
            }
            16 -> {
                // Downloads the image with a blocking OkHttp execute on the calling thread and
                // decodes the body stream into a bitmap. The use block closes the response even if
                // decoding throws.
                val loader = arg1 as ImageLoader
                val request = arg2 as ImageRequest
                // The Result holds null when the body is missing or BitmapFactory cannot decode
                // it. It is a failure only when something throws, such as a network error or a bad
                // URL.
                val bitmap = runCatching {
                    val client = loader.client.value
                    client.newCall(Request.Builder().url(request.url).get().build()).execute().use { response ->
                        response.body?.byteStream()?.let { stream -> BitmapFactory.decodeStream(stream) }
                    }
                }
                // The loader state is updated with 16 only on a thrown failure. A null bitmap
                // leaves the state untouched.
                if (bitmap.exceptionOrNull() != null) {
                    LoadStates.update(loader.state, 16)
                }
                bitmap
            }
            else -> {
                // Reads the video at the given URL through the cached data source so that it is
                // stored in the cache, then decides whether to schedule the next PreloadTask.
                val scope = receiver as CoroutineScope
                val preloader = arg1 as VideoPreloader
                val url = arg2 as String
                val preload = runCatching {
                    val dataSource = ExoVideoCache.dataSourceFactory.value.j()
                    val headers = Collections.emptyMap<String, String>()
                    val uri = Uri.parse(url)
                    androidx.media3.common.util.Assertions.checkNotNull(uri, "The uri must be set.")
                    // The spec is built from the parsed uri and an empty header map.
                    val dataSpec = j6.i_2(uri, 0L, 1, null, headers, 0L, -1L, null, 4)
                    k6.i_2(dataSource, dataSpec).a()
                    Unit
                }
                val error = preload.exceptionOrNull()
                // An InterruptedIOException is not logged. Any other failure writes one diagnostic
                // line and does not stop the code below.
                if (error != null && error !is InterruptedIOException) {
                    Diagnostics.log("Unable to preload video")
                }
                // The next PreloadTask runs on the Main dispatcher in the preloader's own scope,
                // whether or not the preload succeeded. It is launched only while the receiver
                // scope is active and the preloader is enabled.
                if (scope.isActive && preloader.enabled) {
                    preloader.scope.launch(Dispatchers.Main, block = PreloadTask(preloader, null, 3))
                }
                Unit
            }
        }
    }
}
