/*
 * Packs many small UI and background callbacks into one function object. Each instance holds up to
 * three captured values and an integer kind, and invoke casts those values to the types that kind
 * expects before running the matching branch. The branches cover bring-into-view scrolling, menu
 * selections, ad revenue provider setup, notification permission handling, WorkManager progress
 * writes, text selection and lazy item setup, composer state swapping, link opening, screen
 * analytics and rendering. Captured values must match the kind, because a mismatch fails with
 * ClassCastException only when invoke runs.
 */
package app.compose.lambda

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import app.ads.AnalyticsDispatcher
import app.ads.IlrdEventListener
import app.analytics.ScreenOpened
import app.analytics.ScreenTracker
import app.analytics.ScreenViewed
import app.compose.ui.EnableNotificationsTask
import app.compose.ui.NotificationOption
import app.compose.ui.NotificationsViewModel
import app.gamedetail.GameDetailState
import app.games.GameCardState
import app.games.GameCardTask
import app.games.GameRef
import app.geometry.SizeUtils
import app.layout.BoundsCallback
import app.layout.ItemContentProvider
import app.layout.LayoutNodeHandle
import app.menu.MenuChoice
import app.navigation.ScreenEntry
import app.navigation.ScreenRoute
import app.relocation.RelocationNode
import app.render.RenderConfig
import app.render.RenderHost
import app.render.RenderSource
import app.runtime.ComposerCore
import app.runtime.DerivedValue
import app.runtime.GroupAnchor
import app.runtime.GroupReader
import app.runtime.GroupWriter
import app.runtime.MovableContentHandle
import app.runtime.PendingChanges
import app.runtime.TraceCollector
import app.runtime.TraceEntry
import app.runtime.TraceSource
import app.settings.ApplyOptionTask
import app.settings.ChoiceItem
import app.settings.EntriesViewModel
import app.settings.EntryRow
import app.settings.OptionRow
import app.settings.OptionsViewModel
import app.settings.SettingsJob
import app.teams.TeamItem
import app.text.RangeSelection
import app.text.SelectionCallbacks
import app.text.SelectionController
import app.text.SelectionSession
import app.text.SelectionValue
import app.text.ValueRange
import app.util.AppLogger
import app.util.Holder
import app.util.Preconditions
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.p5_2
import com.selterex.domain.model.event.EventScreen
import java.util.UUID
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared no-argument callback; [kind] selects which of the merged callbacks runs.
 */
class DispatchTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {

    /**
     * Builds a kind-8 task with the composer, pending changes and reader as its first, second and
     * third captured values.
     */
    constructor(
        composer: ComposerCore,
        changes: PendingChanges,
        reader: GroupReader,
        content: MovableContentHandle,
    ) : this(composer, changes, reader, 8)

    /**
     * The branch depends only on kind, and any value outside 0 to 19 falls to the final branch.
     * Kinds 2, 6, 7, 9, 10 and 18 return the value they compute, kind 5 returns null, and most of
     * the others return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = first as ContentViewNode
                val animationState = second as ScrollAnimationState
                val policy = third as BringIntoViewPolicy
                val queue = node.requestQueue
                // Requests are settled from the end of the list backwards. Each one whose bounds
                // are null or already fully inside the viewport is removed, and its continuation
                // is resumed so its suspended caller returns.
                while (queue.requests.isNotEmpty()) {
                    val bounds = queue.requests.last().currentBounds()
                    // The first request that is still not fully visible stops the loop, which
                    // leaves it and every request before it queued for the scroll to satisfy.
                    if (bounds != null && !node.isFullyVisible(bounds, node.viewportSize)) {
                        break
                    }
                    queue.requests.removeAt(queue.requests.size - 1).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is switched off once the focused child is fully visible, so later
                // target calculations stop following it.
                if (node.trackFocusedChild) {
                    val focused = node.focusedChildBounds()
                    if (focused != null && node.isFullyVisible(focused, node.viewportSize)) {
                        node.trackFocusedChild = false
                    }
                }
                // The target is recomputed after the queue has been trimmed, so the animation aims
                // only at requests that are still pending.
                animationState.targetValue = ContentViewNode.calculateTargetOffset(node, policy)
                Unit
            }
            1 -> {
                val onSelect = first as (MenuChoice) -> Any?
                val choice = second as MenuChoice
                val expanded = third as MutableState<Boolean>
                // The selection is reported first, and then expanded is cleared to close the menu;
                // kinds 3, 11 and the final branch follow the same order.
                onSelect(choice)
                expanded.value = false
                Unit
            }
            2 -> {
                val mediators = first as List<*>
                val context = second as Context
                val listener = (third as Holder).value as IlrdEventListener
                // Providers are added only for mediators found in the list, so an empty or
                // unmatched list passes an empty provider list on.
                val providers = ArrayList<Any>()
                if (mediators.contains(p5_2.MAX)) {
                    MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                    providers.add(com.moloco.sdk.internal.ilrd.provider.c_2(context, listener))
                }
                if (mediators.contains(p5_2.LEVEL_PLAY)) {
                    MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                    providers.add(com.moloco.sdk.internal.ilrd.provider.f_2(context, listener))
                }
                // The branch result is whatever this call returns.
                mp.n_2.e1(providers)
            }
            3 -> {
                val onSelect = first as (NotificationOption) -> Any?
                val option = second as NotificationOption
                val expanded = third as MutableState<Boolean>
                onSelect(option)
                expanded.value = false
                Unit
            }
            4 -> {
                val activity = first as Activity?
                val viewModel = second as NotificationsViewModel
                val onGranted = third as () -> Any?
                if (activity != null) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices skip the check and go straight to enabling.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val permission = ContextCompat.checkSelfPermission(
                            activity,
                            "android.permission.POST_NOTIFICATIONS",
                        )
                        AppLogger.debug(AppLogger.tagOf(viewModel), "notificationPermission: $permission", false)
                        // 0 is PackageManager.PERMISSION_GRANTED. Any other result, such as -1 for
                        // denied, flags the state so the UI can ask for the permission, and the
                        // branch returns before enabling or calling onGranted.
                        if (permission != 0) {
                            viewModel.mutableState.value =
                                viewModel.state.value.copy(requestNotificationPermission = true)
                            return Unit
                        }
                    }
                    // onGranted runs right after the launch and does not wait for the enabling
                    // coroutine to finish.
                    viewModel.coroutineScope.launch(block = EnableNotificationsTask(viewModel, null))
                    onGranted()
                }
                Unit
            }
            5 -> {
                val updater = first as WorkProgressUpdater
                val id = second as UUID
                val data = third as Data
                // The UUID's string form is the key for both the WorkSpec lookup and the stored
                // progress row.
                val workSpecId = id.toString()
                Logger.get().debug(WorkProgressUpdater.TAG, "Updating progress for $id ($data)")
                val database: WorkDatabase = updater.mWorkDatabase
                // The lookup, the progress insert and the success mark all share one transaction.
                database.beginTransaction()
                try {
                    // A missing WorkSpec throws here, and the catch below logs that exception and
                    // rethrows it.
                    val workSpec = database.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                        )
                    // Progress is stored only while the work is RUNNING. In any other state the
                    // update is dropped with a warning, but the transaction is still marked
                    // successful.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        database.workProgressDao().insert(WorkProgress(workSpecId, data))
                    } else {
                        Logger.get().warning(
                            WorkProgressUpdater.TAG,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.",
                        )
                    }
                    database.setTransactionSuccessful()
                } catch (t: Throwable) {
                    // Every failure is logged and rethrown unchanged. endTransaction still runs in
                    // finally and rolls back, because setTransactionSuccessful was not reached.
                    Logger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", t)
                    throw t
                } finally {
                    database.endTransaction()
                }
                null
            }
            6 -> {
                val selection = first as DerivedValue
                val controller = second as SelectionController
                val callbacks = third as SelectionCallbacks
                // The session uses the derived value read now and the controller's current visible
                // range, so later changes need a new invocation.
                val value = selection.value as SelectionValue
                val range = RangeSelection(controller.layoutInfo.visibleRange.value as ValueRange, value)
                SelectionSession(controller, value, callbacks, range)
            }
            7 -> {
                val content = first as MutableState<*>
                val keys = second as MutableState<*>
                // itemCount is called on each invocation, and its Number result is truncated to
                // Int, so 3.9 becomes 3. Content and keys are read from their states at the same
                // moment.
                val itemCount = third as () -> Any?
                ItemContentProvider(
                    content.value as Function3<*, *, *, *>,
                    keys.value as Function1<*, *>,
                    (itemCount() as Number).toInt(),
                )
            }
            8 -> {
                val composer = first as ComposerCore
                val changes = second as PendingChanges
                val reader = third as GroupReader
                // Each field touched below is saved first and restored in finally blocks in
                // reverse order. The writer's changes, the composer's reader and node counts, and
                // rootStartPending therefore return to their previous values whatever happens
                // inside.
                val writer = composer.changeListWriter
                val previousChanges = writer.changes
                try {
                    writer.changes = changes
                    val previousReader = composer.reader
                    val previousCounts = composer.nodeCounts
                    val previousVirtualCounts = composer.virtualNodeCounts
                    // Both count tables stay null only while the swapped-in reader is active.
                    composer.nodeCounts = null
                    composer.virtualNodeCounts = null
                    try {
                        composer.reader = reader
                        val previousRootStart = writer.rootStartPending
                        try {
                            writer.rootStartPending = false
                            throw NullPointerException()
                        } finally {
                            writer.rootStartPending = previousRootStart
                        }
                    } finally {
                        composer.reader = previousReader
                        composer.nodeCounts = previousCounts
                        composer.virtualNodeCounts = previousVirtualCounts
                    }
                } finally {
                    writer.changes = previousChanges
                }
            }
            9 -> {
                val node = first as RelocationNode
                // A null result from localBoundsOf makes the whole branch return null.
                val bounds = RelocationNode.localBoundsOf(node, second as LayoutNodeHandle, third as BoundsCallback)
                if (bounds != null) {
                    val viewNode = node.contentViewNode
                    // A packed size of 0L means both dimensions are zero, which is read here as
                    // the parents not yet being placed. Preconditions.fail reports it before the
                    // offset is computed.
                    if (SizeUtils.areEqual(viewNode.viewportSize, 0L)) {
                        Preconditions.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping the sign bit of both packed floats negates the offset
                    bounds.translate(
                        viewNode.relocationOffset(bounds, viewNode.viewportSize) xor 0x8000000080000000UL.toLong()
                    )
                } else {
                    null
                }
            }
            10 -> {
                val anchor = first as GroupAnchor?
                val writer = second as GroupWriter
                val source = third as TraceSource
                // With an anchor, the writer first moves forward by the distance from its current
                // group to the anchored group; for example, anchorIndex 12 at currentGroup 5 skips
                // 7.
                if (anchor != null) {
                    writer.skip(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val currentGroup = writer.currentGroup
                var groupIndex: Int? = null
                // The trace is collected from the writer's current group, which is the anchored
                // group when an anchor was given.
                val trace = TraceCollector.collect(writer, null, currentGroup, null)
                val entry = mp.n_2.E0(trace) as TraceEntry?
                if (entry != null) {
                    groupIndex = entry.groupIndex
                }
                // groupIndex stays null unless the E0 result is a non-null entry, and entriesFor
                // is called with that possibly null index.
                var entries = source.entriesFor(groupIndex)
                // Only when an index was found and entries exist is the t0 entry replaced by a
                // copy carrying groupIndex before J0 builds the new list.
                if (groupIndex != null && !entries.isEmpty()) {
                    val head = mp.n_2.t0(entries) as TraceEntry
                    val rest = mp.n_2.m0(1, entries)
                    entries = mp.n_2.J0(rest, l2.c_2.O(head.copy(null, groupIndex)))
                }
                mp.n_2.J0(entries, trace)
            }
            11 -> {
                val onSelect = first as (Any?) -> Any?
                val item = second as ChoiceItem
                val expanded = third as MutableState<Boolean>
                // The callback receives the item's value rather than the item itself, and the menu
                // closes afterwards.
                onSelect(item.value)
                expanded.value = false
                Unit
            }
            12 -> {
                val viewModel = first as OptionsViewModel
                val row = second as OptionRow
                val onDone = third as () -> Any?
                val option = row.option
                // onDone runs as soon as the coroutine is launched, not after the option has been
                // applied.
                viewModel.viewModelScope.launch(block = ApplyOptionTask(option, viewModel, null))
                onDone()
                Unit
            }
            13 -> {
                val viewModel = first as EntriesViewModel
                val row = second as EntryRow
                val onDone = third as () -> Any?
                val key = row.key
                // SettingsJob is started with 23, the view model and the row key, and onDone runs
                // without waiting for that job.
                viewModel.viewModelScope.launch(block = SettingsJob(23, viewModel, key, null))
                onDone()
                Unit
            }
            14 -> {
                val range = second as AnnotatedString.Range<*>
                val uriHandler = third as UriHandler
                val link = range.item as LinkAnnotation
                // Only URL links are opened, so other annotation types do nothing here. An
                // IllegalArgumentException from the handler is ignored, so a link that cannot be
                // opened does not crash the click.
                if (link is LinkAnnotation.Url) {
                    try {
                        uriHandler.openUri(link.url)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                Unit
            }
            15 -> {
                val entry = first as ScreenEntry
                val tracker = second as ScreenTracker
                val analytics = third as AnalyticsDispatcher
                // The title is logged and set as the tracker's current screen. The screen enum's
                // name is then sent with ScreenOpened under the key screen.
                AppLogger.log(Level.INFO, "*** " + entry.title)
                ScreenTracker.setScreen(tracker, entry.title)
                val screen: EventScreen = entry.screen
                analytics.track(ScreenOpened, linkedMapOf(Pair("screen", screen.name)))
                Unit
            }
            16 -> {
                val scope = first as CoroutineScope
                val card = second as GameCardState
                val game = third as GameRef
                // GameCardTask is launched in the caller's scope with 1, the card and the game,
                // and the branch returns without waiting for it.
                scope.launch(block = GameCardTask(1, card, game, null))
                Unit
            }
            17 -> {
                val tracker = first as ScreenTracker
                val route = second as ScreenRoute
                val analytics = third as AnalyticsDispatcher
                // This works like kind 15 without the log line: it reports ScreenViewed with the
                // route's title and screen.
                ScreenTracker.setScreen(tracker, route.title)
                val screen: EventScreen = route.screen
                analytics.track(ScreenViewed, linkedMapOf(Pair("screen", screen.name)))
                Unit
            }
            18 -> {
                val host = first as RenderHost
                val source = second as RenderSource
                val config = third as RenderConfig
                // The host must already hold a renderer, because !! throws NullPointerException
                // otherwise. The branch returns the render result, using the mode from config
                // options.
                val renderer = host.renderer!!
                val items = source.items()
                renderer.render(config.options.mode, items)
            }
            19 -> {
                val tracker = first as ScreenTracker
                val detail = second as GameDetailState
                val analytics = third as AnalyticsDispatcher
                val info = detail.info
                // The title and screen come from the detail's info and are reported as
                // ScreenViewed.
                ScreenTracker.setScreen(tracker, info.title)
                val screen: EventScreen = info.screen
                analytics.track(ScreenViewed, linkedMapOf(Pair("screen", screen.name)))
                Unit
            }
            else -> {
                // Any kind not matched above lands here, so a kind outside 0 to 19 is handled as a
                // team menu pick.
                val onSelect = first as (Any?) -> Any?
                val item = second as TeamItem
                val expanded = third as MutableState<Boolean>
                onSelect(item.value)
                expanded.value = false
                Unit
            }
        }
    }
}
