/*
 * Bundles many unrelated jobs into one class: enqueuing a one-time background work request,
 * forwarding renderer callbacks, trimming long stack traces, caching serializers, creating
 * asynchronous MediaCodec adapters, setting up closed-caption tracks, persisting an installation
 * record as JSON, reading and writing preference rows, and guarding a token registry with a lock.
 * Each constructor sets kind and decides what first and second hold. Only the constructors and a()
 * branch on kind; every other method simply casts first or second to the type it expects, so it
 * works only on an instance built by the matching constructor. Caption tracks must be created
 * before caption data is consumed, and save and read share the lazily built file from getDataFile.
 */
package app.store

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import androidx.work.impl.WorkDatabase
import app.compose.lambda.TaskCoroutine
import cache.ArrayMapCache
import codec.BufferEnqueuer
import codec.CodecAdapterFactory
import codec.CodecInfo
import codec.HandlerThreadSupplier
import codecadapter.AsyncCodecAdapter
import codecconfig.CodecConfiguration
import codecextra.CodecExtension
import collections.CollectionSizes
import collections.MapFactory
import collections.SetHelpers
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import coroutines.CoroutineBuilders
import coroutines.DispatcherProvider
import dispatchers.DefaultDispatcher
import dispatchers.IoDispatcher
import enums.EnumOrdinals
import extensions.ExtensionConstructorLoader
import extractor.CaptionReader
import extractor.ExtractorOutput
import extractor.TrackOutput
import format.Format
import format.FormatBuilder
import format.MimeTypeHelper
import helpers.SharedHelpers
import installations.AppInstance
import legacyadapter.LegacyAsyncCodecAdapter
import legacybytes.LegacyParsableBytes
import legacycodec.LegacyAdapterFactory
import legacycodec.LegacyCodecConfiguration
import legacyextractor.LegacyExtractor
import legacyextractor.LegacyExtractorOutput
import legacyextractor.LegacyTrackOutput
import legacyformat.LegacyFormat
import legacyformat.LegacyFormatBuilder
import legacyutil.Support
import mediautil.Checks
import mediautil.ParsableBytes
import mediautil.Platform
import mraid.MraidCommunicationHub
import network.NetworkRequestCompat
import org.json.JSONException
import org.json.JSONObject
import persisted.InstallationEntry
import pipeline.Component
import pipeline.Outcome
import reflection.ClassMapping
import room.DatabaseConnection
import room.RoomStatement
import room.TokenRegistry
import serializercache.CacheClassValue
import serializercache.ParametrizedEntry
import serializercache.SerializerCache
import serializercache.SoftCacheReference
import serializercache.TypeKey
import sources.SourceHandle
import stacktrace.TrimmingStrategy
import state.StateHolder
import strategies.CombinedStrategy
import text.StringHelpers
import trackids.TrackIdGenerator
import tuples.ResultBox
import tuples.ValuePair
import work.WorkConstraints
import work.WorkData
import work.WorkDataBuilder
import work.WorkScheduler
import workbuilder.OneTimeRequestBuilder
import workimpl.StartStopToken
import workimpl.WorkSchedulerAccess
import wrappers.MergedWrapper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/**
 * Implements several interfaces at once, but each override is usable only when first and second
 * hold what that interface's methods cast them to.
 */
class DataHolder :
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2,
    SerializerCache,
    TrimmingStrategy,
    CodecAdapterFactory,
    LegacyAdapterFactory {

    /**
     * Set once by a constructor and never changed; a() and some constructors branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on the constructor used; clearReferences nulls it, and getDataFile fills it
     * lazily when it starts out null.
     */
    @JvmField
    var first: Any? = null

    /**
     * Often the partner object or lock for first; for the renderer callbacks it is the next
     * listener that d, f and a() forward to.
     */
    @JvmField
    var second: Any? = null

    /**
     * Leaves first and second null; marker only tells this overload apart from the others.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores only second, such as the listener that d and f forward to; first stays null.
     */
    constructor(second: Any?, kind: Int) {
        this.kind = kind
        this.second = second
    }

    /**
     * Keeps the application context instead of the given one, so a short-lived context is not
     * held; first starts as an empty list.
     */
    constructor(context: Context) {
        kind = 10
        first = ArrayList<Any?>()
        second = context.applicationContext
    }

    /**
     * Used by the kind 4 branch of a(), which reads the url and settings from config and schedules
     * work with context.
     */
    constructor(config: com.moloco.sdk.acm.j_2?, context: Context) {
        kind = 4
        first = config
        second = context
    }

    /**
     * Stores the helper with the IO dispatcher for later database work; the default dispatcher is
     * fetched but not stored.
     */
    constructor(helper: SQLiteOpenHelper) {
        kind = 23
        val defaultDispatcher: DefaultDispatcher = DispatcherProvider.DEFAULT
        val dispatcher = IoDispatcher.INSTANCE
        first = helper
        second = dispatcher
    }

    constructor(source: SourceHandle) {
        kind = 20
        first = source
    }

    /**
     * getTrimmedStackTrace reads the strategy array from first and falls back to the
     * CombinedStrategy in second.
     */
    constructor(strategies: Array<TrimmingStrategy>) {
        kind = 21
        first = strategies
        second = CombinedStrategy(25)
    }

    /**
     * second is built from the same database, so getLongValue and insertPreference both work on
     * one connection.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        first = database
        second = com.moloco.sdk.acm.db.e_2(database)
    }

    /**
     * The output array has one null slot per format; createTracks or createTracksLegacy fill it.
     * Kind 27 selects the legacy track types, while any other kind selects the current ones.
     */
    constructor(formats: List<*>, kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                first = formats
                second = arrayOfNulls<LegacyTrackOutput>(formats.size)
            }
            else -> {
                first = formats
                second = arrayOfNulls<TrackOutput>(formats.size)
            }
        }
    }

    /**
     * The Format built here is discarded; only component and outcome are kept.
     */
    constructor(component: Component, outcome: Outcome) {
        kind = 3
        first = component
        second = outcome
        val builder = FormatBuilder()
        Format(builder)
    }

    /**
     * Both suppliers share trackType; kind 29 passes 2 and 3 to them, and every other kind passes
     * 0 and 1. The adapter factories read the first as the callback thread and the second as the
     * queueing thread.
     */
    constructor(marker: Byte, trackType: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                val callbackSupplier = HandlerThreadSupplier(trackType, 2)
                val queueingSupplier = HandlerThreadSupplier(trackType, 3)
                first = callbackSupplier
                second = queueingSupplier
            }
            else -> {
                val callbackSupplier = HandlerThreadSupplier(trackType, 0)
                val queueingSupplier = HandlerThreadSupplier(trackType, 1)
                first = callbackSupplier
                second = queueingSupplier
            }
        }
    }

    /**
     * The plain object in second is the lock that contains, tokenFor, removeToken and removeTokens
     * all synchronize on, so registry access is serialized across threads.
     */
    constructor(registry: TokenRegistry) {
        kind = 28
        first = registry
        second = Any()
    }

    /**
     * The factory is called by get on a cache miss; CacheClassValue keeps one soft-referenced
     * entry per class.
     */
    constructor(factory: Function2<*, *, *>) {
        kind = 13
        first = factory
        second = CacheClassValue()
    }

    /**
     * Copies colors and positions pairwise into primitive arrays; positions must hold at least as
     * many items as colors, or indexing fails.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 1
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two stops, evenly placed at 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 1
        first = intArrayOf(startColor, endColor)
        second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three stops, with the center color at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 1
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * The flag in second starts false and becomes true once the extension class is found missing;
     * createExtractor also uses it as its lock.
     */
    constructor(loader: ExtensionConstructorLoader) {
        kind = 18
        first = loader
        second = AtomicBoolean(false)
    }

    /**
     * Kind 8 wraps a fresh StateHolder, kind 14 pairs a strategy with a cache of 16, and kind 16
     * stores only a map, leaving second null for getReadOnlyMap to fill. Any other kind gets two
     * SparseIntArrays, and clearCounts empties only the first of them.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            8 -> {
                val state = StateHolder(0)
                first = state
                second = MergedWrapper(state, 27)
            }
            14 -> {
                first = CombinedStrategy(9)
                second = ArrayMapCache(16)
            }
            16 -> first = HashMap<Any?, Any?>()
            else -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
        }
    }

    /**
     * Kind 4 schedules work; every other kind treats first as the ad object and second as the next
     * listener.
     */
    override fun a() {
        when (kind) {
            4 -> {
                val sharedRequest = NetworkRequestCompat.SHARED
                val triggers = LinkedHashSet<Any?>()
                var inputData: WorkData? = null
                val networkRequest = NetworkRequestCompat(null)
                val triggerSet = SetHelpers.toSet(triggers)
                // Constraints require the given network request; the -1 values and the empty
                // trigger set come from the caller's arguments as written.
                val constraints = WorkConstraints(networkRequest, 2, false, false, false, false, -1L, -1L, triggerSet)
                val config = first as com.moloco.sdk.acm.j_2
                val url = config.b
                val settings = config.d as Map<*, *>
                // Settings keys that are absent give null values in these pairs.
                val pairs = arrayOf(
                    ValuePair("url", url),
                    ValuePair("AppKey", settings["AppKey"]),
                    ValuePair("AppBundle", settings["AppBundle"]),
                    ValuePair("AppVersion", settings["AppVersion"]),
                    ValuePair("OS", settings["OS"]),
                    ValuePair("osv", settings["osv"]),
                    ValuePair("SdkVersion", settings["SdkVersion"]),
                    ValuePair("Mediator", settings["Mediator"])
                )
                val params = MapFactory.mapOfPairs(pairs)
                // Any failure while copying the pairs into work data leaves inputData null, so no
                // request is enqueued.
                try {
                    val entries = ArrayList<ValuePair>(params.size)
                    for (entry in params.entries) {
                        entries.add(ValuePair(entry.key, entry.value))
                    }
                    val entryArray = entries.toTypedArray()
                    val copied = entryArray.copyOf()
                    val builder = WorkDataBuilder()
                    for (pair in copied) {
                        val key = pair.first as String
                        // put takes the value first and the key second.
                        builder.put(pair.second, key)
                    }
                    inputData = builder.build()
                } catch (e: Exception) {
                    // Logs the map that failed so the bad entry can be found.
                    Log.e("DBPeriodicRequest", e.message + ". Data: " + params)
                }
                // Skipped when building the input failed, so a bad settings map never reaches the
                // worker.
                if (inputData != null) {
                    val requestBuilder = OneTimeRequestBuilder(DBRequestWorker::class.java)
                    // The constraints and input are set directly on the spec before build, because
                    // build snapshots the spec.
                    val spec = requestBuilder.spec as WorkSpec
                    spec.constraints = constraints
                    spec.input = inputData
                    val unit = TimeUnit.MILLISECONDS
                    requestBuilder.setPolicy(1)
                    val request = requestBuilder.build()
                    val context = second as Context
                    // Enqueues on the scheduler tied to the context stored by the kind 4
                    // constructor.
                    val scheduler = WorkSchedulerAccess.getInstance(context)
                    scheduler.enqueue(request)
                }
            }
            else -> {
                val ad = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a
                val renderer = ad.c
                val hub: MraidCommunicationHub = ad.b
                // Starts the task in the renderer's own scope, then still forwards a() to the next
                // listener, so both happen on every call.
                CoroutineBuilders.launch(renderer.d, null, null, TaskCoroutine(28, renderer, hub, null), 3)
                (second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2).a()
            }
        }
    }

    /**
     * Returns the input unchanged at 1024 frames or fewer, so the strategies run only for longer
     * traces.
     */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of up to 1024 frames are kept as they are
        if (elements.size <= 1024) {
            return elements
        }
        // Only strategies[0] is consulted, because the loop runs once.
        val strategies = first as Array<TrimmingStrategy>
        var trimmed = elements
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.getTrimmedStackTrace(elements)
        }
        // The CombinedStrategy from the constructor is the final step for traces still above the
        // limit.
        if (trimmed.size > 1024) {
            return (second as CombinedStrategy).getTrimmedStackTrace(trimmed)
        }
        return trimmed
    }

    /**
     * Forwards the error untouched to the listener in second.
     */
    override fun d(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        (second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2).d(internalError)
    }

    /**
     * Drops both references so the held objects can be collected; any method that casts first or
     * second fails after this.
     */
    fun clearReferences() {
        first = null
        second = null
    }

    /**
     * Forwards the error untouched to the listener in second.
     */
    override fun f(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a) {
        (second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2).f(error)
    }

    /**
     * Gets or builds a serializer for a class and its type arguments, caching per class and per
     * argument list. Failures are cached as well, so the factory runs at most once per key for as
     * long as the entry stays in memory.
     */
    override fun get(kClass: KClass<*>, types: ArrayList<*>): Any? {
        // The SoftReference may be cleared under memory pressure, which empties the whole cache
        // for that class and forces rebuilding.
        val holder = (second as CacheClassValue).get(ClassMapping.javaClassOf(kClass)) as SoftCacheReference
        var entry: Any? = holder.reference.get()
        // Double-checked: the unlocked read avoids taking the lock on hits, and the second read
        // inside it keeps two threads from installing separate entries.
        if (entry == null) {
            synchronized(holder) {
                entry = holder.reference.get()
                if (entry == null) {
                    val created = ParametrizedEntry()
                    entry = created
                    holder.reference = SoftReference(created)
                }
            }
        }
        val cacheEntry = entry as ParametrizedEntry
        // Keys wrap each KType, so the same argument list maps to the same cached result.
        val keys = ArrayList<TypeKey>(CollectionSizes.sizeOrDefault(types, 10))
        for (type in types as ArrayList<KType>) {
            keys.add(TypeKey(type))
        }
        val serializers = cacheEntry.serializers
        var cached = serializers.get(keys)
        if (cached == null) {
            val result: Any? = try {
                (first as Function2<Any?, Any?, Any?>).invoke(kClass, types) as KSerializer<*>
            } catch (e: Throwable) {
                // A thrown error becomes a failure value and is stored like a success.
                SharedHelpers.createFailure(e)
            }
            val boxed = ResultBox(result)
            // putIfAbsent keeps the first stored result when two threads miss together, so both
            // callers return the same box.
            cached = serializers.putIfAbsent(keys, boxed)
            if (cached == null) {
                cached = boxed
            }
        }
        // The value is either the serializer or the failure wrapper; callers must check which.
        return (cached as ResultBox).value
    }

    /**
     * Needs 9 bytes for the header: two 4-byte ints and one byte. Shorter input is ignored.
     */
    fun consume(timeUs: Long, data: ParsableBytes) {
        if (data.bytesLeft() >= 9) {
            val startCode = data.readInt()
            val identifier = data.readInt()
            val typeCode = data.readUnsignedByte()
            // User data start code, "GA94" identifier and caption type code
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                // Uses the track outputs made by createTracks, so that method must run first or
                // the array slots are still null.
                CaptionReader.consume(timeUs, data, second as Array<TrackOutput>)
            }
        }
    }

    /**
     * Same header check as consume, for the legacy byte and track types.
     */
    fun consumeLegacy(timeUs: Long, data: LegacyParsableBytes) {
        if (data.bytesLeft() >= 9) {
            val startCode = data.readInt()
            val identifier = data.readInt()
            val typeCode = data.readUnsignedByte()
            // User data start code, "GA94" identifier and caption type code
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                WorkScheduler.consumeCaptions(timeUs, data, second as Array<LegacyTrackOutput>)
            }
        }
    }

    /**
     * Checks whether the registry has runs for id, under the shared lock.
     */
    fun contains(id: WorkId): Boolean {
        synchronized(second as Any) {
            return (first as TokenRegistry).runs.containsKey(id)
        }
    }

    /**
     * Creates the codec by name and wraps it with the callback and queueing threads from the two
     * suppliers. On any failure it releases the adapter if built, otherwise the bare codec, then
     * rethrows, so no codec is left open.
     */
    @Throws(IOException::class)
    override fun createLegacyAdapter(config: LegacyCodecConfiguration): LegacyAsyncCodecAdapter {
        val codecName = config.codecInfo.name
        var adapter: LegacyAsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Support.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            adapter = LegacyAsyncCodecAdapter(
                codec,
                (first as HandlerThreadSupplier).get() as HandlerThread,
                (second as HandlerThreadSupplier).get() as HandlerThread
            )
            Support.endSection()
            // Configures only after the trace section ends, so configuration time is not counted
            // under createCodec.
            LegacyAsyncCodecAdapter.initialize(adapter, config.mediaFormat, config.surface, config.crypto)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Like createLegacyAdapter, but the queueing thread feeds a BufferEnqueuer, and the adapter
     * also takes the config's optional extension.
     */
    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfiguration): AsyncCodecAdapter {
        val codecName = (config.codecInfo as CodecInfo).name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val enqueuer = BufferEnqueuer(codec, (second as HandlerThreadSupplier).get() as HandlerThread)
            adapter = AsyncCodecAdapter(
                codec,
                (first as HandlerThreadSupplier).get() as HandlerThread,
                enqueuer,
                config.extension as CodecExtension?
            )
            Trace.endSection()
            val surface = config.surface as Surface?
            // Without a surface, codecs that support it are configured detached (flag 8) on API 35+
            val flags = if (surface == null && (config.codecInfo as CodecInfo).detachedSurfaceSupported && Platform.SDK_INT >= 35) 8 else 0
            AsyncCodecAdapter.initialize(adapter, config.mediaFormat as MediaFormat?, surface, config.crypto as MediaCrypto?, flags)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Creates one caption track per stored format and fills the output array in the same order as
     * the list, so index i of both refers to the same channel.
     */
    fun createTracks(output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs = second as Array<TrackOutput?>
        for (i in outputs.indices) {
            // A new id for every track; ensureInitialized is called again before formatId is read.
            idGenerator.generateNewId()
            idGenerator.ensureInitialized()
            // Type 3 is passed for every caption track.
            val track = output.track(idGenerator.trackId, 3)
            val channelFormat = (first as List<*>)[i] as Format
            val mimeType = channelFormat.sampleMimeType
            val isCea = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            // Fails with the offending MIME type when a format is not CEA-608 or CEA-708.
            Checks.checkArgument("Invalid closed caption MIME type provided: $mimeType", isCea)
            val builder = FormatBuilder()
            idGenerator.ensureInitialized()
            builder.id = idGenerator.formatId
            // The MIME type is normalized here, unlike the legacy path, which copies it unchanged.
            builder.sampleMimeType = MimeTypeHelper.normalize(mimeType)
            builder.selectionFlags = channelFormat.selectionFlags
            builder.language = channelFormat.language
            builder.accessibilityChannel = channelFormat.accessibilityChannel
            builder.initializationData = channelFormat.initializationData
            track.format(Format(builder))
            outputs[i] = track
        }
    }

    /**
     * Legacy counterpart of createTracks, filling the LegacyTrackOutput array made by the kind 27
     * constructor.
     */
    fun createTracksLegacy(output: LegacyExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs = second as Array<LegacyTrackOutput?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            idGenerator.ensureInitialized()
            val track = output.track(idGenerator.trackId, 3)
            val channelFormat = (first as List<*>)[i] as LegacyFormat
            val mimeType = channelFormat.sampleMimeType
            val isCea = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            Support.checkArgument("Invalid closed caption mime type provided: $mimeType", isCea)
            val builder = LegacyFormatBuilder()
            idGenerator.ensureInitialized()
            builder.id = idGenerator.formatId
            builder.sampleMimeType = mimeType
            builder.selectionFlags = channelFormat.selectionFlags
            builder.language = channelFormat.language
            builder.accessibilityChannel = channelFormat.accessibilityChannel
            builder.initializationData = channelFormat.initializationData
            track.format(LegacyFormat(builder))
            outputs[i] = track
        }
    }

    /**
     * Builds the file path once and caches it in first; the lock on this makes concurrent first
     * calls agree on one File.
     */
    fun getDataFile(): File {
        if (first == null) {
            synchronized(this) {
                if (first == null) {
                    val app = second as AppInstance
                    // Checked before the files directory is read, so a deleted app instance fails
                    // here instead of yielding a path.
                    app.ensureNotDeleted()
                    val filesDir = app.context.filesDir
                    // The persistence key makes the name unique per app instance, for example
                    // PersistedInstallation.<key>.json in the files directory.
                    val fileName = "PersistedInstallation." + (second as AppInstance).getPersistenceKey() + ".json"
                    first = File(filesDir, fileName)
                }
            }
        }
        return first as File
    }

    /**
     * Returns null when the extension class is absent; otherwise builds a new extractor from args
     * on each call.
     */
    fun createExtractor(vararg args: Any?): LegacyExtractor? {
        val lock = second as AtomicBoolean
        // Holding the flag's lock means the loader runs on one thread at a time and the flag is
        // read and set together.
        val constructor: Constructor<*>? = synchronized(lock) {
            if (!lock.get()) {
                try {
                    (first as ExtensionConstructorLoader).getConstructor()
                } catch (e: ClassNotFoundException) {
                    // Remembers the missing class, so later calls return null without trying the
                    // loader again.
                    lock.set(true)
                    null
                } catch (e: Exception) {
                    // Any other loading failure is not remembered and is thrown on every call.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // args must match the loaded constructor's parameters, or newInstance fails and the
            // error is wrapped.
            return constructor.newInstance(*args) as LegacyExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Returns null both when the key has no row and when its long_value is NULL.
     */
    fun getLongValue(key: String?): Long? {
        val statement = RoomStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        val database = first as DatabaseConnection
        // Must not run on the main thread; the check throws before any query.
        database.assertNotMainThread()
        val cursor = SharedHelpers.query(database, statement, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor and the pooled statement are always released, even when reading the row
            // throws.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Returns a snapshot taken on the first call; later changes to the map in first do not show
     * up, since the copy is cached in second.
     */
    @Synchronized
    fun getReadOnlyMap(): Map<*, *> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<*, *>
    }

    /**
     * Writes the entry as JSON to a temp file in the files directory, then renames it over the
     * data file, so the target only changes once the full text is written.
     */
    fun save(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.firebaseInstallationId)
            // Stores the status as its ordinal, which read maps back.
            json.put("Status", EnumOrdinals.ordinal(entry.registrationStatus))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = second as AppInstance
            app.ensureNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            val stream = FileOutputStream(file)
            stream.write(json.toString().toByteArray(charset("UTF-8")))
            stream.close()
            // A failed rename throws IOException, which the catch below swallows, leaving the old
            // file unchanged.
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
            // Persisting failures are ignored
        } catch (e: IOException) {
            // Persisting failures are ignored
        }
    }

    /**
     * Inserts inside a transaction; if s throws, setTransactionSuccessful is skipped and
     * endTransaction rolls the insert back.
     */
    fun insertPreference(entry: PreferenceEntry) {
        val database = first as DatabaseConnection
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (second as com.moloco.sdk.acm.db.e_2).s(entry)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Empties only the first SparseIntArray; the second keeps its counts.
     */
    fun clearCounts() {
        (first as SparseIntArray).clear()
    }

    /**
     * Reads the data file in 16 KB chunks and parses it as JSON, then rebuilds the entry.
     */
    fun read(): InstallationEntry {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                JSONObject(output.toString())
            }
        } catch (e: IOException) {
            // A missing or unreadable file yields an empty object, so every field falls back to
            // its default below.
            JSONObject()
        } catch (e: JSONException) {
            // Malformed JSON is treated the same as a missing file.
            JSONObject()
        }
        // Absent strings become null and absent numbers become 0; for example, an empty object
        // gives a status ordinal of 0 and zero times.
        val fid = json.optString("Fid", null)
        val statusOrdinal = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val defaultValue = InstallationEntry.DEFAULT_VALUE
        // Both bits are set because optLong always supplies a value for the two time fields.
        val flags: Byte = ((0 or 2) or 1).toByte()
        val status = EnumOrdinals.values(5)[statusOrdinal]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val checkedFlags: Byte = ((flags.toInt() or 2) or 1).toByte()
        // With both bits set, the result depends only on status.
        if (checkedFlags.toInt() == 3 && status != 0) {
            return InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
        }
        // Lists each missing required property by name in the error message.
        val builder = StringBuilder()
        if (status == 0) {
            builder.append(" registrationStatus")
        }
        if ((checkedFlags.toInt() and 1) == 0) {
            builder.append(" expiresInSecs")
        }
        if ((checkedFlags.toInt() and 2) == 0) {
            builder.append(" tokenCreationEpochInSecs")
        }
        throw IllegalStateException(StringHelpers.concat("Missing required properties:", builder))
    }

    /**
     * Removes and returns all tokens for the work spec id under the shared lock.
     */
    fun removeTokens(workSpecId: String): List<*> {
        synchronized(second as Any) {
            return (first as TokenRegistry).removeAll(workSpecId)
        }
    }

    /**
     * Returns the registry's token for id under the shared lock.
     */
    fun tokenFor(id: WorkId): StartStopToken {
        synchronized(second as Any) {
            return (first as TokenRegistry).tokenFor(id)
        }
    }

    /**
     * Removes the token for id under the shared lock, returning null when the registry has none.
     */
    fun removeToken(id: WorkId): StartStopToken? {
        synchronized(second as Any) {
            return (first as TokenRegistry).remove(id)
        }
    }

    companion object {
        // Counts the groups of groupSize slots that itemCount items fill, plus one when the last group is full
        @JvmStatic
        fun countGroups(itemCount: Int, groupSize: Int): Int {
            // Traced for 5 items with group size 2: groups reaches 2 after items 2 and 4, filled
            // ends at 1, and the call returns 2.
            var filled = 0
            var groups = 0
            for (i in 0 until itemCount) {
                filled++
                if (filled == groupSize) {
                    groups++
                    filled = 0
                } else if (filled > groupSize) {
                    groups++
                    filled = 1
                }
            }
            return if (filled + 1 > groupSize) groups + 1 else groups
        }
    }
}
