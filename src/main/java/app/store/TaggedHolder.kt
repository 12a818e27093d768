/*
 * Bundles many unrelated roles into one holder that has an integer kind tag and two untyped slots,
 * `first` and `second`. Each constructor picks a kind and fills the slots with the objects a
 * particular group of methods later casts back out. A method works only on an instance whose slots
 * hold the types it casts to; on any other instance the casts throw ClassCastException. Some roles
 * build state lazily in `second` on first use: the backend-name map, the map snapshot and the
 * extension-disabled flag. Others keep shared mutable state in `second` across calls: the scratch
 * bounds object, the serializer cache and the search buffer.
 */
package app.store

import ab.z_2
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.media.MediaCodec
import android.os.BaseBundle
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.work.impl.WorkDatabase_Impl
import b9.g0_2
import com.valtator.request.ApsException
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y_2
import app.store.j_2
import app.store.q_2
import hr.l0_2
import hr.y0_2
import hr.z0
import app.functions2.c1_2
import app.functions2.i2_2
import app.functions2.j1_2
import io.ktor.utils.io.k0_2
import j1.j0_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import org.json.JSONException
import org.json.JSONObject
import pq.f1_2
import pq.k1_2
import pq.x_2
import r2.p0_2
import app.coroutines2.b1
import app.coroutines2.h1_2
import app.coroutines2.q1_2
import app.coroutines2.s1_2
import t2.h0_2
import we.t_2

/**
 * `kind` is read only by toString; the meaning of `first` and `second` depends entirely on which
 * constructor filled them.
 */
class TaggedHolder(
    @JvmField var kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
):
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.g_2,
    gf.d_2,
    z0,
    j0_2,
    SuccessContinuation<Void, Void>,
    r6.o_2,
    ld.d_2,
    DTBAdCallback
{
    // Kind 14 leaves both slots null and kind 24 gets an empty HashMap for snapshotMap. Any other
    // kind gets a stream with a 512-byte starting capacity in `first` and a DataOutputStream over
    // it in `second`, so bytes written through `second` accumulate in `first`.
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            14 -> {}
            24 -> first = HashMap<Any?, Any?>()
            else -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
        }
    }

    // `flag` is ignored, and the argument order is swapped relative to the slots: `secondValue`
    // goes to `second` and `firstValue` to `first`.
    constructor(secondValue: Any?, flag: Boolean, firstValue: Any?, kind: Int) : this(kind, firstValue, secondValue)

    // Kind 4 keeps `keys` in `first` and `recorder` in `second`; `parser` is not stored.
    constructor(keys: List<*>, parser: j_2, recorder: com.moloco.sdk.acm.recorder.c_2) : this(4, keys, recorder)

    // Hands the state and a transform to h1_2.u on `scope`, then stores in `second` the object
    // that l() returns whenever the state's value is null.
    constructor(state: s1_2<*>, scope: xo.a) : this(6, state, null) {
        val transform = com.moloco.sdk.internal.publisher.y0_2(2, 9, null)
        h1_2.u(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2(state, transform, 7),
            scope,
            sq.k1_2.a,
            null
        )
        second = h1_2.b(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.e_2.a)
    }

    // Kind 0 keeps the database in `first`, which getTagsForWorkSpec queries.
    constructor(database: WorkDatabase_Impl) : this(0, database, com.moloco.sdk.acm.db.e_2(database, 8)) {
        com.moloco.sdk.acm.db.f_2(database, 22)
    }

    constructor(owner: h0_2, initial: p0_2) : this(21, owner, i1.b_2.u(initial))

    constructor(request: so.c_2, client: ko.d_2) : this(22, request, client)

    // Kind 8 pairs a file with its backup sibling for openAtomicFile, e.g. "/x/data" with
    // "/x/data.bak".
    constructor(file: File) : this(8, file, File(file.path + ".bak"))

    // Kind 23 keeps the timestamp adjuster used by c() in `first` and a fresh c1_2 in `second`,
    // which b() and c() share.
    constructor(adjuster: we.s_2) : this(23, adjuster, c1_2(6, 0.toByte()))

    // `second` stays null here so that lookupBackendFactory builds its name map on its first call.
    constructor(context: Context) : this(25, context, null)

    constructor(tables: Array<String>, channel: rq.h_2) : this(3, tables, channel)

    // Kind 2 stores a b9.c1_2 in `second` with a_4 zeroed; checkViewVisibility and findViewInRange
    // overwrite its fields on every call.
    constructor(callback: g0_2) : this(2, callback, null) {
        val flags = b9.c1_2()
        flags.a_4 = 0
        second = flags
    }

    // Kind 13 pairs the serializer factory with the outer per-class cache that g() fills.
    constructor(factory: Function2<*, *, *>) : this(13, factory, ConcurrentHashMap<Any, Any>())

    constructor(cryptoInfo: MediaCodec.CryptoInfo) : this(16, cryptoInfo, MediaCodec.CryptoInfo.Pattern(0, 0))

    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        17,
        d4.c_2.c(bounds.lowerBound),
        d4.c_2.c(bounds.upperBound)
    )

    constructor(owner: q_2) : this(27, y0.j_2(owner), owner)

    constructor(owner: jf.y0_2, values: IntArray) : this(11, jf.h0_2.j(owner), values)

    // Kind 7 starts with the flag false, so createExtractor asks the loader for a constructor
    // until a ClassNotFoundException sets the flag.
    constructor(loader: a7.l_2) : this(7, loader, AtomicBoolean(false))

    // Forwards only when `first` is non-null; otherwise the call does nothing.
    override fun a() {
        val listener = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2?
        listener?.a()
    }

    override fun b() {
        val buffer = second as c1_2
        val data = t_2.f
        buffer.T(data.size, data)
    }

    // Scans at most 20000 bytes from the input's current position for four-byte values equal to
    // 442 and reads a timestamp after each one. Each timestamp is adjusted through `first` and
    // compared with the target. The result is -1 if the first timestamp is already past the
    // target, 0 with a position if it lands near the target, and -2 with the last timestamp if
    // none passes it.
    override fun c(input: ld.j_2, targetTimestamp: Long): ld.c_2 {
        val startPosition = input.getPosition()
        // The window is capped by what remains, e.g. position 95000 with length 100000 gives 5000
        // bytes.
        val bytesToSearch = minOf(20000L, input.getLength() - startPosition).toInt()

        val buffer = second as c1_2
        buffer.S(bytesToSearch)
        input.g(0, buffer.d as ByteArray, bytesToSearch)
        var lastPackEnd = -1
        var prevScrPosition = -1
        // This value serves as a marker meaning no timestamp has been seen yet; it is compared
        // again at both exits.
        var lastScrTime = -9223372036854775807L
        while (buffer.m() >= 4) {
            val data = buffer.d as ByteArray
            // On no match the scan moves on by one byte, so matches at any alignment are found.
            if (od.b_2.J(buffer.b, data) != 442) {
                buffer.W(1)
                continue
            }
            buffer.W(4)
            val longScrResult = vd.p_2.c(buffer)
            if (longScrResult != -9223372036854775807L) {
                val adjustedLongScr = (first as we.s_2).b(longScrResult)
                if (adjustedLongScr > targetTimestamp) {
                    // If no earlier timestamp exists, the target lies before the window. Otherwise
                    // it lies between the previous match and this one, so the previous match's
                    // offset is returned.
                    if (lastScrTime == -9223372036854775807L) {
                        return ld.c_2(-1, adjustedLongScr, startPosition)
                    } else {
                        return ld.c_2(0, -9223372036854775807L, startPosition + prevScrPosition)
                    }
                } else if (adjustedLongScr + 100000 > targetTimestamp) {
                    return ld.c_2(0, -9223372036854775807L, startPosition + buffer.b)
                } else {
                    // Remembers the latest match that is still too early so a later overshoot can
                    // step back to it.
                    prevScrPosition = buffer.b
                    lastScrTime = adjustedLongScr
                }
            }
            val packLimit = buffer.c
            // Skips the rest of the pack: stuffing, an optional system header and the following packets
            run skipPack@{
                // Each early exit calls V with the limit saved before skipping, so a truncated
                // pack ends the outer scan instead of being misread.
                if (buffer.m() < 10) {
                    buffer.V(packLimit)
                    return@skipPack
                }
                buffer.W(9)
                // Only the low three bits are used, so the skipped length is 0 to 7, e.g. 0xFE and
                // 7 gives 6.
                val packLength = buffer.L() and 7
                if (buffer.m() < packLength) {
                    buffer.V(packLimit)
                    return@skipPack
                }
                buffer.W(packLength)
                if (buffer.m() < 4) {
                    buffer.V(packLimit)
                    return@skipPack
                }
                val packet = buffer.d as ByteArray
                // A 443 value is optional and is skipped together with the length Q() reports
                // after it.
                if (od.b_2.J(buffer.b, packet) == 443) {
                    buffer.W(4)
                    val systemHeaderLength = buffer.Q()
                    if (buffer.m() < systemHeaderLength) {
                        buffer.V(packLimit)
                        return@skipPack
                    }
                    buffer.W(systemHeaderLength)
                }
                while (buffer.m() >= 4) {
                    val nextStartCode = buffer.d as ByteArray
                    val startCode = od.b_2.J(buffer.b, nextStartCode)
                    // Stops at 442 or 441, or at any value whose top three bytes are not 00 00 01.
                    // For example, 0x000001E0 ushr 8 is 1 and continues, while 0x12345678 stops.
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) break
                    buffer.W(4)
                    if (buffer.m() < 2) {
                        buffer.V(packLimit)
                        break
                    }
                    val pesPacketLength = buffer.Q()
                    // The min keeps a packet length that runs past the data from moving beyond c.
                    buffer.V(minOf(buffer.c, buffer.b + pesPacketLength))
                }
            }
            // Records where this pack ended, which a -2 result reports.
            lastPackEnd = buffer.b
        }
        // The window held no timestamp past the target. If any timestamp was seen, the last one is
        // returned with the end of the last pack; otherwise ld.c_2.d is returned.
        return if (lastScrTime != -9223372036854775807L) {
            ld.c_2(-2, lastScrTime, startPosition + lastPackEnd)
        } else {
            ld.c_2.d
        }
    }

    override fun d(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        val host = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2
        host.d(internalError)
    }

    // Builds a parser from the factory in `first` and wraps it with the key list from `second`;
    // i() does the same without arguments.
    override fun e(source: r6.l_2, options: r6.i_2): a7.s_2 {
        val factory = first as r6.o_2
        val parser = factory.e(source, options)
        val keys = second as List<*>
        return j_2(parser, keys)
    }

    // Maps the banner's creative type to the matching load-timeout error. A null type is only
    // logged, and the listener is not told.
    override fun f(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a) {
        val view = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2
        val banner = second as y_2

        val creativeType = banner.creativeType ?: run {
            MolocoLogger.error(banner.H, "creativeType is null", Throwable())
            return
        }

        when (creativeType) {
            m_2.VAST -> view.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            m_2.MRAID -> view.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            m_2.STATIC -> view.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
        }
    }

    // Uses a two-level cache: one entry per Java class, then a map inside it keyed by the wrapped
    // type arguments. On a miss the factory in `first` computes the serializer. A throw is
    // converted by z3.d_2.w and boxed like a normal value, so the same arguments do not call the
    // factory again.
    override fun g(kc: KClass<*>, list: ArrayList<*>): Any? {
        val cache = second as ConcurrentHashMap<Any, Any>
        val javaClass = kc.java
        var entry = cache[javaClass]

        if (entry == null) {
            entry = y0_2()
            // If another thread inserted first, its entry is kept so all callers share one inner
            // map.
            val putIfAbsent = cache.putIfAbsent(javaClass, entry)
            if (putIfAbsent != null) {
                entry = putIfAbsent
            }
        }
        val cacheEntry = entry as y0_2
        list as ArrayList<KType>
        val wrappers = list.map(::l0_2)
        val results = cacheEntry.a as ConcurrentHashMap<Any, Any>
        val cached = results[wrappers]

        if (cached == null) {
            val computedVal: Any? = try {
                val callback = first as Function2<Any?, Any?, Any?>
                callback.invoke(kc, list) as KSerializer<*>?
            } catch (th: Throwable) {
                z3.d_2.w(th)
            }

            val boxed = lp.n_2(computedVal)
            // Under a race the first stored box wins, and every caller returns its value.
            val putIfAbsent = results.putIfAbsent(wrappers, boxed)
            if (putIfAbsent == null) {
                return boxed.a
            } else {
                return (putIfAbsent as lp.n_2).a
            }
        }
        return (cached as lp.n_2).a
    }

    suspend fun runSuspended(response: lo.f_2) {
        val job = response.g().O(x_2.b)!! as pq.r_2
        val completable = job as f1_2
        // k0() on the job runs first. Any throw from k0_2.b on the body is ignored, so J() is
        // still reached.
        completable.k0()
        try {
            k0_2.b(response.b())
        } catch (e: Throwable) {
            // failures while cancelling the body are ignored
        }
        (job as k1_2).J()
    }

    override fun i(): a7.s_2 {
        val factory = first as r6.o_2
        val parser = factory.i()
        val keys = second as List<*>
        return j_2(parser, keys)
    }

    // Creates a file named by `first` in the directory held by `second`'s `c`. If the file already
    // exists, nothing changes; IO errors are logged, not thrown.
    fun createMarkerFile() {
        val name = first as String
        try {
            val factory = second as mg.c_2
            val directory = factory.c as File
            val marker = File(directory, name)
            marker.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    // Copies the stored request into a new builder, runs it through the client in `second`, and
    // takes the response from the call saved by uf.b_2.F. It then passes the call's body to
    // runSuspended before returning. Cancellation is rethrown after conversion by uo.a.a.
    suspend fun collectAndMerge(): lo.f_2 {
        try {
            val builder = so.c_2()
            val source = first as so.c_2
            builder.e = source.e
            builder.c(source)
            val client = second as ko.d_2
            val call: lo.b_2 = client.b(builder)
            val saved: lo.b_2 = uf.b_2.F(call)
            val response = saved.d()
            runSuspended(call.d())
            return response
        } catch (e: CancellationException) {
            throw uo.a.a(e)
        }
    }

    override fun l(): q1_2 {
        // Picks a flow by the current state's subtype. A null state falls back to the object saved
        // in `second` by the constructor.
        return when (val value = (first as s1_2<*>).value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x_2?) {
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t_2 -> value.a.y.d as b1
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u_2 -> value.a.d.d as b1
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v_2 -> value.a.O.x as s1_2<*>
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w_2 -> value.a.l()
            null -> second as s1_2<*>
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Builds the name-to-class map only on the first call and caches it in `second`, even when it
    // is empty, so later calls skip the package lookup. An unknown name or any reflection failure
    // is logged and yields null.
    fun lookupBackendFactory(backendName: String): CctBackendFactory? {
        if (second as Map<String, String?>? == null) {
            val context = first as Context
            val applicationInfo: BaseBundle? = try {
                val pm: PackageManager? = context.packageManager

                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo: ServiceInfo? = pm.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )

                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (unused: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }

            val map = if (applicationInfo == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                emptyMap()
            } else {
                val arrayStructure = HashMap<String, String>()

                for (key in applicationInfo.keySet()) {
                    val raw = applicationInfo[key]

                    // Only string values under keys starting with "backend:" count. Each
                    // comma-separated name maps to the class after the prefix, e.g. "a, b" under
                    // "backend:p.F" maps both "a" and "b" to "p.F".
                    if (raw is String && key.startsWith("backend:")) {
                        val items = raw.split(",")
                        for (item in items) {
                            val cleaned = item.trim()
                            if (cleaned.isNotEmpty()) {
                                // substring(8) drops exactly the eight characters of "backend:". A
                                // name listed under two keys keeps whichever key the loop visits
                                // last.
                                arrayStructure[cleaned] = key.substring(8)
                            }
                        }
                    }
                }
                arrayStructure
            }

            second = map
        }
        // A name missing from the map returns null before any reflection is attempted.
        val name = (second as Map<String, String?>)[backendName] ?: return null
        return try {
            Class.forName(name)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (exception: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $name is not found.", exception)
            null
        } catch (exception2: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $name.", exception2)
            null
        } catch (exception3: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $name.", exception3)
            null
        } catch (exception4: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $name", exception4)
            null
        } catch (exception5: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $name", exception5)
            null
        }
    }

    fun createExtractor(vararg args: Any?): e7.o_2? {
        // The constructor lookup and the disable flag are guarded by the flag's own lock. Only
        // ClassNotFoundException disables further lookups; any other exception is wrapped and
        // thrown, leaving the flag unchanged.
        val constructor: Constructor<*>? = synchronized(second as AtomicBoolean) {
            val disabled = second as AtomicBoolean
            if (disabled.get()) {
                null
            } else {
                try {
                    (first as a7.l_2).d()
                } catch (unused: ClassNotFoundException) {
                    disabled.set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }

        // Returns null both when lookups are disabled and when the loader yields no constructor.
        constructor ?: return null
        // The constructor is invoked outside the lock; any failure to construct is rethrown as
        // IllegalStateException.
        return try {
            constructor.newInstance(*args) as e7.o_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun getLazyValue(): p0_2 {
        val state = this.second as j1_2<*>
        return state.value as p0_2
    }

    // Resumes the waiting continuation in `first` with false before logging the error code and
    // message.
    override fun onConsentInfoUpdateFailure(error: gf.h_2) {
        val code = error.a
        val debugMessage = error.b
        (first as pq.k<Boolean>).resumeWith(false)
        um.r_2.l(um.r_2.p(second as hm.s_2), "checkConsent error code: $code, $debugMessage", false)
    }

    // Records the failed request in the set if there is one, then resumes the continuation with a
    // failure built from ApsException; onSuccess resumes with the response.
    override fun onFailure(error: AdError) {
        val loaderSet = first as MutableSet<DTBAdRequest>?
        loaderSet?.add(error.adLoader)
        (second as pq.k<DTBAdResponse>).resumeWith(z3.d_2.w(ApsException()))
    }

    override fun onSuccess(response: DTBAdResponse) {
        val loaderSet = (first as MutableSet<DTBAdRequest>?)
        loaderSet?.add(response.adLoader)
        (second as pq.k<DTBAdResponse>).resumeWith(response)
    }

    // The first call copies the map in `first` into an unmodifiable snapshot kept in `second`.
    // Later changes to `first` are not seen, and the synchronization makes concurrent first calls
    // share one snapshot.
    @Synchronized
    fun snapshotMap(): Map<*, *> {
        if (second as Map<*, *>? == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<*, *>))
        }
        return second as Map<*, *>
    }

    // Binds the id to parameter 1 and calls b() on the database before querying. It collects
    // column 0 of every row, and DISTINCT means each tag appears once. No match yields an empty
    // list. The cursor and statement are released in finally, even if reading throws.
    fun getTagsForWorkSpec(workSpecId: String): ArrayList<String> {
        val statement = c9.s_2.g(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        statement.z(1, workSpecId)

        val database = first as WorkDatabase_Impl
        database.b()

        val cursor: Cursor = z3.d_2.M(database, statement, false)
        return try {
            val list = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            list
        } finally {
            cursor.close()
            statement.release()
        }
    }

    fun checkViewVisibility(view: View): Boolean {
        val box = second as b9.c1_2
        val callback = first as g0_2

        val parentStart = callback.d()
        val parentEnd = callback.c()

        val right = callback.b(view)
        val bottom = callback.a(view)

        // Fills the shared box with the parent's range and the view's bounds, then sets a_4 to
        // 24579 before asking a() for the verdict.
        box.b = parentStart
        box.c = parentEnd
        box.d = right
        box.e = bottom
        box.a_4 = 24579

        return box.a()
    }

    // Visits indices from `fromIndex` toward `toIndex`, excluding `toIndex`, e.g. 5 to 2 visits 5,
    // 4 and 3, and equal indices visit nothing and return null. The first child passing
    // `preferredFlags` is returned at once. Otherwise the last child passing `acceptableFlags` is
    // returned, and a flag value of zero skips its test.
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val box = second as b9.c1_2
        val callback = first as g0_2

        val parentStart = callback.d()
        val parentEnd = callback.c()

        var view: View? = null
        val step = if (toIndex > fromIndex) 1 else -1

        var index = fromIndex
        while (index != toIndex) {
            // Both branches make the same call, so callback.a does not change which child is
            // fetched.
            val child: View = when (callback.a) {
                0 -> callback.b.t(index)
                else -> callback.b.t(index)
            }

            val right = callback.b(child)
            val bottom = callback.a(child)

            box.b = parentStart
            box.c = parentEnd
            box.d = right
            box.e = bottom

            if (preferredFlags != 0) {
                box.a_4 = preferredFlags
                if (box.a()) return child
            }

            if (acceptableFlags != 0) {
                box.a_4 = acceptableFlags
                if (box.a()) view = child
            }
            index += step
        }
        return view
    }

    @Throws(IOException::class)
    fun openAtomicFile(): g6.a {
        val originFile = first as File
        val backupFile = second as File

        // If no backup exists yet, the original is moved to it. If a backup already exists, the
        // original is deleted and the backup is left in place.
        if (originFile.exists()) {
            if (!backupFile.exists()) {
                if (!originFile.renameTo(backupFile)) {
                    androidx.media3.common.util.Log.w("AtomicFile", "Couldn't rename file $originFile to backup file $backupFile")
                }
            } else {
                originFile.delete()
            }
        }

        return try {
            g6.a(originFile)
        } catch (e: FileNotFoundException) {
            val parent = originFile.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create $originFile", e)
            }
            try {
                g6.a(originFile)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $originFile", e2)
            }
        }
    }

    @Throws(
        InterruptedException::class,
        ExecutionException::class,
        JSONException::class
    )
    // Blocks on the executor in the fetcher until z_2 yields the settings JSON. A null result
    // skips all caching and still returns a completed task. Otherwise the settings are parsed,
    // written to the cache file and announced through the atomic reference and the task source.
    override fun then(result: Void?): Task<Void> {
        val controller = second as bd.i_2
        val fetcher = first as hg.f_2

        val jsonSettings = fetcher.c.a
            .submit(z_2(this, 4))
            .get() as JSONObject?

        if (jsonSettings != null) {
            val parser = controller.c as m4.e_2
            val settings = parser.H(jsonSettings)
            val settingsCache = controller.w as og.a

            val startedAt = settings.c

            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }

            var writer: FileWriter? = null
            try {
                // Mutates jsonSettings itself, so the cache file and the later log line both
                // include "expires_at".
                jsonSettings.put("expires_at", startedAt)
                writer = FileWriter(settingsCache.a)
                writer.write(jsonSettings.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                gg.g_2.b(writer, "Failed to close settings writer.")
            }

            bd.i_2.j("Loaded settings: ", jsonSettings)

            val appIdentifier = (controller.b as og.c_2).f

            val editor: SharedPreferences.Editor =
                (controller.a_4 as Context)
                    .getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .edit()

            editor.putString("existing_instance_identifier", appIdentifier)
            editor.apply()

            (controller.z as AtomicReference<og.b_2>).set(settings)
            ((controller.A as AtomicReference<*>).get() as TaskCompletionSource<og.b_2>).trySetResult(settings)
        }

        return Tasks.forResult(null)
    }

    override fun toString(): String {
        return when (kind) {
            22 -> "HttpStatement[${(first as so.c_2).a}]"
            17 -> "Bounds{lower=${first as d4.c_2} upper=${second as d4.c_2}}"
            else -> super.toString()
        }
    }

    // Gets the base list from `first` with a null argument. A negative `v` on the holder returns
    // it unchanged; otherwise it is combined through mp.n_2.J0 with the value built by wr.g_2.x.
    override fun a(integer: Int?): List<*> {
        val list = (first as j0_2).a(null)
        val holder = second as i2_2
        val max = holder.v
        return if (max < 0) {
            list
        } else {
            val extra = wr.g_2.x(holder, integer, max, holder.D(holder.b, max))
            mp.n_2.J0(list, extra)
        }
    }
}
