/*
 * Runs one of many small callbacks through a single OneArgFunction, picking the branch by `kind`
 * and casting the two captured values and the call argument to the types that branch expects. The
 * branches draw a highlight path for a link range, place layout children, set navigation route
 * options, build lazy-list contents for the injury, roster, matchup and link-list screens, store
 * fetched responses, open a URI, attach bottom-sheet accessibility actions and shrink text until
 * it fits. Several branches register an observer, listener or child and then return a
 * LambdaSupplier built from the same two objects. The class keeps no state of its own. A `kind`
 * paired with values of other types fails with a ClassCastException at the first cast.
 */
package app.lambdas

import actions.LinkAction
import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdListItemRenderer
import app.baseball.ContentRenderer
import app.compose.ComposeContentLambda
import app.coroutine.Closeable2
import app.data.DraftPickStore
import app.data.DraftStore
import app.data.GameDetailsRepository
import app.functions.NoArgFunction
import app.functions.OneArgFunction
import app.gamedetail.Content
import app.gamedetail.ContentItemLambda
import app.gamedetail.GameInfo
import app.gamedetail.IconHolder
import app.gamedetail.MatchupUiKt
import app.gamedetail.PitchersRow
import app.gamedetail.RecordsSection
import app.gamedetail.SpecialTeamsSection
import app.gamedetail.StatSection
import app.gamedetail.StatTableLambda
import app.bradevan.BradeVanViewModel
import app.gamestats.ItemContent
import app.gamestats.StickyHeaderContent
import app.injury.ContentItem
import app.injury.DefaultDestination
import app.injury.FeedComposables
import app.injury.HeaderItem
import app.injury.InjuryItem
import app.links.UriLauncher
import app.roster.ui.PlayerItem
import app.roster.ui.RosterContent
import app.roster.ui.RosterHeader
import app.roster.ui.RosterUiKt
import app.util.ErrorLogger
import builders.ConfigBuilder
import app.widget.SafeCall
import app.widget.WidgetFunction
import collections.ListExtras
import com.moloco.sdk.internal.AdPresenter
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.GameDetailsResponse
import composables.ComposableBlock
import configs.ConfigHolder
import drawing.DrawScopeRef
import effects.Effect
import graphics.DrawBox
import graphics.DrawNode
import graphics.DrawOptions
import graphics.LayerScope
import handles.CloseableHandle
import interaction.FlowCollector2
import interaction.FlowValue
import keys.ItemKeyLambda
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.PlaceScope
import layout.PlaceableItem
import lazylist.ItemProvider
import lazylist.LazyItemsScope
import linklist.LinkHandler
import linklist.LinkListUiKt
import linklist.ListState
import app.injury.Destination
import nav.DestinationGroup
import nav.NavHandle
import nav.RouteOptionsBuilder
import navtree.DestinationHierarchy
import navui.MapSnapshot
import navui.MapState
import network.LockObject
import platform.ComposeHostView
import runtime.AppState
import runtime.MutableValueState
import scheduling.DelayedRunner
import semantics.SheetAnchor
import semantics.SheetCallback
import semantics.SheetDefaults
import semantics.SheetScope
import sequences.SequenceOps
import sheet.BottomSheetModel
import sheetui.SheetAction
import sheetui.SheetPosition
import tasks.PendingTask
import text.LayoutResult
import text.StyleRange
import androidx.compose.animation.core.AnimationState
import transitions.ControllerRef
import transitions.ControllerState
import transitions.RegistryItem
import transitions.RegistryListener
import transitions.RegistryResult
import unitmath.UnitPacking
import units.FontSize
import units.IntPoint
import unnamed.LambdaSupplier
import app.compose.lambda.LambdaDispatcher
import app.compose.lambda.LambdaWrapper
import wrappers.ContentWrapper

/**
 * `kind` selects the branch, and any value not matched by 0 to 28 falls to the final branch, which
 * reads `first` as a ConfigHolder and `second` as a String; `first` and `second` are only ever
 * read, never reassigned.
 */
class MultiLambda(val kind: Int, val first: Any?, val second: Any?) :
    OneArgFunction {
    /**
     * Most branches return Unit; kinds 4, 5, 15, 17, 18, 19, 20 and 21 return an object, and the
     * final branch returns null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Draws the outline of one link range over the text, and draws nothing when there is no
        // current layout or no range to outline.
        0 -> {
            val self = this.first as TextLinkHighlighter
            val container = this.second as StyleRange
            val scope = p1 as LayerScope
            val origInput = self.text
            val origState = self.layoutState
            val pathNode: DrawNode? =
                if (origInput == (origState.value as LayoutResult?)?.input?.text) {
                    val result = origState.value as LayoutResult?
                    if (result != null) {
                        val multiParagraph = result.multiParagraph
                        // A null range from selectionAt ends the branch with nothing drawn.
                        val sel = TextLinkHighlighter.selectionAt(container, result)
                        if (sel != null) {
                            val end = sel.end
                            val start = sel.start
                            val node = result.pathForRange(start, end)
                            val startBox = result.getCursorRect(start)
                            // The last character inside the range is end - 1, so for a range 4
                            // until 9 the cursor rects are taken at 4 and 8, not at 9, which may
                            // be on the next line.
                            val lastIndex = end - 1
                            val endBox = result.getCursorRect(lastIndex)
                            // On one line the offset is the smaller left edge of the two rects,
                            // e.g. lefts 90 and 40 give 40; when the range wraps onto a second
                            // line the offset is 0, so the path is moved only vertically.
                            val offset = if (multiParagraph.lineOf(start) == multiParagraph.lineOf(lastIndex)) min(
                                endBox.left,
                                startBox.left
                            ) else 0.0f
                            val top = startBox.top
                            // Packs (offset, top) and negates both halves, so the path is moved back by that position
                            val v =
                                ((offset.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)) xor -9223372034707292160L
                            val matrix = node.matrix
                            // The node's matrix is created once and reset on later calls, so the
                            // new translation replaces the old one instead of being combined with
                            // it.
                            if (matrix == null) {
                                node.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            // With offset 40 and top 12, the unpacked halves are -40 and -12, so
                            // the path is translated by (-40, -12).
                            node.matrix!!.setTranslate(
                                Float.fromBits((v shr 32).toInt()),
                                Float.fromBits((v and 0xFFFFFFFFL).toInt())
                            )
                            node.path.transform(node.matrix!!)
                            node
                        } else null
                    } else null
                } else null
            // Only a built path is wrapped, drawn and followed by invalidate(true); otherwise the
            // scope is left untouched.
            val shape = if (pathNode != null) PathWrapper(pathNode) else null
            if (shape != null) {
                scope.drawPath(shape)
                scope.invalidate(true)
            }
            Unit
        }
        // Places two lists of (item, position) pairs on the target: first every pair with a fixed
        // packed IntPoint, then every pair whose position comes from a function called at
        // placement time. A null list is skipped.
        1 -> {
            val placements = this.first as List<*>?
            val lazyPlacements = this.second as List<*>?
            val target = p1 as PlaceScope
            if (placements != null) {
                var index0 = 0
                val size = placements.size
                while (index0 < size) {
                    val pair = placements[index0] as Pair<*, *>
                    PlaceScope.placeAt(
                        target,
                        pair.first as PlaceableItem,
                        (pair.second as IntPoint).value
                    )
                    ++index0
                }
            }
            if (lazyPlacements != null) {
                var index0 = 0
                val size = lazyPlacements.size
                while (index0 < size) {
                    val pair = lazyPlacements[index0] as Pair<*, *>
                    // A null position function places the item at packed value 0L rather than
                    // skipping it.
                    val position = pair.second as NoArgFunction?
                    PlaceScope.placeAt(
                        target,
                        pair.first as PlaceableItem,
                        if (position != null) (position.invoke() as IntPoint).value else 0L
                    )
                    ++index0
                }
            }
            Unit
        }
        // Clears both route animations and, for a destination group only, decides whether the back
        // stack must be popped before navigating.
        2 -> {
            val new = this.first as Destination
            val backStack = (this.second as NavHandle).backStack
            val builder = p1 as RouteOptionsBuilder
            val options = builder.options
            options.enterAnim = 0
            options.exitAnim = 0
            if (new is DestinationGroup) {
                // The walk stops as soon as an ancestor of the new destination equals the parent
                // of the current destination; in that case no pop-up is set.
                val iterator = DestinationHierarchy.of(new).iterator()
                while (true) {
                    // Reached only when no ancestor matched. The pop target is the last back-stack
                    // destination passing the WidgetFunction(17) filter, kept on the stack
                    // (non-inclusive) with its state saved.
                    if (!iterator.hasNext()) {
                        // No destination in the hierarchy is the current parent: pop up to the last matching back stack destination
                        builder.popUpToId = (SequenceOps.last(
                            SequenceOps.filter(backStack.destinations(), WidgetFunction(17))
                        ) as Destination).info.id
                        builder.popUpToInclusive = false
                        builder.saveState = true
                        break
                    }
                    val ancestor = iterator.next() as Destination
                    if (ancestor == backStack.currentDestination()?.parent) {
                        break
                    }
                }
            }
            Unit
        }
        // Closes the resource while holding the lock, so the close cannot run at the same time as
        // any other block synchronized on the same LockObject.
        3 -> {
            val lock = this.first as LockObject
            val resource = this.second as Closeable2
            synchronized(lock) {
                resource.close()
            }
            Unit
        }
        // Creates and returns a LambdaSupplier over the state and store without any other side
        // effect.
        4 -> {
            val state = this.first as AppState
            val store = this.second as MapState
            LambdaSupplier(8, state, store)
        }
        // Moves the back stack's lifecycle observer to a new owner. The observer is removed from
        // the old owner's lifecycle (if there is one) before the owner is replaced and the
        // observer added to the new one.
        5 -> {
            val state = this.first as NavHandle
            val owner = this.second as LifecycleOwner
            val backStack = state.backStack
            val observer = backStack.lifecycleObserver
            // When the same owner is passed again nothing changes, so the observer is never added
            // twice to one lifecycle.
            if (owner != backStack.lifecycleOwner) {
                backStack.lifecycleOwner?.lifecycle?.removeObserver(observer)
                backStack.lifecycleOwner = owner
                owner.lifecycle.addObserver(observer)
            }
            MapSnapshot()
        }
        // Builds the injury feed. Items are visited in order, and their index feeds the header and
        // trailing-item blocks; item types other than the three handled add nothing.
        6 -> {
            val d = this.first as ContentItem
            val closeFunction = this.second as OneArgFunction
            val gz = p1 as LazyItemsScope
            d.items.forEachIndexed { pos, hItem ->
                when (hItem) {
                    is HeaderItem -> {
                        // Each header adds an unkeyed item for its position before the sticky
                        // header itself, which is keyed by the header's key.
                        val hItemId = ContentRenderer(pos, 1)
                        gz.addItem(
                            content = ComposableBlock(
                                true,
                                -573541520,
                                hItemId
                            )
                        )
                        val gz22 = StickyHeaderContent(hItem, 5)
                        gz.addStickyHeader(
                            key = hItem.key,
                            content = ComposableBlock(
                                true,
                                364758908,
                                gz22
                            )
                        )
                    }

                    is DefaultDestination -> {
                        gz.addItem(
                            content = FeedComposables.lambdaOne
                        )
                    }

                    is InjuryItem -> {
                        // Each injury item adds a keyed row holding the close callback, the item
                        // and the whole content, then an unkeyed trailing item built from its
                        // position.
                        val hItemI = ComposeContentLambda(6, closeFunction, hItem, d)
                        gz.addItem(
                            key = hItem.key,
                            content = ComposableBlock(
                                true,
                                -1066281096,
                                hItemI
                            )
                        )
                        val gz3 = ItemContent(pos, 1, d)
                        gz.addItem(
                            content = ComposableBlock(
                                true,
                                -204247313,
                                gz3
                            )
                        )
                    }
                }
            }
            // This closing item is appended after all entries, including when the entry list is
            // empty.
            gz.addItem(
                content = FeedComposables.lambdaTwo
            )
            Unit
        }
        // Stores the draft response in the store's cache; put takes the value first and the team
        // key second.
        7 -> {
            val store = this.first as DraftStore
            val teamKey = this.second as String
            val response = p1 as DraftResponse
            store.cache.put(response, teamKey)
            Unit
        }
        // Stores the draft pick in the store's cache, again passing the value before the key.
        8 -> {
            val store = this.first as DraftPickStore
            val key = this.second as String
            val pick = p1 as DraftPick
            store.cache.put(pick, key)
            Unit
        }
        // Stores the game-details response in the repository's request map under the captured key,
        // value first.
        9 -> {
            val store = this.first as GameDetailsRepository
            val key = this.second as String
            val response = p1 as GameDetailsResponse
            store.requests.put(response, key)
            Unit
        }
        // Builds the roster list: sticky headers for header entries, a row for each player and a
        // divider between consecutive players.
        10 -> {
            val state = this.first as RosterContent
            val onClick = this.second as OneArgFunction
            val gz = p1 as LazyItemsScope
            state.entries.forEachIndexed { index, entry ->
                val next = index + 1
                when (entry) {
                    is RosterHeader -> {
                        val header = StickyHeaderContent(entry, 6)
                        gz.addStickyHeader(
                            content = ComposableBlock(
                                true,
                                -1212454977,
                                header
                            )
                        )
                    }

                    is PlayerItem -> {
                        val row = ComposeContentLambda(entry, onClick, state, 7)
                        gz.addItem(
                            content = ComposableBlock(
                                true,
                                1447080796,
                                row
                            )
                        )
                        // A divider follows a player only when the entry after it is also a
                        // player, so entries [Header, Player, Player, Header, Player] get one
                        // divider between positions 1 and 2 and none before the second header.
                        if (ListExtras.itemAtOrNull(next, state.entries) is PlayerItem) {
                            gz.addItem(content = RosterUiKt.DividerLambda)
                        }
                    }
                }
            }
            // This item is appended after every entry, however many entries there are.
            gz.addItem(
                content = RosterUiKt.EmptyStateLambda
            )
            Unit
        }
        // Builds the matchup list from all content items in order. The constant keys
        // "records-header" and "pp-header" mean a second records or special-teams section would
        // repeat a key already in the list.
        11 -> {
            val items = this.first as Content
            val app = this.second as OneArgFunction
            val gz4 = p1 as LazyItemsScope
            items.allItems().forEachIndexed { index, item ->
                when (item) {
                    is GameInfo -> {
                        // Game info becomes one row keyed by the item's key.
                        val hItem1 = LambdaWrapper(item, 19)
                        gz4.addItem(
                            key = item.key, content = ComposableBlock(
                                true,
                                -1011682959,
                                hItem1
                            )
                        )
                    }

                    is RecordsSection -> {
                        // A records section adds an unkeyed lead item, its sticky header, then its
                        // body keyed by the item's key.
                        gz4.addItem(
                            content = MatchupUiKt.lambdaFour
                        )
                        val hItem = StickyHeaderContent(item, 8)
                        gz4.addStickyHeader(
                            key = "records-header",
                            content = ComposableBlock(
                                true,
                                -1582835684,
                                hItem
                            )
                        )
                        val hItem2 = LambdaWrapper(item, 20)
                        gz4.addItem(
                            key = item.key,
                            content = ComposableBlock(
                                true,
                                -1890480367,
                                hItem2
                            )
                        )
                    }

                    is SpecialTeamsSection -> {
                        // A special-teams section adds only a lead item and a sticky header; it
                        // has no body row here.
                        gz4.addItem(
                            content = MatchupUiKt.lambdaFive
                        )
                        val gz3 = StickyHeaderContent(item, 9)
                        gz4.addStickyHeader(
                            key = "pp-header",
                            content = ComposableBlock(
                                true,
                                -2140819747,
                                gz3
                            )
                        )
                    }

                    is PitchersRow -> {
                        // A pitchers row adds a keyed row that holds the callback, then an unkeyed
                        // item built from the content and this item's index.
                        val hItem1 = LambdaDispatcher(21, item, app)
                        gz4.addItem(
                            key = item.key, content = ComposableBlock(
                                true,
                                335275306,
                                hItem1
                            )
                        )
                        val index1 = ContentItemLambda(items, index, 1)
                        gz4.addItem(
                            content = ComposableBlock(
                                true,
                                1288518803,
                                index1
                            )
                        )
                    }

                    is IconHolder -> {
                        // An icon holder follows the same two-item pattern as a pitchers row, with
                        // a stat table in place of the callback row.
                        val hItem1 = StatTableLambda(item, 0)
                        gz4.addItem(
                            key = item.key, content = ComposableBlock(
                                true,
                                -222708757,
                                hItem1
                            )
                        )
                        val index2 = ContentItemLambda(items, index, 0)
                        gz4.addItem(
                            content = ComposableBlock(
                                true,
                                730534740,
                                index2
                            )
                        )
                    }

                    is StatSection -> {
                        // A stat section adds a lead item, a sticky header keyed by its header's
                        // key, one keyed item per row and a closing item.
                        gz4.addItem(
                            content = MatchupUiKt.lambdaSix
                        )
                        val rows = item.rows
                        val hItem2 = StickyHeaderContent(item, 7)
                        gz4.addStickyHeader(
                            key = item.header.key,
                            content = ComposableBlock(
                                true,
                                480195360,
                                hItem2
                            )
                        )
                        rows.forEachIndexed { rowIndex, row ->
                            val hItem5 = LambdaDispatcher(20, row, item)
                            gz4.addItem(
                                key = row.key, content = ComposableBlock(
                                    true,
                                    -2079566015,
                                    hItem5
                                )
                            )
                            // Separators go only between rows: 3 rows give 2 separators, and a
                            // single row gives none.
                            if (rowIndex < rows.lastIndex) {
                                gz4.addItem(content = MatchupUiKt.lambdaSeven)
                            }
                        }
                        gz4.addItem(content = MatchupUiKt.lambdaEight)
                    }
                }
            }
            // lambdaNine is added only when the list does not end with a stat section, since a
            // stat section already ends with its own closing item; lambdaTen is always added last.
            if (ListExtras.lastItem(items.allItems()) !is StatSection) {
                gz4.addItem(content = MatchupUiKt.lambdaNine)
            }
            gz4.addItem(content = MatchupUiKt.lambdaTen)
            Unit
        }
        // Opens the URL in a view intent. Any Throwable from parsing or from starting the activity
        // is logged and then passed to the link handler.
        12 -> {
            val launcher = this.first as UriLauncher
            val value = this.second as LinkHandler
            val url = p1 as String
            // The handler is built before the attempt, whether or not it is needed.
            val handle: OneArgFunction = LinkAction(value, 27)
            try {
                val uri = Uri.parse(url)
                launcher.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e2: Throwable) {
                ErrorLogger.log(e2)
                handle.invoke(e2)
            }
            Unit
        }
        // Adds the whole item list as one interval whose size is the count read now, with a shared
        // key factory and row renderer, then adds the footer item.
        13 -> {
            val state = this.first as ListState
            val app = this.second as OneArgFunction
            val gz2 = p1 as LazyItemsScope
            val delegate = state.items
            val count = delegate.size
            val keyFactory = ItemKeyLambda(delegate, 6)
            val renderer = AdListItemRenderer(delegate, app, 1)
            val content = ComposableBlock(
                true,
                802480018,
                renderer
            )
            gz2.intervals.addInterval(count, ItemProvider(null, keyFactory, content))
            gz2.addItem(content = LinkListUiKt.footerLambda)
            Unit
        }
        // Removes the pending task from the handler's queue, so it will not run if it has not run
        // yet.
        14 -> {
            val state = this.first as DelayedRunner
            val runnable = this.second as PendingTask
            state.handler.removeCallbacks(runnable)
            Unit
        }
        // Wraps the given block as the host view's content and returns the same host view, so the
        // caller can use the result directly.
        15 -> {
            val app = this.first as ComposeHostView
            val context = this.second as ComposableBlock
            val composableLambda = ContentWrapper(context, 3)
            app.setContent(
                ComposableBlock(
                    true,
                    -494975462,
                    composableLambda
                )
            )
            app
        }
        // Calls the two-argument callback with the game id read from the view model's state at
        // call time, followed by the play id passed in.
        16 -> {
            val app = this.first as (Any?, Any?) -> Any?
            val bradeVanViewModel = this.second as BradeVanViewModel
            val playId = p1 as String
            app.invoke(
                bradeVanViewModel.state.gameId,
                playId
            )
            Unit
        }
        // Registers the controller in the registry and sets the active flag to true before
        // returning a supplier built from the same pair.
        17 -> {
            val state = this.first as ControllerState
            val controller = this.second as ControllerRef
            state.registry.register(controller)
            state.active.value = true
            LambdaSupplier(11, state, controller)
        }
        18 -> {
            val coroutineScope = this.first as CoroutineScope
            val launched = this.second as AnimationState
            // UNDISPATCHED starts the Effect on the calling thread and runs it up to its first
            // suspension before launch returns; a new RegistryResult is returned each call.
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = Effect(launched, null))
            RegistryResult()
        }
        19 -> {
            val self = this.first as AnimationState
            val child = this.second as AnimationState
            // The child is added to this state's children before the supplier over the same pair
            // is returned.
            self.children.add(child)
            LambdaSupplier(12, self, child)
        }
        20 -> {
            val controller = this.first as AnimationState
            val callback = this.second as RegistryItem
            // Unlike its neighbours, this branch changes nothing and only builds the supplier.
            LambdaSupplier(13, controller, callback)
        }
        21 -> {
            val controller = this.first as AnimationState
            val listener = this.second as RegistryListener
            // The listener is added to the controller before the supplier over the same pair is
            // returned.
            controller.listeners.add(listener)
            LambdaSupplier(14, controller, listener)
        }
        // Always runs the action first. The handle is then closed when no condition is given or
        // when the condition returns true; the condition's result must be a Boolean.
        22 -> {
            val action = this.first as NoArgFunction
            val condition = this.second as NoArgFunction?
            val factory = p1 as CloseableHandle
            action.invoke()
            val shouldClose = if (condition != null) condition.invoke() as Boolean else true
            if (shouldClose) {
                factory.close()
            }
            Unit
        }
        23 -> {
            val node = this.first as DrawNode
            val box = this.second as DrawOptions
            val scope = p1 as DrawScopeRef
            // Content is drawn before the path, so the path is painted on top of it; branch 24
            // keeps the same order.
            scope.drawContent()
            scope.paintPath(node, box)
            Unit
        }
        24 -> {
            val node = this.first as DrawBox
            val box = this.second as DrawOptions
            val scope = p1 as DrawScopeRef
            scope.drawContent()
            // Here the path comes from the DrawBox rather than being the captured node itself.
            scope.paintPath(node.path, box)
            Unit
        }
        25 -> {
            val collector = this.first as FlowCollector2
            val emitter = this.second as FlowValue
            // Hands the emitter back to the collector through release; nothing else happens in
            // this branch.
            collector.release(emitter)
            Unit
        }
        // Sets the sheet's accessibility actions from its current position; a hidden sheet gets
        // none.
        26 -> {
            val controller = this.first as AdPresenter
            val listener = this.second as CoroutineScope
            val callback = p1 as SheetScope
            val sheet = controller.sheetState as BottomSheetModel
            if (sheet.currentValue.value != SheetPosition.Hidden) {
                // Every visible sheet gets a dismiss action.
                val hItem = SheetAction(controller, listener, 1)
                callback.set(
                    SheetAnchor.dismissAction,
                    SheetCallback(null, hItem)
                )
                val halfExpanded = SheetPosition.HalfExpanded
                // A half-expanded sheet also gets an expand action. Any other visible sheet gets a
                // half-expand action only when its anchors include HalfExpanded, so a fully
                // expanded sheet without that anchor offers only dismiss.
                if (sheet.currentValue.value == halfExpanded) {
                    val item = SheetAction(controller, listener, 2)
                    callback.set(
                        SheetAnchor.expandAction,
                        SheetCallback(null, item)
                    )
                } else if (sheet.anchors().positions.containsKey(halfExpanded)) {
                    val item = SheetAction(controller, listener, 3)
                    callback.set(
                        SheetAnchor.halfExpandAction,
                        SheetCallback(null, item)
                    )
                }
            }
            Unit
        }
        // Sets the description to the label, then binds the click action to the action wrapped in
        // SafeCall(2, ...).
        27 -> {
            val label = this.first as String
            val action = this.second as NoArgFunction
            val callback = p1 as SheetScope
            SheetDefaults.setDescription(callback, label)
            val callback3 = SafeCall(2, action)
            callback.set(
                SheetAnchor.clickAction,
                SheetCallback(null, callback3)
            )
            Unit
        }
        // Shrinks the text over repeated layout passes until it fits. state1 is the fitted flag
        // and state2 holds the current font size.
        28 -> {
            val state1 = this.first as MutableValueState
            val state2 = this.second as MutableValueState
            val layoutResult = p1 as LayoutResult
            // Shrinks the font size by 5% while the text is wider than the layout, then marks it as fitted
            if (!(state1.value as Boolean) && (layoutResult.size shr 32).toInt() < layoutResult.multiParagraph.contentWidth) {
                // The packed size goes through checkArithmetic before its raw value is scaled.
                val color1 = (state2.value as FontSize).packedValue
                UnitPacking.checkArithmetic(color1)
                // Each pass multiplies the raw size by 0.95 while keeping the bits of the packed
                // value selected by the mask, e.g. 20 becomes 19, then 18.05 on the next
                // overflowing pass.
                val var22 = UnitPacking.pack((FontSize.rawValue(color1) * 0.95).toFloat(), 0xff00000000L and color1)
                state2.value = FontSize(var22)
            } else {
                // Once the fitted flag is true the first condition fails, so later layouts always
                // take this branch and the size stops changing.
                state1.value = true
            }
            Unit
        }
        else -> {
            // Writes the creation key into the builder under ConfigHolder.ENTRY_KEY before fill is
            // called with the same builder and key.
            val configPreFill = this.first as ConfigHolder
            val creationKey = this.second as String
            val builder = p1 as ConfigBuilder
            builder.putString(ConfigHolder.ENTRY_KEY, creationKey)
            configPreFill.fill(builder, creationKey)
            null
        }
    }
}
