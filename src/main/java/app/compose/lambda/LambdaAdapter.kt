/*
 * Packs many unrelated one-argument callbacks into a single Function1, where `opcode` is fixed at
 * construction and picks the branch that runs. In each branch, `captured` is the bound receiver
 * and `p1` is the call argument, and both are cast to the types that branch expects, so a
 * mismatched pair throws ClassCastException. The branches cover Compose work (lazy stats list,
 * bitmap tiling, drag and focus scrolling, span filling, density sizing), retry and navigation
 * option setup, serial descriptor building, and forwarding into SDK types. Effect-only branches
 * return Unit and the rest return the computed value. The adapter's own fields are read-only, so
 * every state change lands on `captured` or `p1`.
 */
package app.compose.lambda

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.ErrorMapping
import app.cache.ScheduleStateHolder
import app.calendar.CalendarEntry
import app.calendar.CalendarState
import app.lambdas.VoidAction
import app.compose.checks.Logger
import app.compose.content.ComposableBlock
import app.compose.drawing.DrawOps
import app.compose.geometry.CharBounds
import app.compose.geometry.PackedSize
import app.compose.graphics.BitmapBrush
import app.compose.holder.ComposeHolder
import app.compose.holder.ComposeHolderB
import app.compose.layout.AttachableNode
import app.compose.lazy.DragState
import androidx.compose.foundation.lazy.LazyListScope
import app.compose.material.ComposeWrapper
import app.compose.material.HasValue
import app.compose.material.StateValue
import app.compose.saveable.RangeFilter
import app.compose.state.StateHolder
import app.compose.text.RangeEnd
import app.compose.text.RangeHolder
import app.compose.text.RangeStart
import app.compose.text.SpanHolder
import androidx.compose.ui.unit.Density
import app.compose.unit.FloatHolder
import app.compose.unit.Packed
import app.data.RetryHolder
import app.data.remote.RetryHolderB
import app.http.retry.RetryScope
import app.lifecycle.LifecycleCallbacks
import app.lifecycle.LifecycleObserverAdapter
import app.lifecycle.effect.LifecycleResumeScope
import app.navigation.SheetItem
import androidx.navigation.NavOptionsBuilder
import app.schedule2.ScheduleViewModel
import app.serialization.SerializerHolder
import app.serialization.SerializerListHolder
import app.settings.SettingsItem
import app.gamestats.HeaderContent
import app.gamestats.HeaderKey
import app.gamestats.ItemContent
import app.gamestats.Linescore
import app.gamestats.NotesSection
import app.gamestats.StatRow
import app.gamestats.StatsComposables
import app.gamestats.StatsHeader
import app.stats.StatsHeaderList
import app.gamestats.StickyHeaderContent
import app.storage.DbQueries
import app.scoreboard.model.GameUiHelpers
import app.team.TeamDisplayOptions
import app.team.data.TeamCache
import app.team.source.TeamSource
import app.ui.topbar.TopBarAction
import app.ui.topbar.TopBarConfig
import com.renlarix.sdk.RenlaRixImpl
import com.renlarix.sdk.exception.Either
import com.moloco.sdk.internal.MolocoLogger
import com.selterex.app.navigation.Route
import com.selterex.domain.model.team.Team
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import unnamed.DispatchLambda

/** Single-argument lambdas sharing one class; [opcode] selects the body run on [captured]. */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class LambdaAdapter(
    val captured: Any?,
    val opcode: Int,
) : Function1<Any?, Any?> {

    /**
     * Binds `adapter` as the captured value under opcode 13, so invoking this instance runs the
     * error-list branch.
     */
    constructor(
        source: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.t_2,
        adapter: com.moloco.sdk.common_adapter_internal.a,
    ) : this(adapter, 13)

    /**
     * Dispatch is by exact opcode value; 0 to 28 each have a branch, and every other value
     * (including negatives) falls into the annotations branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (opcode) {
        0 -> {
            (captured as VoidAction).invoke()
            Unit
        }
        1 -> {
            // Records the newly placed coordinates before checking focus, so that `focusedBounds`
            // measures against the latest layout.
            val store = captured as LoaderStore
            val coordinates = p1 as AttachableNode
            val scroller = store.scroller
            scroller.focusedCoordinates = coordinates
            // A scroll is started only when a focus request was waiting and the focused bounds lie
            // outside the viewport.
            if (scroller.focusPending) {
                val bounds = scroller.focusedBounds()
                if (bounds != null && !scroller.isInView(bounds, scroller.viewportSize)) {
                    scroller.scrollRequested = true
                    scroller.startScroll()
                }
            }
            // Cleared on every call, whether or not a scroll started, so a single focus request
            // triggers at most one visibility check.
            scroller.focusPending = false
            Unit
        }
        2 -> {
            val p = captured as AppState
            val b = p1 as CharBounds
            // Wraps the transformed packed value back into CharBounds, using the holder's start
            // and end offsets as the range.
            CharBounds(p.transform(p.startOffset, b.packedValue, p.endOffset))
        }
        3 -> {
            val p = captured as StatsHeaderList
            val lazyColumn = p1 as LazyListScope
            // Emits lazy-list entries in the order of `items`; `i` is passed on only to the
            // row-detail item so it can find its source entry.
            p.items.forEachIndexed { i, item ->
                when (val key = item as HeaderKey) {
                    is Linescore -> {
                        // The key is the fixed string "linescore", so a second Linescore in
                        // `items` would repeat a key, and LazyListScope requires keys to be
                        // unique.
                        lazyColumn.item(
                            key = "linescore",
                            content = ComposableBlock(true, -1543107484, ViewModelPart(key, 1)),
                        )
                    }
                    is StatsHeader -> {
                        // Each StatsHeader adds an unkeyed divider first, then a sticky header
                        // keyed by the header's own key, so the divider scrolls away while the
                        // header pins.
                        lazyColumn.item(
                            content = StatsComposables.statsDivider,
                        )
                        lazyColumn.stickyHeader(
                            key = key.key,
                            content = ComposableBlock(true, 883207769, StickyHeaderContent(key, 0)),
                        )
                    }
                    is StatRow -> {
                        // Each StatRow produces two entries: a keyed row, and an unkeyed item that
                        // receives the index and the whole list.
                        lazyColumn.item(
                            key = key.key,
                            content = ComposableBlock(true, -1128234900, ViewModelPart(key, 2)),
                        )
                        lazyColumn.item(
                            content = ComposableBlock(true, -1231690269, ItemContent(i, 0, p)),
                        )
                    }
                    is NotesSection -> {
                        // A NotesSection adds a divider, an unkeyed sticky header and a table
                        // item, in that order.
                        lazyColumn.item(
                            content = StatsComposables.notesDivider,
                        )
                        lazyColumn.stickyHeader(
                            content = ComposableBlock(true, 2070185111, HeaderContent(key, 0)),
                        )
                        lazyColumn.item(
                            content = ComposableBlock(true, -638201598, TableItem(4, key, p)),
                        )
                    }
                }
            }
            // Appended once after the loop, so the spacer is always the last entry, even when
            // `items` is empty.
            lazyColumn.item(
                content = StatsComposables.bottomSpacer,
            )
            Unit
        }
        4 -> {
            (captured as ScheduleStateHolder).hasJournalErrors = true
            Unit
        }
        5 -> {
            // onResume runs right away, before the observer adapter that wraps the owner and
            // callbacks is built and returned.
            val p = captured as LifecycleCallbacks
            val owner = p1 as LifecycleResumeScope
            p.onResume()
            LifecycleObserverAdapter(owner, p)
        }
        6 -> RenlaRixImpl.a(captured as RenlaRixImpl, p1 as Either<*, *>)
        7 -> DbQueries.load(
            captured as com.moloco.sdk.acm.db.i_2,
            p1 as Continuation<Any?>,
        )
        8 -> {
            (captured as com.moloco.sdk.internal.publisher.k0_2).J.a(
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2,
            )
            Unit
        }
        9 -> {
            (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.n_2).a(
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2,
            )
            Unit
        }
        // For a 100×60 bitmap on a 250×130 canvas, x takes 0, 100 and 200 and y takes 0, 60 and
        // 120, so 9 tiles are drawn and the last row and column reach past the canvas edge.
        10 -> {
            // Tiles the bitmap across the whole canvas.
            val p = captured as BitmapBrush
            val drawOps = p1 as DrawOps
            val bitmap = p.bitmap
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            val canvasWidth = PackedSize.width(drawOps.size())
            val canvasHeight = PackedSize.height(drawOps.size())
            var x = 0f
            while (x < canvasWidth) {
                var y = 0f
                while (y < canvasHeight) {
                    // Draws the brush itself at each grid corner, with the position packed from
                    // the current x and y.
                    drawOps.drawImage(
                        image = p,
                        topLeft = android.support.v4.media.session.b_2.e(x, y),
                    )
                    y += bitmapHeight
                }
                x += bitmapWidth
            }
            Unit
        }
        11 -> {
            // Sets up a retry scope with at most 10 retries, a shared retry and exception
            // condition, and a request modifier that dispatches back into this holder.
            val p = captured as RetryHolder
            val retryScope = p1 as RetryScope
            retryScope.delayPolicy = ComposeWrapper(TopBarConfig(7, 0.toByte()), 1, 0.toByte())
            retryScope.retryCondition = TopBarAction(true, 1)
            val exceptionCondition = SettingsItem(21)
            retryScope.maxRetries = 10
            retryScope.exceptionCondition = exceptionCondition
            // The modifier is bound to opcode 12 here; the branch below mirrors this one but uses
            // TopBarConfig(8) and opcode 13.
            retryScope.requestModifier = DispatchLambda(p, 12)
            Unit
        }
        12 -> {
            val p = captured as RetryHolderB
            val retryScope = p1 as RetryScope
            retryScope.delayPolicy = ComposeWrapper(TopBarConfig(8, 0.toByte()), 1, 0.toByte())
            retryScope.retryCondition = TopBarAction(true, 1)
            val exceptionCondition = SettingsItem(21)
            retryScope.maxRetries = 10
            retryScope.exceptionCondition = exceptionCondition
            retryScope.requestModifier = DispatchLambda(p, 13)
            Unit
        }
        13 -> {
            val p = captured as com.moloco.sdk.common_adapter_internal.a
            val errors = p1 as List<*>
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.t_2.a(errors, p)
        }
        14 -> {
            val handler =
                (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2).O
            // A true argument restarts the timer only when `a_4` is above zero as an unsigned
            // value; for example, an `a_4` of -1 counts as 4294967295 and is widened to
            // 4294967295L rather than sign-extended.
            if (p1 as Boolean) {
                if (Integer.compareUnsigned(handler.a_4, 0) > 0) {
                    handler.a(handler.a_4.toLong() and 0xffffffffL)
                }
            } else {
                // A false argument logs and cancels job `w`; when `w` is null, nothing is
                // cancelled.
                MolocoLogger.info("LinearGoNextActionImpl", "Canceling timer")
                handler.w?.cancel(null)
            }
            Unit
        }
        15 -> {
            val p = captured as View
            val it = p1 as Context
            // Wraps the view in a new FrameLayout sized MATCH_PARENT on both axes. The view must
            // not already have a parent, because addView throws IllegalStateException in that
            // case.
            val group: ViewGroup = FrameLayout(it)
            group.addView(p, ViewGroup.LayoutParams(-1, -1))
            group
        }
        16 -> {
            val p: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2 =
                captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s0_2
            val err = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
            // The render error is mapped to a show error before it is delivered; when there is no
            // show listener, the error is dropped.
            p.adShowListener?.d(ErrorMapping.toShowError(err))
            Unit
        }
        17 -> {
            val p = captured as SerializerHolder
            val builder = p1 as ClassSerialDescriptorBuilder
            // Element order sets the indices: "type" is index 0 and "value" is index 1, and
            // encoders and decoders read the elements by these positions.
            builder.element("type", String.serializer().descriptor)
            // The value descriptor is named after the base class; a base class simple name of Team
            // gives "kotlinx.serialization.Polymorphic<Team>".
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + p.baseClass.simpleName + ">",
                    SerialKind.CONTEXTUAL,
                ),
            )
            builder.annotations = emptyList()
            Unit
        }
        18 -> {
            val p = captured as StateValue
            val it = p1 as HasValue
            // Works as a predicate that matches items whose value equals the captured state value.
            it.value == p
        }
        19 -> {
            val p = captured as StateHolder
            val density = p1 as Density
            val width = density.roundToPx((p.value as FloatHolder).value).toLong()
            // Puts the pixel width in the high 32 bits and leaves the low 32 bits at zero; a width
            // rounding to 48 px packs to 206158430208.
            Packed(width shl 32 or (0L and 0xffffffffL))
        }
        20 -> {
            val p = captured as SpanHolder
            val it = p1 as RangeHolder
            val current = it.item
            // Only a RangeStart or RangeEnd whose span is still null gets the captured span; any
            // other item, or one that already has a span, is returned as the same instance.
            if (current is RangeStart && current.span == null) {
                it.copy(item = RangeStart(current.text, p))
            } else if (current is RangeEnd && current.span == null) {
                it.copy(item = RangeEnd(current.text, p))
            } else {
                it
            }
        }
        21 -> {
            val p = captured as SheetItem
            val navOptionsBuilder = p1 as NavOptionsBuilder
            // Pops back to the Schedule route. The pop includes that destination only when the
            // selected sheet item is Schedule, and state is not saved.
            navOptionsBuilder.popUpToRoute = Route.Screen.Schedule
            navOptionsBuilder.popUpToId = -1
            navOptionsBuilder.inclusive = false
            navOptionsBuilder.inclusive = p == SheetItem.Schedule
            navOptionsBuilder.saveState = false
            Unit
        }
        22 -> {
            val p = captured as DragState
            // The drag delta is negated on the way in, and the consumed amount is negated again on
            // return, so the caller sees the same sign it passed.
            var delta = -(p1 as Float)
            // When there is no room to scroll in the drag's direction, nothing is consumed and the
            // pending delta is left untouched.
            if (delta < 0f && !p.canScrollForward() || delta > 0f && !p.canScrollBackward()) {
                delta = 0f
            } else {
                // Reports, without stopping, any drag that starts while more than half a pixel is
                // still pending from an earlier pass.
                if (!(abs(p.pendingScrollDelta) <= 0.5f)) {
                    Logger.report("entered drag with non-zero pending scroll")
                }
                p.scrollStarted = true
                p.pendingScrollDelta += delta
                // Sub-pixel drags build up until they pass 0.5; for example, two drags of 0.3
                // reach 0.6, which rounds to a 1 px offset.
                if (abs(p.pendingScrollDelta) > 0.5f) {
                    val pending = p.pendingScrollDelta
                    val rounded = Math.round(pending)
                    // A fast path shifts the current layout snapshot, and the approach snapshot
                    // when there is one, by the rounded amount. If either shift fails, the code
                    // falls back to a full remeasure.
                    var snapshot = p.layoutState.value.offsetBy(rounded, !p.isLookingAhead)
                    if (snapshot != null) {
                        val approach = p.approachSnapshot
                        if (approach != null) {
                            val shifted = approach.offsetBy(rounded, true)
                            if (shifted != null) {
                                p.approachSnapshot = shifted
                            } else {
                                snapshot = null
                            }
                        }
                    }
                    if (snapshot != null) {
                        p.applySnapshot(snapshot, p.isLookingAhead, true)
                        p.placementSignal.value = Unit
                        // The amount reported is how much of `pending` was used up, measured as
                        // the drop in pendingScrollDelta across the apply step.
                        p.notifyScrolled(pending - p.pendingScrollDelta, snapshot)
                    } else {
                        val remeasurement = p.remeasurement
                        remeasurement?.forceRemeasure()
                        p.notifyScrolled(pending - p.pendingScrollDelta, p.currentSnapshot())
                    }
                }
                // Any pending amount still above half a pixel counts as unconsumed. It is taken
                // off `delta` and cleared; for example, an input of -10 with 3 left pending
                // returns -7.
                if (!(abs(p.pendingScrollDelta) <= 0.5f)) {
                    delta -= p.pendingScrollDelta
                    p.pendingScrollDelta = 0f
                }
            }
            -delta
        }
        23 -> {
            val p = captured as ScheduleViewModel
            val it = p1 as Team
            // Builds the team's label using the model's display options, then returns its text as
            // a String.
            GameUiHelpers.teamLabel(it, p.displayOptions, true, false, 12).text(false)
        }
        24 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a(
            captured as ComposeHolder,
            5,
        )
        25 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a(
            captured as ComposeHolderB,
            7,
        )
        // When no filter is captured, every value counts as saveable.
        26 -> (captured as RangeFilter?)?.canSave(p1) ?: true
        // Returns the key of the calendar entry at index `p1`; an index outside `items` throws.
        27 -> ((captured as CalendarState).items[p1 as Int] as CalendarEntry).key
        // Looks up the team by id and returns its name under the standard display options; for an
        // unknown id such as 147, it returns "147".
        28 -> {
            val p = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k
            val it = p1 as Int
            ((p.j as TeamSource) as TeamCache).teamById(it)
                ?.let { team -> GameUiHelpers.teamName(team, TeamDisplayOptions.standard).value }
                ?: it.toString()
        }
        else -> {
            // Replaces the builder's annotations with the holder's list, cast unchecked to
            // List<Annotation>.
            val p = captured as SerializerListHolder
            val builder = p1 as ClassSerialDescriptorBuilder
            builder.annotations = p.annotations as List<Annotation>
            Unit
        }
    }
}
