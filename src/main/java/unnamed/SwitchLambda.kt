/*
 * Implements one Function1 whose behaviour depends on the integer kind: invoke branches on it,
 * casts first and second to the types that branch expects, and casts the single argument p1 the
 * same way. A mismatch between kind and the captured or passed values surfaces as a
 * ClassCastException at the first cast. Most branches act through side effects on the captured
 * objects (launching coroutines, placing layout children, filling lazy lists, updating state) and
 * return Unit. Kinds 5, 14 and 19 return a SwitchDisposable built from the same pair, kind 9
 * returns a View and kind 20 returns a RegistryEntry. Every kind outside 0 to 28 falls into the
 * final else branch, which expects a link annotation range and a link state holder.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.v0_2
import cardcontent.CardItemContent
import cards.CardHeader
import cards.CardHeaderContent
import cards.CardItem
import cards.CardLink
import cards.CardSection
import cards.CardSingletons
import collection.ObjectSet
import com.moloco.sdk.internal.publisher.s0_2
import com.moloco.sdk.publisher.createAdInfo
import com.selterex.app.navigation.Route
import compose.ComposableBlock
import drag.DragHandler
import drag.DragTarget
import feed.FeedContent
import feed.FeedHeader
import feed.FeedItem
import feed.FeedSingletons
import geometry.OffsetMath
import gestures.BoxedOffset
import gestures.DeltaAccumulator
import gestures.LambdaDispatcher
import gestures.Request
import gestures.RequestQueue
import gestures.ScrollAxis
import gestures.ScrollConfigHolder
import gestures.ScrollDispatcher
import gestures.ScrollLogic
import gestures.ScrollNode
import headers.HeaderContent
import insets.InsetsConsumer
import itemlist.ItemListSingletons
import itemlist.ItemRowContent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import layout.CombinedInsets
import layout.InsetsHolder
import layout.InsetsSpec
import layout.OffsetNode
import layout.OffsetPxNode
import layout.PaddingNode
import lazy.ItemsInterval
import lazy.LazyItemsScope
import lazylayout.PlaceAction
import androidx.navigation.Navigator
import picker.PickerTask
import picker.PickerViewModel
import placement.Coordinates
import placement.PlaceableItem
import placement.Placement
import playlist.ItemList
import registry.SaveCheck
import registry.SaveableRegistry
import runtime.DerivedValue
import runtime.ReadRecorder
import runtime.RecomposerState
import runtime.RecompositionLoop
import saveable.RegistryEntry
import screen.ScreenState
import screen.ScreenViewModel
import screen.StartTask
import screen.StopTask
import summary.SummarySection
import summary.SummarySingletons
import text.AnnotatedText
import text.AnnotationRange
import text.LinkAnnotationItem
import text.StringAnnotation
import text.TextRanges
import textfield.LayoutResultHolder
import textlinks.LinkController
import textlinks.LinkStateHolder
import textlinks.LinkStyleScope
import textlinks.PlacementHelper
import toggle.ToggleViewModel
import unit.BoxedIntOffset
import viewcompat.InsetsListenerCompat
import viewcompat.ViewInsetsCompat

/**
 * Function object shared by many call sites; [kind] selects which behaviour [invoke]
 * runs with the captured [first] and [second] values.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
): Function1<Any?,Any?> {

    /**
     * Builds the instance that takes the else branch in invoke: kind 29 is not matched by any
     * numbered case, and range and holder become first and second.
     */
    constructor(controller: LinkController, range: AnnotationRange, holder: LinkStateHolder) : this(29, range, holder)

    /**
     * The returned value matters only for the kinds that build a disposable, view or registry
     * entry; the others return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {

                // Kind 0 expects a Route as p1 and launches a RouteLaunchTask with the navigator
                // and that route in the captured scope, so invoke returns before the task runs.
                val lifecycleScope = (first as androidx.lifecycle.t_2)
                val navigator = (second as Navigator)

                val it = p1 as Route

                lifecycleScope.launch(block = RouteLaunchTask(
                    navigator,
                    it,
                    null
                ))
                return Unit
            }
            1 -> {

                val queue = (first as RequestQueue)
                val request = (second as Request)
                // Kind 1 only removes the captured request; if it is absent from queue.requests,
                // nothing changes.
                queue.requests.remove(request)
                return Unit
            }
            2 -> {

                // Kind 2 turns the packed offset in p1 into a single float for the drag target,
                // choosing the component by the node's axis.
                val position = (first as DragHandler)
                val orientation = (second as ScrollNode)
                val value = OffsetMath.scale(1f, (p1 as BoxedOffset).packed)
                val config = ScrollConfigHolder.config
                // The long packs two float bit patterns, so the vertical axis reads the low 32
                // bits and every other axis reads the high 32 bits; for example,
                // 0x3F800000_40000000 gives 2.0f when vertical and 1.0f otherwise.
                if(orientation.axis == ScrollAxis.Vertical){
                    DragTarget.dispatch(position.controller.target as DragTarget, position.controller.convert(Float.fromBits((value and 0xffffffffL).toInt())))
                }else{
                    DragTarget.dispatch(position.controller.target as DragTarget, position.controller.convert(Float.fromBits((value shr 32).toInt())))
                }
                return Unit
            }
            3 -> {

                // Kind 3 forwards the packed offset to the dispatcher with 1 as the first
                // argument, after passing it through OffsetMath.copy with selector 1 for a
                // horizontal axis and 2 for any other axis.
                val position = (first as ScrollDispatcher)
                val orientation = (second as ScrollLogic)
                val value = (p1 as BoxedOffset).packed
                if(orientation.axis == ScrollAxis.Horizontal){
                    position.dispatch(1,OffsetMath.copy(0f, 1, value))
                }else{
                    position.dispatch(1,OffsetMath.copy(0f, 2, value))
                }
                return Unit
            }
            4 -> {

                val animationProgress = first as DeltaAccumulator
                val floatValue = second as Function1<Float, Unit>
                // Take-and-reset: the delta is cleared before the callback runs, so the callback
                // gets the whole amount gathered so far, and anything added to pendingDelta during
                // the callback is kept for the next call and not lost.
                val progress = animationProgress.pendingDelta
                animationProgress.pendingDelta = 0.0f
                floatValue.invoke(progress)
                return Unit
            }
            5 -> {
                // Kind 5 passes the observer to the lifecycle and returns a SwitchDisposable of
                // kind 1 holding the same lifecycle and observer, so the caller can dispose that
                // exact pairing later.
                val lifecycle = first as androidx.lifecycle.y_2
                val observer = second as androidx.lifecycle.f_2
                lifecycle.getLifecycle().a(observer)
                return SwitchDisposable(1, lifecycle, observer)
            }
            6 -> {

                val loadNotifier = (first as com.moloco.sdk.internal.publisher.e_2)
                val internalMolocoAd = second as com.moloco.sdk.internal.publisher.d_2
                // Kind 6 ignores p1 and reports completion through the notifier, building the ad
                // info from the captured ad's b value.
                loadNotifier.onRewardedVideoCompleted(
                    createAdInfo(internalMolocoAd.b)
                )
                return Unit
            }
            7 -> {

                // Kind 7 reacts to one render result: three values set the shared flag to true,
                // several forward to onShow, and two are accepted with no effect.
                val sendError = (first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l_2).x
                val onShow = (second as s0_2)

                val res = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d_2
                when(res){
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.e -> {
                        sendError.value = true
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.a -> {
                        sendError.value = true
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.c -> {
                        sendError.value = true
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.g -> {
                        onShow.a(true)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.b -> {
                        onShow.a(false)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a -> {
                        onShow.a()
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c_2 -> {
                        onShow.d(res.a)
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.f -> {
                    }
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b_2.d -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                return Unit
            }
            8 -> {
                val deviceInfo  = (first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2)
                val onChange = (second as (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2) -> Unit)
                val offset = p1 as Coordinates

                // Kind 8 converts the node's window position and size from pixels into
                // density-independent units and reports a new value only when it differs from the
                // captured one.
                val screen = deviceInfo.a

                // The position is truncated to Int before the division, so sub-pixel offsets are
                // dropped; with density 2.5 an x of 101.7 px becomes 101 / 2.5 = 40.4.
                val left = OffsetMath.x(offset.positionInWindow(0L)).toInt() / Resources.getSystem().displayMetrics.density
                val top = OffsetMath.y(offset.positionInWindow(0L)).toInt() / Resources.getSystem().displayMetrics.density
                val topLeft = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(left, top)
                val rawSize = offset.size()
                // Size packs width in the high 32 bits and height in the low 32 bits; a 400 by 200
                // px node at density 2.0 gives width 200 and height 100.
                val height = (rawSize and 0xffffffffL).toInt() / Resources.getSystem().displayMetrics.density
                val width = (rawSize shr 32).toInt() / Resources.getSystem().displayMetrics.density
                val bottomRight = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(width, height)
                val updatedPadding = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(screen, topLeft, bottomRight)


                // A zero-sized node (not yet measured, or collapsed) never triggers onChange, and
                // an unchanged value (compared with !=) is skipped, so repeated layouts with the
                // same geometry cause no callbacks.
                if(height > 0 && width > 0 && updatedPadding != deviceInfo){
                    onChange.invoke(updatedPadding)
                }

                return Unit
            }
            9 -> {
                val factory = (first as Function2<Context,Any?,Any?>)
                val modifier = (second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2)
                val context = p1 as Context
                // Kind 9 passes the context and the captured second value to the factory; a
                // factory that returns anything but a View fails this cast.
                return factory(context, modifier) as View
            }
            10 -> {
                // Kind 10 adds one interval to the lazy list scope for the playlist, then appends
                // the shared footer item.
                val playlist = (first as ItemList)
                val onVideoSize = (second as (Any?)-> Unit)
                val scope = p1 as LazyItemsScope

                val pauseResume = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a0_2(7)
                val stateListener = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a0_2(8)
                val initialState = playlist.size
                val exoPlayerConfig = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2(1,pauseResume, playlist)
                val stateListenerConfig = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.c_2(2,stateListener, playlist)
                val bindVideoView = ItemRowContent(playlist, onVideoSize, 0)
                val key = ComposableBlock(true,802480018,bindVideoView)
                // The interval joins the scope with playlist.size as the first argument, and its
                // two helper objects are built from the same playlist, each paired with a
                // different a0_2 instance.
                scope.intervals.add(initialState,ItemsInterval(exoPlayerConfig,stateListenerConfig,key))
                LazyItemsScope.item(scope, null, null, ItemListSingletons.footer, 3)

                return Unit
            }
            11 -> {
                // Kind 11 places the child at the node's x and y, converted to whole pixels with
                // roundToPx.
                val item = (first as OffsetNode)
                val itemAvailableSize = (second as PlaceableItem)
                val measurable = p1 as Placement


                // The rtlAware flag picks placeRelative over place, so in a right-to-left layout
                // the offset can be mirrored; place is given a zIndex of 0.
                if(item.rtlAware){
                    Placement.placeRelative(measurable,itemAvailableSize,measurable.roundToPx(item.x),measurable.roundToPx(item.y))
                }else{
                    measurable.place(itemAvailableSize,measurable.roundToPx(item.x),measurable.roundToPx(item.y),0f)
                }
                return Unit
            }
            12 -> {
                // Kind 12 asks the node's offset lambda for a packed integer offset, with x in the
                // high 32 bits and y in the low 32 bits.
                val measurableSize = first as OffsetPxNode
                val item = (second as PlaceableItem)
                val itemAvailableSize = p1 as Placement
                val itemSize = (measurableSize.offset.invoke(itemAvailableSize) as BoxedIntOffset)
                // As in kind 11, rtlAware chooses the relative placement call; the other call goes
                // through placeWithLayer with a null layer argument.
                if (measurableSize.rtlAware) {

                    Placement.placeRelativeAt(itemAvailableSize, item, itemSize.packed.shr(32).toInt(), (itemSize.packed and 0xFFFFFFFFL).toInt())
                } else {

                    Placement.placeWithLayer(itemAvailableSize, item, itemSize.packed.shr(32).toInt(), (itemSize.packed and 0xFFFFFFFFL).toInt(), null, 12)
                }
                return Unit
            }
            13 -> {
                // Kind 13 uses the padding's start and top as the child's offset, so the padding
                // shifts content only through placement; the rtlAware choice is the same as in
                // kinds 11 and 12.
                val item = (first as PaddingNode)
                val itemAvailableSize = (second as PlaceableItem)
                val measurable = p1 as Placement

                if(item.rtlAware){
                    Placement.placeRelative(measurable,itemAvailableSize,measurable.roundToPx(item.start),measurable.roundToPx(item.top))
                }else{
                    measurable.place(itemAvailableSize,measurable.roundToPx(item.start),measurable.roundToPx(item.top),0f)
                }
                return Unit
            }
            14 ->{

                // Kind 14 reference-counts users of the shared insets listener on one root view.
                val result = (first as InsetsHolder)
                val rootView = second as View
                val onDispatch = result.insetsListener
                // Only the first user (count 0) installs the listener in its three roles:
                // apply-insets listener, attach-state listener and animation callback. Later users
                // only raise the count, so the listener is never registered twice.
                if(result.accessCount == 0){
                    val viewTags = ViewInsetsCompat.tags
                    InsetsListenerCompat.setApplyListener(rootView,onDispatch)
                    // When the view is already attached, insets are requested at once; otherwise
                    // the attach listener just added receives the attach event later.
                    if (rootView.isAttachedToWindow) {
                        rootView.requestApplyInsets();
                    }
                    rootView.addOnAttachStateChangeListener(onDispatch)
                    ViewInsetsCompat.setAnimationCallback(rootView, onDispatch)
                }
                // The count rises even when no registration happened, and the returned kind-4
                // disposable holds the same holder and view, so disposals must balance
                // invocations.
                result.accessCount++

                return SwitchDisposable(4,result, rootView)
            }
            15 -> {
                // Kind 15 receives a playing flag, resets the UI state if it is marked for reset,
                // starts or stops playback work, and then calls onCompleted.
                val playerViewModel = (first as ScreenViewModel)
                val onCompleted = (second as () -> Unit)
                val playing =  p1 as Boolean
                val uiState = playerViewModel.uiState

                // The reset copies the state holder's current flow value and not the UI state
                // itself, passing null and a row of false values together with a fixed mask
                // argument to ScreenState.copy.
                if((uiState.value as ScreenState).needsReset){
                    uiState.value = ScreenState.copy(playerViewModel.stateHolder.flow.value as ScreenState,
                        null, false, false, false, false, false, false, false, false, false, false, 786431)
                }

                // True launches StartTask on the view model's ioScope, while false launches
                // StopTask on the scope from v0_2.h, so the two requests run in different scopes.
                if(playing){
                    playerViewModel.ioScope.launch(block = StartTask(
                        playerViewModel,
                        null
                    ))
                }else{
                    v0_2.h(playerViewModel).launch(block = StopTask(
                        playerViewModel,
                        null,
                        0
                    ))
                }
                // onCompleted runs right after the launch and not after the task finishes.
                onCompleted()
                return Unit
            }
            16 -> {
                val consumer = first as InsetsConsumer
                val outer = second as InsetsSpec
                val inner = p1 as InsetsSpec
                val combined = CombinedInsets(
                    outer,
                    inner
                )
                consumer.state.value = combined
                return Unit
            }
            17 -> {
                // Kind 17 treats p1 as a character offset and checks whether a string annotation
                // tagged "link" lies at that position.
                val state = (first as AnnotatedText)
                val onClick = (second as () -> Unit)
                val position = (p1 as Int)
                val annotatedString = state.annotations

                // Each string annotation whose range intersects the collapsed range
                // position..position is rebuilt as a plain AnnotationRange holding its string
                // value and tag. A null annotation list gives an empty list and no click.
                val allLinks = annotatedString?.mapNotNull { element ->
                    val range = element as AnnotationRange
                    val end = range.end
                    val start = range.start
                    if (range.item is StringAnnotation && TextRanges.intersects(position, position, start, end)) {
                        val item = (range.item as StringAnnotation)
                        val value = item.value
                        val tag = range.tag
                        AnnotationRange(start, end, value, tag)
                    }else null
                } ?: emptyList()

                // When several annotations overlap the position, only the first in list order
                // decides; if that one has another tag, onClick is not called even if a later one
                // is a link.
                val range = allLinks.firstOrNull()

                val tag = range?.tag

                if(tag == "link"){
                    onClick()
                }
                return Unit
            }
            18 -> {
                val viewModel = (first as ToggleViewModel)
                val onFinish = second as () -> Unit
                val value = p1 as Boolean
                // Kind 18 always launches the view model task with the new value, but calls
                // onFinish only when the value is true.
                v0_2.h(viewModel).launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o_2(
                    viewModel, value, null, 2))
                if(value){
                    onFinish()
                }
                return Unit
            }
            19 -> {

                // Kind 19 adds the captured key to the entry and returns a kind-5 disposable for
                // the same entry and key; the list allows the same key to be added more than once.
                val method = (first as RegistryEntry)
                val originalCallback = second
                method.keys.add(originalCallback)
                return SwitchDisposable(5, method, originalCallback)
            }
            20 -> {

                // Kind 20 makes a new RegistryEntry from the registry, the map passed as p1 and
                // the captured save check, and returns it.
                val envelope = (first as SaveableRegistry)
                val context = (second as SaveCheck)
                val permissions = p1 as Map<*, *>
                return RegistryEntry(envelope, permissions, context)
            }
            21 -> {
                // Kind 21 runs a PlaceAction over the captured list with frameOfReferencePlacement
                // set to true, then sets it back to false, so only placements made inside that
                // call see the flag.
                val position = (first as DerivedValue)
                val hoverKeys = second as ArrayList<Any?>
                val modifier = p1 as Placement

                val composableList = PlaceAction(0,hoverKeys)
                modifier.frameOfReferencePlacement = true
                composableList(modifier)
                modifier.frameOfReferencePlacement = false
                // The derived value is read and its result is not used.
                position.value
                return Unit
            }
            22 -> {

                // Kind 22 records the read of p1 and also adds it to the optional set when one was
                // captured; a null set skips only that step.
                val state = (first as ReadRecorder)
                val onNewValue = (second as ObjectSet?)
                val value = p1
                state.recordRead(value)
                onNewValue?.add(value)

                return Unit
            }
            23 -> {

                // Kind 23 records why the loop shut down, using the captured cause and the
                // throwable passed in.
                val loop = first as RecompositionLoop
                var cause = second as Throwable?
                var throwable = p1 as Throwable?
                synchronized(loop.stateLock) {
                    // A CancellationException is dropped and not attached. Any other throwable is
                    // added as suppressed to the existing cause. When no cause was captured, the
                    // close cause is null whatever throwable arrives.
                    if (cause != null) {
                        if (throwable != null) {
                            if (throwable is CancellationException) {
                                throwable = null
                            }
                            if (throwable != null) {
                                cause!!.addSuppressed(throwable!!)
                            }
                        }
                    } else {
                        cause = null
                    }
                    loop.closeCause = cause
                    loop.state.value = RecomposerState.ShutDown
                }
                return Unit
            }
            24 -> {

                // Kind 24 fills the lazy list from the feed entries in order: headers become
                // sticky headers, items become keyed items whose content uses LambdaDispatcher
                // kind 9 with the click handler, and a shared footer always comes last.
                val content =  (first as FeedContent)
                val onClick = second as Function2<*, *, *>
                val scope = p1 as LazyItemsScope

                content.entries.forEach { entry ->
                    when(entry){
                        is FeedHeader -> {
                            LazyItemsScope.stickyHeader(
                                scope,
                                entry.key,
                                ComposableBlock(true,47837095,HeaderContent(entry,3)),
                                2
                            )
                        }
                        is FeedItem -> {
                            LazyItemsScope.item(
                                scope,
                                entry.key,
                                null,
                                ComposableBlock(true,-1926162966,LambdaDispatcher(9,entry,onClick)),
                                2
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                LazyItemsScope.item(
                    scope,
                    null,
                    null,
                    FeedSingletons.footer,
                    3
                )


                return Unit
            }
            25 -> {

                // Kind 25 renders a card section: headers become unkeyed sticky headers, and links
                // and items become keyed rows with different content.
                val content =  (first as CardSection)
                val onClick = second as (Any?) -> Unit
                val scope = p1 as LazyItemsScope

                content.cards.forEachIndexed { index, cardContent ->
                    when(cardContent){
                        is CardHeader -> {
                            LazyItemsScope.stickyHeader(
                                scope,
                                null,
                                ComposableBlock(true,-320089293,CardHeaderContent(cardContent,0)),
                                3
                            )
                        }
                        is CardLink -> {
                            val item = cardContent
                            LazyItemsScope.item(
                                scope,
                                item.key,
                                null,
                                ComposableBlock(true,451722230,LambdaDispatcher(10,item,onClick)),
                                2
                            )
                        }
                        is CardItem -> {
                            val item = cardContent
                            LazyItemsScope.item(
                                scope,
                                item.key,
                                null,
                                ComposableBlock(true,2034074295,CardItemContent(1,onClick,item,content)),
                                2
                            )

                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A divider follows each link or item unless the next card is a header.
                    // getOrNull gives null past the end, so the last row also gets one. For
                    // [Header, Item, Item, Header, Link], dividers follow index 1 and index 4
                    // only.
                    if(content.cards.getOrNull(index + 1) !is CardHeader && (cardContent is CardLink || cardContent is CardItem)){
                        LazyItemsScope.item(
                            scope,
                            null,
                            null,
                            CardSingletons.divider,
                            3
                        )
                    }
                }


               return Unit
            }
            26 -> {

                // Kind 26 follows kind 25 with its own content blocks but never draws link rows; a
                // link still gets the divider rule below.
                val content =  (first as SummarySection)
                val onClick = second as (Any?) -> Unit
                val scope = p1 as LazyItemsScope

                content.cards.forEachIndexed { index, cardContent ->
                    val isLink = cardContent is CardLink
                    // Skipping links here keeps them out of the when, which would otherwise throw
                    // for them because it only handles headers and items.
                    if(!isLink){
                        when(cardContent){
                            is CardHeader -> {
                                LazyItemsScope.stickyHeader(
                                    scope,
                                    null,
                                    ComposableBlock(true,801081058,CardHeaderContent(cardContent,1)),
                                    3
                                )
                            }
                            is CardItem -> {
                                val item = cardContent
                                LazyItemsScope.item(
                                    scope,
                                    item.key,
                                    null,
                                    ComposableBlock(true,394563695,CardItemContent(2,onClick,item,content)),
                                    2
                                )
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // For [Item, Link, Header], both index 0 and index 1 get a divider, so a
                    // skipped link can leave two dividers next to each other.
                    if(content.cards.getOrNull(index + 1) !is CardHeader && (isLink || cardContent is CardItem)){
                        LazyItemsScope.item(
                            scope,
                            null,
                            null,
                            SummarySingletons.divider,
                            3
                        )
                    }
                }


                return Unit
            }
            27 -> {

                val viewModel = (first as PickerViewModel)
                val onCalculated = (second as (Int) -> Unit)
                val value = p1 as Int
                // Kind 27 launches the picker task and reports p1 to onCalculated right away,
                // without waiting for the task.
                v0_2.h(viewModel).launch(block = PickerTask(viewModel, null, 3))
                onCalculated(value)
                return Unit
            }

            28 -> {
                // Kind 28 collects placeables with their optional offset providers from the list
                // and the holder's provider, and places each one.
                val size = (first as List<*>)
                val refListener = second as LayoutResultHolder
                val measurable = p1 as Placement
                val placements = PlacementHelper.collect(size, refListener.placementsProvider as () -> Any?)
                // A null result places nothing. An entry without an offset provider is placed at
                // packed offset 0L, the origin.
                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        val offsetProvider = pair.second as (() -> Any?)?
                        Placement.placeAt(measurable, placeable, if (offsetProvider != null) (offsetProvider.invoke() as BoxedIntOffset).packed else 0L)
                    }
                }
                return Unit
            }
            else -> {
                // This branch picks the style for one link from its interaction bits: bit 1
                // focused, bit 2 hovered, bit 4 pressed.
                val range = first as AnnotationRange
                val interactionBits = (second as LinkStateHolder).interactionBits
                val spanStyleCache = p1 as LinkStyleScope

                val link = range.item as LinkAnnotationItem
                val baseStyle = link.styles()?.style

                // Styles stack in order base, focused, hovered, pressed, each merged on top of the
                // one before. With base set and bits 5, focused becomes base merged with
                // focusedStyle, hovered adds nothing, and pressedStyle is merged last.
                var focusedStyle = if ((interactionBits.intValue() and 1) != 0) link.styles()?.focusedStyle else null
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }

                var hoveredStyle = if ((interactionBits.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
                // If no earlier layer exists, a missing focused or hovered layer stays null, and
                // the result can be just pressedStyle or null.
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }

                val pressedStyle = if ((interactionBits.intValue() and 4) != 0) link.styles()?.pressedStyle else null

                val resolvedStyle = if (hoveredStyle != null)
                    hoveredStyle.merge(pressedStyle)
                else
                    pressedStyle

                val styleRef = kotlin.jvm.internal.g0_2()

                // The result is always built from base and never from the previous current value,
                // so repeated calls replace the link style and do not stack it.
                spanStyleCache.current = spanStyleCache.base.then(
                    LinkStyleLambda(styleRef, range, resolvedStyle, 14)
                )

                return Unit
            }
        }
    }


}
