/*
 * A zero-argument function object whose result depends on the integer a_4: each branch casts the
 * held value b to the type it expects and performs one small action. The actions include reading a
 * system property, counting pages, building serializer descriptors, flipping toggle state,
 * resuming a frame awaiter and binding native-ad child views. Branches 0 through 28 are explicit,
 * and any other a_4 returns b cast to UiValue. The caller must pair each a_4 with a b of the
 * matching type, or the cast throws ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.core

import activity.BackCallback
import activityui.BackHandlerCallback
import activityui.ResultLauncher
import adviews.AdMobNativeBinding
import adviews.VungleNativeBinding
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import appsupport.ContextComponent
import appsupport.NamedTimeZone
import appsupport.TimeZoneDirectory
import browse.BrowsePager
import captured.CapturedValue
import colors.LauncherColorProvider
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.ui.views.ad.AdMobNativeView
import com.selterex.app.ui.views.ad.VungleNativeView
import compat.ContextColors
import coroutines.cancellationError
import detail.DetailPager
import holders.LazyValueHolder
import identity.IdSource
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.TimeZone
import java.util.UUID
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlinx.serialization.descriptors.SerialDescriptor
import lambdas.CapturingLambda
import lifecycleui.HostLifecycleObserver
import lifecycleui.LifecycleHost
import logging.checkRecoverable
import logging.loggerFor
import managers.ManagedClient
import managers.ManagerComponent
import managers.ManagerRegistry
import nodes.invalidateNode
import nodeui.RedrawNode
import nodeui.ToggleNode
import pager.PagerContent
import polymorphic.PolymorphicTypeSerializer
import resourcefs.ClassLoaderFileSystem
import resourcefs.openArchive
import runtime.FrameRecomposer
import runtime.MutableValueState
import runtime.RecomposerPhase
import screenstate.ScreenStateHolder
import sections.SectionPager
import serialdescriptors.buildDescriptor
import serialinternal.hashDescriptor
import serialkinds.BuiltSerialDescriptor
import serialkinds.ContextualDescriptor
import serialkinds.SerialKinds
import sheets.SheetHost
import sheetvalues.SheetPosition
import tabbed.TabbedContent
import toggles.SwitchNode
import ui.IndexedLambda
import ui.UiValue
import values.HeldValue
import viewlookup.ViewLookup
import wrappers.SourceWrapper
import wrappers.WrappedSource

/**
 * Runs one of several small actions on [b], chosen by [a_4].
 */
class b_2(
    @JvmField val b: Any?,
    @JvmField val a_4: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        // This starts as unifiedView so that the ad branches report the root view when all five
        // earlier lookups succeed and only the root lookup fails.
        var missingViewId = R.id.unifiedView
        when (a_4) {
            0 -> {
                // The cast only confirms that b is a c_2; the value itself is never read.
                b as c_2
                var userAgent = ""
                try {
                    // A missing or blank http.agent leaves the result empty, and any exception
                    // while reading it is logged and also yields the empty string.
                    val property = System.getProperty("http.agent")
                    if (property != null && !property.isBlank()) {
                        userAgent = property
                    }
                } catch (e: Exception) {
                    MolocoLogger.error("WebBrowserUserAgentService", e.toString())
                }
                return userAgent
            }
            // This is true whenever the sheet's current position is anything other than Hidden,
            // including partially shown states.
            1 -> return ((b as d_2).b as SheetHost).sheetState.let { it as MutableValueState<*> }.value != SheetPosition.Hidden
            2 -> return (b as TabbedContent).pages.size
            3 -> {
                val serializer = b as PolymorphicTypeSerializer
                // The polymorphic descriptor is built with no element descriptors of its own and
                // is then tied to the serializer's base class by the contextual wrapper.
                val descriptor = buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    SerialKinds.POLYMORPHIC,
                    emptyArray<SerialDescriptor>(),
                    CapturingLambda(serializer, 17),
                )
                return ContextualDescriptor(descriptor, serializer.baseClass)
            }
            4 -> {
                val callback: BackCallback = b as BackHandlerCallback
                // The flag is set before the optional listener runs, so the listener observes the
                // callback as already enabled.
                callback.enabled = true
                callback.onEnabledChanged?.invoke()
                return Unit
            }
            5 -> {
                val toggled = (b as ToggleNode).toggled
                // This reads and writes the same state value, flipping it between true and false
                // on every call.
                toggled.value = !toggled.value
                return Unit
            }
            6 -> {
                invalidateNode(b as RedrawNode)
                return Unit
            }
            7 -> {
                (b as ResultLauncher).launch("android.permission.POST_NOTIFICATIONS")
                return Unit
            }
            8 -> {
                // Each classpath directory and each jar holding a manifest, paired with the root to read it from
                val fileSystem = b as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader
                val systemStore = fileSystem.systemStore
                // An empty resource name returns each classpath root, and only file: URLs are
                // kept, each paired with the system store and the path n_2.t derives from the
                // directory.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemStore, n_2.t(File(url.toURI())))
                    }
                }
                val archiveRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val location = url.toString()
                    // Only manifests inside jar:file: URLs are used; any other manifest URL is
                    // dropped.
                    if (location.startsWith("jar:file:")) {
                        val separator = location.lastIndexOf("!")
                        if (separator != -1) {
                            // For "jar:file:/x/app.jar!/META-INF/MANIFEST.MF" the last "!" bounds
                            // the substring, and skipping the 4-character "jar:" leaves
                            // "file:/x/app.jar", which URI and File accept.
                            val archivePath = n_2.t(File(URI.create(location.substring(4, separator))))
                            val archive = openArchive(archivePath, systemStore, IndexedLambda(16))
                            // Entries inside an opened archive are read from the file system's
                            // ROOT rather than from a directory path.
                            return@mapNotNull Pair(archive, ClassLoaderFileSystem.ROOT)
                        }
                    }
                    null
                }
                // Archive roots come before directory roots in the returned list.
                return archiveRoots + directoryRoots
            }
            9 -> {
                val host = b as LifecycleHost
                // A new observer instance is added on every call.
                host.lifecycle.addObserver(HostLifecycleObserver(host, 0))
                return Unit
            }
            10 -> return (b as PagerContent).tabs.size
            11 -> {
                val descriptor = b as BuiltSerialDescriptor
                // The hash covers the descriptor together with its type parameters.
                return hashDescriptor(descriptor, descriptor.typeParameters)
            }
            12 -> return (b as ScreenStateHolder).sharedState
            // The launcher background color is resolved against the provider's context, so themed
            // or configuration-specific values follow that context.
            13 -> return ContextColors.getColor((b as LauncherColorProvider).context, R.color.ic_launcher_background)
            14 -> {
                // When the node j is null there is nothing to redraw, and the branch returns Unit
                // without side effects.
                val node = (b as androidx.compose.foundation.lazy.layout.b_2).j
                if (node != null) {
                    invalidateNode(node)
                }
                return Unit
            }
            15 -> return (b as LazyValueHolder).source.lazyValue.value as HeldValue
            16 -> {
                val context = (b as ContextComponent).context
                // The registry singleton is created lazily under a lock on the registry class, so
                // concurrent first calls build only one component.
                val component: ManagerComponent = synchronized(ManagerRegistry::class.java) {
                    if (ManagerRegistry.instance == null) {
                        val applicationContext = context.applicationContext
                        // When applicationContext is null, the component is built from the
                        // component's own context instead.
                        ManagerRegistry.instance = ManagerComponent(e_2(applicationContext ?: context, 0.toByte()))
                    }
                    ManagerRegistry.instance!!
                }
                return component.provider.provide() as ManagedClient
            }
            17 -> {
                val directory = b as TimeZoneDirectory
                // Each key is treated as a zone ID and each value as its display name; a cast
                // failure or a null zone drops that entry. Note that TimeZone.getTimeZone returns
                // GMT rather than null for an unknown ID, so such entries are kept.
                return (directory.zoneNames as Map<*, *>).entries.mapNotNull { entry ->
                    try {
                        val timeZone = TimeZone.getTimeZone(entry.key as String)
                        if (timeZone != null) {
                            NamedTimeZone(timeZone, entry.value as String)
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        val logger = loggerFor(directory)
                        checkRecoverable(e)
                        logger.log(Level.WARNING, "TimeZoneMap", e)
                        null
                    }
                }
            }
            18 -> {
                val recomposer = b as FrameRecomposer
                // Taking the awaiter and checking the phase share one locked section. If the
                // recomposer is at or below ShuttingDown, the awaiter it just took is never
                // resumed and the caller receives a cancellation error carrying the close cause.
                val awaiter = synchronized(recomposer.stateLock) {
                    val pending = recomposer.takeFrameAwaiter()
                    if (recomposer.phase.value <= RecomposerPhase.ShuttingDown) {
                        throw cancellationError("Recomposer shutdown; frame clock awaiter will never resume", recomposer.closeCause)
                    }
                    pending
                }
                // Resuming after the synchronized block keeps the awaiter's continuation out of
                // the locked section; a null awaiter means nobody is waiting for a frame.
                awaiter?.resume(Unit)
                return Unit
            }
            // This returns b unchanged, without a cast.
            19 -> return b
            20 -> return b as CapturedValue
            21 -> {
                val switchNode = b as SwitchNode
                // The node's state is not changed here directly; the handler receives the inverted
                // value and decides what to do.
                switchNode.onToggle(!switchNode.isOn)
                return Unit
            }
            22 -> return SourceWrapper(b as WrappedSource)
            23 -> return (b as SectionPager).sections.size
            24 -> {
                val view: View = b as AdMobNativeView
                // The six children are looked up in a fixed order, and the first one missing
                // decides the error. For example, if the CTA button is found but the icon is
                // absent, missingViewId becomes adIconView and the exception names that resource.
                val ctaView = ViewLookup.findChild(view, R.id.adCtaView) as AppCompatButton?
                if (ctaView != null) {
                    val iconView = ViewLookup.findChild(view, R.id.adIconView) as AppCompatImageView?
                    if (iconView != null) {
                        val mediaView = ViewLookup.findChild(view, R.id.adMobMediaView) as MediaView?
                        if (mediaView != null) {
                            val summaryView = ViewLookup.findChild(view, R.id.adSummaryView) as AppCompatTextView?
                            if (summaryView != null) {
                                val titleView = ViewLookup.findChild(view, R.id.adTitleView) as AppCompatTextView?
                                if (titleView != null) {
                                    val adView = ViewLookup.findChild(view, R.id.unifiedView) as NativeAdView?
                                    if (adView != null) {
                                        return AdMobNativeBinding(ctaView, iconView, mediaView, summaryView, titleView, adView)
                                    }
                                } else {
                                    missingViewId = R.id.adTitleView
                                }
                            } else {
                                missingViewId = R.id.adSummaryView
                            }
                        } else {
                            missingViewId = R.id.adMobMediaView
                        }
                    } else {
                        missingViewId = R.id.adIconView
                    }
                } else {
                    missingViewId = R.id.adCtaView
                }
                // This is reached only when a lookup returned null, and the message uses the
                // resource name rather than the numeric ID.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            25 -> {
                val view: View = b as VungleNativeView
                // The Vungle layout goes through the same ordered checks, using the Vungle
                // MediaView and a LinearLayout root, but the found views are not kept: the binding
                // is created empty once every child is present.
                if ((ViewLookup.findChild(view, R.id.adCtaView) as AppCompatButton?) != null) {
                    if ((ViewLookup.findChild(view, R.id.adIconView) as AppCompatImageView?) != null) {
                        if ((ViewLookup.findChild(view, R.id.adMediaView) as com.vungle.ads.internal.ui.view.MediaView?) != null) {
                            if ((ViewLookup.findChild(view, R.id.adSummaryView) as AppCompatTextView?) != null) {
                                if ((ViewLookup.findChild(view, R.id.adTitleView) as AppCompatTextView?) != null) {
                                    if ((ViewLookup.findChild(view, R.id.unifiedView) as LinearLayout?) != null) {
                                        return VungleNativeBinding()
                                    }
                                } else {
                                    missingViewId = R.id.adTitleView
                                }
                            } else {
                                missingViewId = R.id.adSummaryView
                            }
                        } else {
                            missingViewId = R.id.adMediaView
                        }
                    } else {
                        missingViewId = R.id.adIconView
                    }
                } else {
                    missingViewId = R.id.adCtaView
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
            }
            26 -> {
                b as IdSource
                // A fresh random UUID is produced on every call, so repeated calls never return a
                // stored ID.
                return UUID.randomUUID().toString()
            }
            27 -> return (b as BrowsePager).items.size
            28 -> return (b as DetailPager).pages.size
            else -> return b as UiValue
        }
    }
}
