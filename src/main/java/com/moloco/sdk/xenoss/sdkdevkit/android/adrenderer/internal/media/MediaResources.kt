/*
 * Holds an Android context and builds platform helpers from it. These helpers guess MIME types
 * from file names, run a loader on a one-thread pool, choose a MediaCodec adapter by API level and
 * device, read assets as text, wire a runtime component from many factories, and measure the
 * screen. createAdapter, readAsset, createComponent and getScreenInfo read the context field. That
 * field is set only by the secondary constructors, and the no-argument constructor leaves it null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import app.store.DataHolder
import cache.CachingProviders
import app.standings.InteropUtils
import codec.CodecAdapter
import codec.CodecAdapterFactory
import com.moloco.sdk.common_adapter_internal.ScreenData
import compat.SystemServices
import emoji.MetadataLoader
import factory.InstanceFactory
import format.TableItem
import format.TrackFormat
import mediautil.AppConfig
import mediautil.MediaUtil
import mediautil.NamedThreadFactory
import params.VastRenderParams
import scheduling.DefaultSchedulerFactory
import scheduling.SchedulingConfigFactory
import scheduling.SchedulingFactory
import store.CombinedFactory
import store.DerivedFactory
import synccodec.SyncCodecFactory
import transport.ExecutorFactory
import transport.RuntimeComponent
import upload.UploaderFactory
import upload.WorkInitializerFactory
import java.io.IOException
import java.net.URLConnection
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MediaResources() : CodecAdapterFactory, MetadataLoader {
    /**
     * Stays null after the no-argument constructor. readAsset and getScreenInfo then throw
     * NullPointerException, createComponent throws IllegalStateException, and createAdapter treats
     * null as not an Amazon TV.
     */
    @JvmField
    var context: Context? = null

    /**
     * The Byte argument is ignored, and the context is stored exactly as passed.
     */
    constructor(context: Context, arg: Byte) : this() {
        this.context = context
    }

    /**
     * Any variant other than 9 stores the passed context unchanged. With 9, an Activity passed in
     * is replaced by its application context.
     */
    constructor(context: Context, variant: Int) : this() {
        // Variant 9 keeps only the application context.
        when (variant) {
            9 -> this.context = context.applicationContext
            else -> this.context = context
        }
    }

    companion object {
        /**
         * Asks URLConnection's file-name map first and uses the table only when that returns null.
         * The extension is the text after the last dot, lowercased with the default locale. A path
         * with no dot, or an unlisted extension, gives text/plain. For example, if URLConnection
         * does not recognise "clip.WEBM", the table sees "webm" and returns video/webm.
         */
        @JvmStatic
        fun guessMimeType(path: String): String {
            URLConnection.guessContentTypeFromName(path)?.let {
                return it
            }

            return when (path.substringAfterLast('.', "").lowercase(Locale.getDefault())) {
                "gz", "tgz" -> "application/gzip"
                "js", "mjs" -> "text/javascript"
                "bmp" -> "image/bmp"
                "css" -> "text/css"
                "gif" -> "image/gif"
                "htm", "html", "shtm", "ehtml", "shtml" -> "text/html"
                "ico" -> "image/x-icon"
                "jpg", "pjp", "jfif", "jpeg", "pjpeg" -> "image/jpeg"
                "m4a" -> "audio/x-m4a"
                "m4v", "mp4" -> "video/mp4"
                "mht", "mhtml" -> "multipart/related"
                "mp3" -> "audio/mpeg"
                "mpg", "mpeg" -> "video/mpeg"
                "oga", "ogg", "opus" -> "audio/ogg"
                "ogm", "ogv" -> "video/ogg"
                "pdf" -> "application/pdf"
                "png" -> "image/png"
                "svg", "svgz" -> "image/svg+xml"
                "tif", "tiff" -> "image/tiff"
                "wav" -> "audio/wav"
                "xht", "xhtm", "xhtml" -> "application/xhtml+xml"
                "xml" -> "text/xml"
                "zip" -> "application/zip"
                "apng" -> "image/apng"
                "flac" -> "audio/flac"
                "json" -> "application/json"
                "wasm" -> "application/wasm"
                "webm" -> "video/webm"
                "webp" -> "image/webp"
                "woff" -> "application/font-woff"
                else -> {
                    "text/plain" // default for unknown or missing extensions
                }
            }
        }
    }


    /**
     * The pool has at most one thread and an unbounded queue, so tasks wait and run one at a time.
     * With allowCoreThreadTimeOut, that thread ends after 15 idle seconds. The task receives this
     * object, the listener and the executor itself.
     */
    override fun load(listener: InteropUtils) {
        val threadPoolExecutor = ThreadPoolExecutor(
                0, 1,
                15, TimeUnit.SECONDS,
                LinkedBlockingDeque(),
                NamedThreadFactory("EmojiCompatInitializer", 2))
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(
                androidx.fragment.app.d_2(this, listener, threadPoolExecutor, 28)
        )
    }

    // Asynchronous adapters are used from API 31, or from API 28 on Amazon TV devices.
    @Throws(IOException::class)
    override fun createAdapter(vastParams: VastRenderParams): CodecAdapter =
        if (
            MediaUtil.SDK_INT >= 23 &&
            (
                MediaUtil.SDK_INT >= 31 ||
                    (
                        context != null &&
                            MediaUtil.SDK_INT >= 28 &&
                            context!!.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
                        )
                )
        ) {
            // The cast requires the format to be a TrackFormat; any other type throws
            // ClassCastException. Its sample MIME type sets the track type that is logged and
            // passed on.
            val trackType = TableItem.getTrackType(
                (vastParams.format as TrackFormat).sampleMimeType
            )
            AppConfig.warn("DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.describeType(trackType)
            )
            DataHolder(0.toByte(), trackType, 25).createCodecWrapper(vastParams)
        } else {
            // Every device outside the conditions above, including any below API 23, gets the
            // synchronous adapter.
            SyncCodecFactory(16).createAdapter(vastParams)
        }


    /**
     * Reads the whole asset as one UTF-8 string. use closes the stream even if reading fails, and
     * a missing asset reaches the caller as an IOException.
     */
    @Throws(IOException::class)
    fun readAsset(name: String): String {
        val assets = context!!.assets

        return assets.open(name).bufferedReader().use { it.readText() }
    }

    /**
     * Later steps read back component fields assigned earlier, so the assignments must stay in
     * this order. A missing context fails before anything is built.
     */
    fun createComponent(): RuntimeComponent {
        val applicationContext = context ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")

        val component = RuntimeComponent()
        component.executorProvider = CachingProviders.cached(ExecutorFactory.INSTANCE)
        val contextFactory = InstanceFactory(applicationContext, 1)
        component.contextFactory = contextFactory
        val wrappedContextFactory = InstanceFactory(contextFactory, 0)
        component.backendRegistryProvider = CachingProviders.cached(CombinedFactory(contextFactory, wrappedContextFactory, 1))
        val storedContextFactory = component.contextFactory
        component.dbNameFactory = DerivedFactory(storedContextFactory, 1)
        val packageNameProvider = CachingProviders.cached(DerivedFactory(storedContextFactory, 0))
        val dbNameFactory = component.dbNameFactory
        // The same event store provider is then passed into several slots of the scheduler,
        // uploader and work initializer below.
        val eventStoreProvider = CachingProviders.cached(CombinedFactory(dbNameFactory, packageNameProvider, 0))
        component.eventStoreProvider = eventStoreProvider
        val schedulingConfig = SchedulingConfigFactory(0)
        val currentContextFactory = component.contextFactory
        val schedulerFactory = SchedulingFactory(
                currentContextFactory,
                eventStoreProvider,
                schedulingConfig,
                0,
        )
        val executorProvider = component.executorProvider
        val backendRegistryProvider = component.backendRegistryProvider
        val defaultScheduler = DefaultSchedulerFactory(
                executorProvider,
                backendRegistryProvider,
                schedulerFactory,
                eventStoreProvider,
                eventStoreProvider
        )
        val uploader = UploaderFactory(
                currentContextFactory,
                backendRegistryProvider,
                eventStoreProvider,
                schedulerFactory,
                executorProvider,
                eventStoreProvider,
                eventStoreProvider,
        )
        val workInitializer = WorkInitializerFactory(
                executorProvider,
                eventStoreProvider,
                schedulerFactory,
                eventStoreProvider,
        )
        // Assigned last because it needs defaultScheduler, uploader and workInitializer to exist
        // first.
        component.runtimeProvider = CachingProviders.cached(SchedulingFactory(
                defaultScheduler,
                uploader,
                workInitializer,
                1,
        ))
        return component
    }

    /**
     * Width and height are returned in pixels divided by density, together with density, raw
     * pixels and dpi. For example, 1080 by 2400 pixels at density 2.75 gives about 392.7 by 872.7.
     */
    fun getScreenInfo(): ScreenData {
        val context = context!!
        // Without a WindowManager, every field of the result is zero.
        val windowManager = SystemServices.getSystemService(context, WindowManager::class.java) ?: return ScreenData(0f, 0f, 0f, 0, 0, 0)

        val displayMetrics = DisplayMetrics()

        // From API 30, the size comes from the current window's bounds and the density from
        // resources. Before that, getRealMetrics fills all fields from the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayMetrics.density = context.resources.displayMetrics.density
            displayMetrics.densityDpi = context.resources.displayMetrics.densityDpi
            displayMetrics.widthPixels = windowManager.currentWindowMetrics.bounds.width()
            displayMetrics.heightPixels = windowManager.currentWindowMetrics.bounds.height()
        } else {
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        }

        val heightPixels = displayMetrics.heightPixels
        val widthPixels = displayMetrics.widthPixels
        val density = displayMetrics.density
        val densityDpi = displayMetrics.densityDpi
        return ScreenData(
                widthPixels / density,
                heightPixels / density,
                density,
                widthPixels,
                heightPixels,
                densityDpi
        )
    }
}
