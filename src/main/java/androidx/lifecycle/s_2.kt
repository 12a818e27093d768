/*
 * Runs one of thirty unrelated coroutine bodies, chosen by the case index a_4. The bodies cover
 * lifecycle checks, legend loading, ad bid decoding, ad renderer events, a media file data source,
 * AdMob startup, widget preferences, banner counting, shortcut publishing and team search. b holds
 * the payload for one run and c the value captured when the lambda was built. create copies the
 * instance for each new coroutine, taking b either from the current instance or from the value
 * passed in. invoke calls create and then invokeSuspend, and invokeSuspend dispatches on a_4.
 * Every branch calls result.getOrThrow() before its main work, so a failure delivered to the
 * coroutine is rethrown first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.core.google.shortcuts.ShortcutInfoChangeListenerImpl
import androidx.core.google.shortcuts.TrampolineActivity

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.appindex.Indexable
import com.google.android.ump.UserMessagingPlatform
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.selterex.app.widget.ScoresWidgetReceiver
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.team.Team
import com.selterex.domain.response.LegendsResponse

import admob.AdMobModule
import ads.AdFormat
import ads.AdSlot
import ads.AdsController
import banners.BannerAdsViewModel
import app.injection.AppComponent
import legend.LegendGroup
import legend.LegendRow
import app.legend.LegendState
import app.legend.LegendViewModel
import logging.Errors
import logging.Logs
import main.ShortcutsPublisher
import main.TeamPickerViewModel
import placements.AdPlacements
import widget.ScoresWidget

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.zip.GZIPInputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda of arity two, as super(2, completion) sets. Whatever a_4 says, it runs as one
 * kind of Function2.
 */
class s_2 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the body in invokeSuspend and the constructor in create. Values 0 to 28 have their
     * own branches, and any other value falls into the team filter branch.
     */
    @JvmField
    val a_4: Int

    /**
     * Mutable because create fills it after construction through apply for the cases that take the
     * caller's value as their payload.
     */
    @JvmField
    var b: Any?

    @JvmField
    val c: Any?

    constructor(caseIndex: Int, payload: Any?, extra: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        // Used by create for cases whose payload is already fixed on this instance, such as 2, 3
        // and 9, so b is copied unchanged.
        a_4 = caseIndex
        b = payload
        c = extra
    }

    /**
     * Leaves b null so that create can set it to the value handed to the new coroutine, as in
     * cases 0, 1, 5 and 8.
     */
    constructor(extra: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        a_4 = caseIndex
        b = null
        c = extra
    }

    /**
     * Publishes shortcuts. It builds one ShortcutInfo per z3.b_2 item and hands the whole list to
     * ShortcutManager.setDynamicShortcuts. Only if the platform accepts the list does it load the
     * manifest-declared listeners and give each one an indexable entry per shortcut. It returns
     * true only in that accepted case.
     */
    private fun c(result: Result<Any?>): Any? {
        result.getOrThrow()
        val context = (b as ShortcutsPublisher).context
        val shortcuts = c as List<z3.b_2>
        // Above API 32 the list is used as is, and otherwise it is copied into a new ArrayList.
        // Both loops see the same elements in the same order.
        val list: List<z3.b_2> = if (Build.VERSION.SDK_INT > 32) {
            shortcuts
        } else {
            ArrayList(shortcuts)
        }
        val infos = ArrayList<ShortcutInfo>(list.size)
        for (shortcut in list) {
            // The builder takes the shortcut's context (a) and id (b). It also gets the short
            // label and the intent array that launching the shortcut starts.
            val builder = ShortcutInfo.Builder(shortcut.a, shortcut.b).setShortLabel(shortcut.d).setIntents(shortcut.c)
            val icon = shortcut.f
            if (icon != null) {
                // The icon is converted with the same context that the builder was given.
                builder.setIcon(icon.toIcon(shortcut.a))
            }
            if (!TextUtils.isEmpty(shortcut.e)) {
                builder.setLongLabel(shortcut.e)
            }
            if (!TextUtils.isEmpty(null)) {
                builder.setDisabledMessage(null)
            }
            // Every shortcut gets rank 0, so no ordering between them is requested.
            builder.setRank(0)
            val extras = shortcut.g
            if (extras != null) {
                builder.setExtras(extras)
            }
            // From API 29 the builder is passed to ue.e_2.f. Below that, the long-lived flag is
            // written as false into the extras bundle instead.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                ue.e_2.f(builder)
            } else {
                // The bundle is created on the shortcut item itself when absent, so shortcut.g
                // stays set after this call.
                if (shortcut.g == null) {
                    shortcut.g = PersistableBundle()
                }
                shortcut.g.putBoolean("extraLongLived", false)
                builder.setExtras(shortcut.g)
            }
            // From API 33 d.j_2.i also receives the builder, in addition to the API 29 step.
            if (sdk >= 33) {
                d.j_2.i(builder)
            }
            infos.add(builder.build())
        }
        var published = false
        // A false return from setDynamicShortcuts skips the listeners entirely and leaves
        // published false.
        if (context.getSystemService(ShortcutManager::class.java).setDynamicShortcuts(infos)) {
            z3.d_2.D(context)
            z3.d_2.D(context)
            // load the shortcut listeners declared in the manifest once
            if (z3.d_2.b == null) {
                // The listener list is built locally and stored only if z3.d_2.b is still null.
                // The second check keeps an already stored list and drops the new one.
                val listeners = ArrayList<Any?>()
                val packageManager = context.packageManager
                val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
                intent.setPackage(context.packageName)
                // Finds activities in this package that answer the listener action. Each one must
                // carry metadata naming a class with a static getInstance(Context).
                for (info in packageManager.queryIntentActivities(intent, 128)) {
                    val activityInfo = info.activityInfo ?: continue
                    val metaData = activityInfo.metaData ?: continue
                    val className = metaData.getString("androidx.core.content.pm.shortcut_listener_impl") ?: continue
                    try {
                        // The named class is loaded without initialization through z3.d_2's class
                        // loader, and getInstance is called statically. Any exception drops only
                        // that entry.
                        listeners.add(
                            Class.forName(className, false, z3.d_2::class.java.classLoader)
                                .getMethod("getInstance", Context::class.java).invoke(null, context) as z3.a
                        )
                    } catch (e: Exception) {
                        // listeners that cannot be loaded are skipped
                    }
                }
                if (z3.d_2.b == null) {
                    z3.d_2.b = listeners
                }
            }
            // Every stored listener is treated as a ShortcutInfoChangeListenerImpl.
            for (listener in z3.d_2.b as ArrayList<z3.a>) {
                val impl = listener as ShortcutInfoChangeListenerImpl
                // Clearing before update leaves the listener's index with only the shortcuts from
                // this call.
                impl.b.removeAll()
                val indexables = ArrayList<Indexable>()
                // Iterates the original shortcuts list rather than the copy made for older API
                // levels.
                for (shortcut in shortcuts) {
                    val listenerContext = impl.a
                    val id = shortcut.b
                    // The indexable's url is the URI of a TrampolineActivity intent that carries
                    // only the shortcut id.
                    val trampoline = Intent(listenerContext, TrampolineActivity::class.java)
                    trampoline.action = "androidx.core.content.pm.SHORTCUT_LISTENER"
                    trampoline.putExtra("id", id)
                    val trampolineUrl = trampoline.toUri(1)
                    val intents = shortcut.c
                    // Only the last intent of the array is indexed. An empty array gives index -1
                    // and throws.
                    val lastIntent = intents[intents.size - 1]
                    val keysetManager = impl.c
                    var shortcutUrl = lastIntent.toUri(1)
                    // When impl.c is present, the URL's UTF-8 bytes go through keysetManager.z().b
                    // and the result is Base64-encoded as a tag. The URL is then replaced by a
                    // TrampolineActivity URI carrying both the original URL and the tag. A
                    // GeneralSecurityException keeps the plain URL and is logged.
                    if (keysetManager != null) {
                        try {
                            val tag = Base64.encodeToString(keysetManager.z().b(shortcutUrl.toByteArray(Charset.forName("UTF-8"))), 0)
                            val tagged = Intent(listenerContext, TrampolineActivity::class.java)
                            tagged.setPackage(listenerContext.packageName)
                            tagged.action = "androidx.core.content.pm.SHORTCUT_LISTENER"
                            tagged.putExtra("shortcutUrl", shortcutUrl)
                            tagged.putExtra("shortcutTag", tag)
                            shortcutUrl = tagged.toUri(1)
                        } catch (e: GeneralSecurityException) {
                            Log.e("ShortcutUtils", "failed to generate tag for shortcut.", e)
                        }
                    }
                    val label = shortcut.d.toString()
                    // Builds a "Shortcut" entry keyed by the shortcut id. The name and
                    // shortcutLabel are both the short label, and shortcutUrl is the tagged or
                    // plain URL.
                    val builder = (b4.a("Shortcut").setId(shortcut.b) as b4.a).setUrl(trampolineUrl) as b4.a
                    builder.setName(label)
                    val builder2 = (builder.put("shortcutLabel", label) as b4.a).put("shortcutUrl", shortcutUrl) as b4.a
                    val longLabel = shortcut.e
                    // The description and shortcutDescription are set only when a long label
                    // exists.
                    if (longLabel != null) {
                        val description = longLabel.toString()
                        builder2.setDescription(description)
                        builder2.put("shortcutDescription", description)
                    }
                    val icon = shortcut.f
                    // An image is attached only for icon types 6 and 4. All other icons are
                    // indexed without one.
                    if (icon != null && (icon.type == 6 || icon.type == 4)) {
                        builder2.setImage(icon.uri.toString())
                    }
                    indexables.add(builder2.build())
                }
                // All entries for this listener are sent in a single update call.
                impl.b.update(*indexables.toTypedArray())
            }
            published = true
        }
        return published
    }

    /**
     * Creates a fresh instance for each coroutine start. Cases 0, 1, 5, 8, 10, 11, 15, 17, 22, 25,
     * 26 and 27 take value as their payload. The rest keep this instance's b and ignore value. For
     * example, case 0 stores the CoroutineScope it is given, while case 2 keeps its name string.
     * Every unlisted index becomes 29, which invokeSuspend handles in its last branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (a_4) {
            0 -> s_2(c, continuation, 0).apply { b = value }
            1 -> s_2(c, continuation, 1).apply { b = value as Result<*> }
            2 -> s_2(2, b, c, continuation)
            3 -> s_2(3, b, c, continuation)
            4 -> s_2(4, b, c, continuation)
            5 -> s_2(c, continuation, 5).apply { b = value }
            6 -> s_2(6, b, c, continuation)
            7 -> s_2(7, b, c, continuation)
            8 -> s_2(c, continuation, 8).apply { b = value }
            9 -> s_2(9, b, c, continuation)
            10 -> s_2(c, continuation, 10).apply { b = value }
            11 -> s_2(c, continuation, 11).apply { b = value }
            12 -> s_2(12, b, c, continuation)
            13 -> s_2(13, b, c, continuation)
            14 -> s_2(14, b, c, continuation)
            15 -> s_2(c, continuation, 15).apply { b = value }
            16 -> s_2(16, b, c, continuation)
            17 -> s_2(c, continuation, 17).apply { b = value }
            18 -> s_2(18, b, c, continuation)
            19 -> s_2(19, b, c, continuation)
            20 -> s_2(20, b, c, continuation)
            21 -> s_2(21, b, c, continuation)
            22 -> s_2(c, continuation, 22).apply { b = value }
            23 -> s_2(23, b, c, continuation)
            24 -> s_2(24, b, c, continuation)
            25 -> s_2(c, continuation, 25).apply { b = value }
            26 -> s_2(c, continuation, 26).apply { b = value }
            27 -> s_2(c, continuation, 27).apply { b = value }
            28 -> s_2(28, b, c, continuation)
            else -> s_2(29, b, c, continuation)
        }
        return task as Continuation<Unit>
    }

    /**
     * Runs the new coroutine at once with a successful Unit result. Case 5 accepts only a null
     * first argument and throws ClassCastException otherwise. The cases listed with 4 return
     * invokeSuspend's value, for example a Boolean from 17 and a length from 20. All other cases,
     * 7 included, return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a_4) {
            5 -> if (p1 == null) {
                (create(null, p2 as Continuation<*>) as s_2).invokeSuspend(Result.success(Unit))
                Unit
            } else {
                throw ClassCastException()
            }
            4, 6, 7, 17, 20, 21, 25, 26, 28 -> (create(p1, p2 as Continuation<*>) as s_2).invokeSuspend(Result.success(Unit))
            else -> {
                (create(p1, p2 as Continuation<*>) as s_2).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * extra is read once from c, and each branch casts it to the type its case expects.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val extra = c
        return when (a_4) {
            0 -> {
                result.getOrThrow()
                val scope = b as kotlinx.coroutines.CoroutineScope
                val lifecycleScope = extra as t_2
                // Case 0: the lifecycle is taken from the t_2 passed in as extra, and b is the
                // coroutine's scope.
                val lifecycle = lifecycleScope.a
                // observe only once the lifecycle is initialized, otherwise cancel the coroutine
                if (lifecycle.b().compareTo(q_2.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope)
                } else {
                    pq.c0_2.l(scope.g(), null)
                }
                Unit
            }
            1 -> {
                // Case 1: b holds the Result of a legends load, and it is read before the
                // coroutine result is checked.
                val outcome = b as Result<*>
                result.getOrThrow()
                val viewModel = extra as LegendViewModel
                // A failed load is only logged at level 6 with the view model's logger, and the
                // state is left unchanged.
                val error = outcome.exceptionOrNull()
                if (error == null) {
                    val response = outcome.getOrNull() as LegendsResponse
                    // A null legends map or a missing legendKey gives an empty group list.
                    val legend = response.legends?.get(viewModel.legendKey)
                    val groups: Collection<LegendGroup> = if (legend != null) {
                        // Each section becomes a LegendGroup of its label and its rows. For
                        // example, sections with three values and one value give two groups with
                        // three rows and one row.
                        legend.sections.map { section ->
                            val label = section.label
                            val rows = section.values.map { item ->
                                LegendRow(item.label, item.description)
                            }
                            LegendGroup(label, ob.a.c0(rows))
                        }
                    } else {
                        emptyList()
                    }
                    // The state is replaced only when at least one group exists. An empty result
                    // keeps whatever the state already showed.
                    if (!groups.isEmpty()) {
                        val state = viewModel.state
                        state.j(null, LegendState(null, ob.a.c0(groups)))
                    }
                } else {
                    Logs.log(6, null, error, Logs.loggerFor(viewModel))
                }
                Unit
            }
            2 -> {
                result.getOrThrow()
                val name = b as String
                val iterator = com.moloco.sdk.acm.services.b_2.b.iterator()
                // Case 2: an empty b_2.b collection ends the body with Unit.
                if (!iterator.hasNext()) {
                    return Unit
                }
                if (iterator.next() == null) {
                    com.moloco.sdk.acm.services.b_2.f(name)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            3 -> {
                result.getOrThrow()
                (b as r_2).a(extra as com.moloco.sdk.internal.ilrd.d_2)
                Unit
            }
            4 -> {
                result.getOrThrow()
                // Case 4: returns the i_2 value built from the service's z field and the string in
                // extra.
                com.moloco.sdk.internal.ilrd.i_2((b as com.moloco.sdk.internal.ilrd.d_2).z, extra as String)
            }
            5 -> {
                result.getOrThrow()
                if (b != null) {
                    throw ClassCastException()
                }
                MolocoLogger.info("IlrdService", "Revenue event: null")
                val ilrdService = (extra as b9.b_2).c as com.moloco.sdk.internal.ilrd.d_2
                // the revenue event is always null here, so the ilrdData check throws
                val ilrdData: Any = b!!
                pq.c0_2.C(ilrdService.a_4, kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, a0.k(ilrdService, null, 8))
                Unit
            }
            6 -> {
                result.getOrThrow()
                // Case 6: extra is JSON decoded with m_2's serializer and converted by c_2.a.
                // Success is returned wrapped in c0_2, and any Exception is returned wrapped in
                // b0_2 rather than thrown.
                try {
                    val json = (b as com.moloco.sdk.internal.ortb.a).a
                    val bidResponse = com.moloco.sdk.internal.ortb.c_2.a(
                        json.a(extra as String, com.moloco.sdk.internal.ortb.model.m_2.Companion.serializer()) as com.moloco.sdk.internal.ortb.model.m_2
                    )
                    com.moloco.sdk.internal.c0_2(bidResponse)
                } catch (e: Exception) {
                    com.moloco.sdk.internal.b0_2(e)
                }
            }
            7 -> {
                result.getOrThrow()
                // Case 7: extra is expected as Base64 text of gzip data. The decoded bytes are
                // read back in 2048-byte chunks and appended as UTF-8 text.
                MolocoLogger.debug("Base64GzippedBidProcessor", "Starting bid response pre-process with base64 decode and gunzip")
                val bidProcessor = b as zg.d_2
                var processed: String? = null
                try {
                    val bytes = Base64.decode(extra as String, 0)
                    MolocoLogger.debug("Base64GzippedBidProcessor", "Base64 decoded bidresponse: $bytes")
                    val input = ByteArrayInputStream(bytes)
                    val unzipStream = GZIPInputStream(input, 2048)
                    val sb = StringBuilder()
                    val buffer = ByteArray(2048)
                    // An unzip failure leaves processed null. Both streams are closed in finally
                    // on either path.
                    val unzipped = try {
                        while (true) {
                            val bytesRead = unzipStream.read(buffer)
                            if (bytesRead == -1) break
                            sb.append(String(buffer, 0, bytesRead, Charsets.UTF_8))
                        }
                        true
                    } catch (e: Exception) {
                        MolocoLogger.warn("Base64GzippedBidProcessor", "Failed to unzip bidresponse, perhaps a non-gzipped response")
                        false
                    } finally {
                        input.close()
                        unzipStream.close()
                    }
                    if (unzipped) {
                        processed = sb.toString()
                    }
                } catch (e: Exception) {
                    MolocoLogger.warn("Base64GzippedBidProcessor", "Failed to base64 decode bidresponse, perhpas a non-base64 encoded response")
                }
                MolocoLogger.debug("Base64GzippedBidProcessor", v1.n_2.q("Processed bidresponse: ", processed))
                processed
            }
            8 -> {
                result.getOrThrow()
                val scope = b as kotlinx.coroutines.CoroutineScope
                val xenossAdView = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2
                // Case 8: two coroutines start on the scope, with c_2 variants 0 and 1. Then the
                // layout built from y and A is passed to the watermark and stored as adView.
                pq.c0_2.D(scope, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2(xenossAdView, null, 0), 3)
                pq.c0_2.D(scope, null, null, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2(xenossAdView, null, 1), 3)
                val layout = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2.a(xenossAdView.y, xenossAdView.A)
                (xenossAdView.watermark as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a).a(layout)
                xenossAdView.adView = layout
                Unit
            }
            9 -> {
                result.getOrThrow()
                // Case 9: cancels every job in b, then calls nf.b_2.m(). It posts j0_2 variant 11
                // on the main looper after 1000 ms.
                for (job in b as List<*>) {
                    (job as kotlinx.coroutines.Job).cancel(null)
                }
                MolocoLogger.info("TemplateFullscreenAd", "Calling close()")
                nf.b_2.m()
                Handler(Looper.getMainLooper()).postDelayed(
                    j0_2(extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g_2, 11),
                    1000L
                )
                Unit
            }
            10 -> {
                val ad = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k
                result.getOrThrow()
                val event = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
                // Case 10: b_2.g calls a(true), b_2.b calls a(false), a.a calls a(), and c_2 calls
                // d with its payload. The five other listed b_2 values are ignored, and any other
                // event throws. A null listener means no call at all.
                if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.g) {
                    (ad.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2?)?.a(true)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.b) {
                    (ad.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2?)?.a(false)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a) {
                    (ad.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2?)?.a()
                } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2) {
                    (ad.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2?)?.d(event.a)
                } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.e
                    && event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a
                    && event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.c
                    && event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.f
                    && event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d
                ) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            11 -> {
                result.getOrThrow()
                // Case 11: forwards the command's a field to the bridge held in i_2.d.
                val command = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c0_2
                ((extra as bd.i_2).d as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.a).b(command.a)
                Unit
            }
            12 -> {
                // Case 12: runs extra as script in the bridge's WebView by loading it as a
                // javascript: URL.
                result.getOrThrow()
                (b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.a).a.loadUrl("javascript:" + (extra as String))
                Unit
            }
            13 -> {
                result.getOrThrow()
                val webView = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d_2
                val settings = webView.settings
                val policy = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.e_2
                // Case 13: switch-map value 1 requires a user gesture and value 2 does not. Any
                // other value keeps the setting the WebView already has.
                val requiresGesture = when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.b_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$e_2`[policy.ordinal]) {
                    1 -> true
                    2 -> false
                    else -> webView.settings.mediaPlaybackRequiresUserGesture
                }
                settings.mediaPlaybackRequiresUserGesture = requiresGesture
                Unit
            }
            14 -> {
                result.getOrThrow()
                (b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d_2).a.a(extra as String)
                Unit
            }
            15 -> {
                result.getOrThrow()
                val event = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
                (extra as (Any?) -> Any?).invoke(event)
                Unit
            }
            16 -> {
                result.getOrThrow()
                val context = b as Context
                // Case 16: starts VastActivity with the show configuration as extras. SKIP_ENABLED
                // is added only when non-null, so a receiver sees the key as absent in that case.
                val intent = Intent(context, VastActivity::class.java)
                val adShowConfig = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2
                intent.putExtra("START_MUTED", adShowConfig.a)
                intent.putExtra("CLOSE_DELAY_SECONDS", adShowConfig.d)
                intent.putExtra("DEC_DELAY_SECONDS", adShowConfig.e)
                val skipEnabled = adShowConfig.b
                if (skipEnabled != null) {
                    intent.putExtra("SKIP_ENABLED", skipEnabled)
                }
                intent.putExtra("SKIP_DELAY_SECONDS", adShowConfig.c)
                intent.putExtra("AUTO_STORE_ON_SKIP", adShowConfig.f)
                intent.putExtra("AUTO_STORE_ON_COMPLETE", adShowConfig.g)
                intent.setFlags(268435456)
                context.startActivity(intent)
                Unit
            }
            17 -> {
                result.getOrThrow()
                val status = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                // Case 17: e_2 statuses log progress as downloaded/total bytes. The branch then
                // yields whether loading has finished.
                if (status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2) {
                    val progress = status.b
                    MolocoLogger.info("VastAdLoaderImpl", "Stream status: ${progress.a}/${progress.b} bytes downloaded")
                }
                // loading is over once the stream is complete or failed
                status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2
                    || status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d_2
            }
            18 -> {
                result.getOrThrow()
                val player = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.i_2
                val playing = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2
                // Case 18: playing.a must be a Boolean. True calls n() and false pauses the
                // player.
                if (playing.a as Boolean) {
                    player.n()
                } else {
                    player.pause()
                }
                Unit
            }
            19 -> {
                result.getOrThrow()
                val ref = b as kotlin.jvm.internal.k0_2
                val vastAd = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0_2
                // Case 19: ref.a ends null unless the markup contains "mraid.js", ignoring case.
                // For h0_2 it also requires type JS. Any other subtype of i0_2 throws.
                var mraidAdm: String? = null
                if (vastAd is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.f0_2) {
                    val ad = vastAd.a
                    if (ad.a.contains("mraid.js", ignoreCase = true)) {
                        mraidAdm = ad.a
                    }
                } else if (vastAd is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g0_2) {
                    val ad = vastAd.a
                    if (ad.a.contains("mraid.js", ignoreCase = true)) {
                        mraidAdm = ad.a
                    }
                } else {
                    if (vastAd !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.h0_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val ad = vastAd.a
                    val adm = ad.a
                    if (ad.b == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n_2.JS) {
                        if (adm.contains("mraid.js", ignoreCase = true)) {
                            mraidAdm = adm
                        }
                    }
                }
                ref.a = mraidAdm
                Unit
            }
            20 -> {
                val dataSpec = extra as ve.k
                // Case 20: opens the data source for dataSpec. Only c_2 and e_2 statuses give a
                // file. Any other status sets x and throws IOException.
                val dataSource = b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2
                val url = dataSource.a
                result.getOrThrow()
                try {
                    val mediaStreamStatus = dataSource.c(url)
                    val file: File = if (mediaStreamStatus is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2) {
                        mediaStreamStatus.a
                    } else if (mediaStreamStatus is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2) {
                        mediaStreamStatus.a
                    } else {
                        dataSource.x = true
                        MolocoLogger.error("ProgressiveMediaFileDataSource", "Failed to download file: " + url)
                        throw IOException("Cannot read file: " + url)
                    }
                    // The file may not exist yet while a download is starting, which is reported
                    // as an IOException.
                    if (!file.exists()) {
                        throw IOException("Cannot read file, does not exist yet: " + url)
                    }
                    // The file is opened read-only at position dataSpec.e and kept in dataSource.c
                    // for later reads.
                    val randomAccessFile = RandomAccessFile(file, "r")
                    randomAccessFile.seek(dataSpec.e)
                    dataSource.c = randomAccessFile
                    var length = dataSpec.f
                    // A length of -1 means read to the end. For example, a 1000-byte file opened
                    // at 200 gives 800.
                    if (length == -1L) {
                        length = file.length() - dataSpec.e
                    }
                    dataSource.d = length
                    // A zero length with w set on an in-progress h_2.a status is treated as a
                    // likely streaming error and sets x.
                    if (length == 0L && dataSource.w
                        && mediaStreamStatus is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2
                        && mediaStreamStatus.b == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.h_2.a
                    ) {
                        MolocoLogger.info("ProgressiveMediaFileDataSource", "Streaming error likely detected")
                        dataSource.x = true
                    }
                    // The branch yields the stored length.
                    dataSource.d
                } catch (e: IOException) {
                    // Only IOException is logged here, and it is rethrown unchanged.
                    MolocoLogger.error("ProgressiveMediaFileDataSource", "Failed to open file: " + url, e)
                    throw e
                }
            }
            21 -> {
                result.getOrThrow()
                val mediaCache = (b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.b_2).b
                val url = extra as String
                // Case 21: a b0_2 result from mediaCache.a() is returned as the status itself. A
                // c0_2 result carries the cache directory.
                val cacheDir = mediaCache.a()
                if (cacheDir is com.moloco.sdk.internal.b0_2) {
                    cacheDir.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2
                } else if (cacheDir is com.moloco.sdk.internal.c0_2) {
                    // The cache file name is derived from the URL by ea.e_2.p, so the same URL
                    // always maps to the same file.
                    val file = File(cacheDir.a as File, ea.e_2.p(url))
                    // An existing file that passes b.g is reported as complete (c_2). Otherwise
                    // the status of a tracked download in g is used. Failing that, a new e_2 with
                    // h_2.a is created for the file.
                    if (file.exists() && mediaCache.b.g(file)) {
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2(file)
                    } else {
                        val download = mediaCache.g.get(url) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2?
                        if (download != null) {
                            download.a
                        } else {
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2(
                                file,
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.h_2.a
                            )
                        }
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            22 -> {
                val player = extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.f_2
                result.getOrThrow()
                // Case 22: any previous job in M is cancelled first. Only when a is true is a new
                // k1_2 job launched and stored. When false, M keeps the cancelled job.
                if ((b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.a).a) {
                    player.M?.d(null)
                    player.M = pq.c0_2.D(player.d, null, null, a0.k1_2(player, null, 20), 3)
                } else {
                    player.M?.d(null)
                }
                Unit
            }
            23 -> {
                result.getOrThrow()
                val logSource = AdMobModule.adapter
                val context = b as Context
                val component = extra as AppComponent
                // Case 23: the adapter provider is fetched and the consent manager is taken from
                // the component.
                component.adMobAdapterProvider.get()
                val consentManager = component.consentManagerProvider.get()
                try {
                    // After initialization the app is muted. The privacy setting gets true only
                    // when the consent status equals 3, and any other status gives false.
                    MobileAds.initialize(context)
                    MobileAds.setAppMuted(true)
                    val consentInformation = UserMessagingPlatform.getConsentInformation(consentManager.context)
                    val consentObtained: Boolean = consentInformation.consentStatus == 3
                    MolocoPrivacy.setPrivacy(MolocoPrivacy.PrivacySettings(consentObtained))
                    Logs.info(Logs.loggerFor(logSource), "[i] AdMob initialized")
                } catch (t: Throwable) {
                    val logger = Logs.loggerFor(logSource)
                    Errors.record(t)
                    Logs.error("AdMobAdapter.initialize", t, logger, true)
                }
                Unit
            }
            24 -> {
                result.getOrThrow()
                // Case 24: the callback in extra runs only while the controller is enabled.
                if ((b as AdsController).isEnabled) {
                    (extra as () -> Any?).invoke()
                }
                Unit
            }
            25 -> {
                result.getOrThrow()
                val preferences = (b as androidx.datastore.preferences.core.MutablePreferences).g()
                val receivers = extra as ArrayList<ScoresWidgetReceiver>
                val receiversKey = g5.m0_2.g
                // Case 25: stores the receivers' class names as a set, so duplicates collapse into
                // one entry.
                preferences.e(receiversKey, receivers.map { it.javaClass.name }.toSet())
                // Each receiver's canonical name keys the canonical name of ScoresWidget. A class
                // without a canonical name throws IllegalArgumentException.
                for (receiver in receivers) {
                    val providerKeys = g5.m0_2.d
                    val receiverName = receiver.javaClass.canonicalName
                        ?: throw IllegalArgumentException("no receiver name")
                    val providerKey = g5.h0_2.a(providerKeys, receiverName)
                    val providerName = ScoresWidget::class.java.canonicalName
                        ?: throw IllegalArgumentException("no provider name")
                    preferences.f(providerKey, providerName)
                }
                // The branch yields the result of preferences.h().
                preferences.h()
            }
            26 -> {
                result.getOrThrow()
                val state = b as j5.e_2
                // Case 26: a builder is obtained from state.b(5). Unless its a field already
                // equals state, state is merged into it through q_2.f.
                val builder = state.b(5) as androidx.glance.appwidget.protobuf.q_2
                if (!builder.a.equals(state)) {
                    builder.e()
                    androidx.glance.appwidget.protobuf.q_2.f(builder.b, state)
                }
                val layouts = extra as g5.u0_2
                val stateBuilder = builder as j5.d_2
                // p() is read from the current message and written back through m before l runs.
                val nextIndex = (stateBuilder.b as j5.e_2).p()
                stateBuilder.e()
                j5.e_2.m(stateBuilder.b as j5.e_2, nextIndex)
                stateBuilder.e()
                j5.e_2.l(stateBuilder.b as j5.e_2)
                // For example, b = {k1→1, k2→2} with e = {2} adds one item with key k2 and id 2.
                for (entry in layouts.b.entries) {
                    val key = entry.key as j5.i_2
                    val layoutId = (entry.value as Number).toInt()
                    // keep only the layouts that are still in use
                    if (layouts.e.contains(layoutId)) {
                        val itemBuilder = j5.g_2.o()
                        itemBuilder.e()
                        j5.g_2.k(itemBuilder.b as j5.g_2, key)
                        itemBuilder.e()
                        j5.g_2.l(itemBuilder.b as j5.g_2, layoutId)
                        stateBuilder.e()
                        j5.e_2.k(stateBuilder.b as j5.e_2, itemBuilder.a() as j5.g_2)
                    }
                }
                // The branch yields the built message.
                stateBuilder.a()
            }
            27 -> {
                // The new configuration is stored only after counting, and the banner count comes
                // from the adConfiguration this call delivers, not from the viewModel's previous
                // adConfiguration.
                val adConfiguration = b as AdConfiguration
                result.getOrThrow()
                val viewModel = extra as BannerAdsViewModel
                var bannerCount = 0
                val iterator = AdPlacements.ofFormat(
                    AdPlacements.forConfiguration(adConfiguration, viewModel.adSettings),
                    AdFormat.Banner,
                    null
                ).slots.iterator()
                // count the leading banner entries, stopping at the first other type
                outer@ while (iterator.hasNext()) {
                    // For example, a first slot with types [banner, banner] and a second slot
                    // whose first type is anything else gives 2. A slot with no types adds nothing
                    // and the loop goes on.
                    for (type in (iterator.next() as AdSlot).types()) {
                        when (yi.e0_2.`$SwitchMap$yi$q_2`[type.ordinal]) {
                            1 -> bannerCount++
                            else -> break@outer
                        }
                    }
                }
                viewModel.bannerCount = bannerCount
                // A count of zero hides banners. A non-zero count never sets bannersHidden back to
                // false.
                if (bannerCount == 0) {
                    viewModel.bannersHidden = true
                }
                viewModel.adConfiguration = adConfiguration
                Unit
            }
            28 -> c(result)
            else -> {
                result.getOrThrow()
                // Last branch: the query is lowercased in Locale.ROOT, and team names are
                // lowercased the same way for comparison.
                val query = (b as String).lowercase(Locale.ROOT)
                val viewModel = extra as TeamPickerViewModel
                val state = viewModel.state
                val teams = viewModel.teams
                val filtered = ArrayList<Any?>()
                for (item in teams) {
                    val team = item as Team
                    // a blank query keeps every team
                    if (!query.isBlank()) {
                        // A team is kept when its displayed name or its short name contains the
                        // query. For example, "ab" keeps a team whose short name is "XAB".
                        val name = viewModel.teamName(team).text(false).lowercase(Locale.ROOT)
                        if (!name.contains(query, false)) {
                            val shortName = team.shortName.lowercase(Locale.ROOT)
                            if (!shortName.contains(query, false)) {
                                continue
                            }
                        }
                    }
                    filtered.add(item)
                }
                // The filtered list keeps the original team order and replaces the state in one
                // set.
                state.j(null, filtered)
                Unit
            }
        }
    }
}
