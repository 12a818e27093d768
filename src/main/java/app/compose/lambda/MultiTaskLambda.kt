/*
 * A single function object that runs one of several unrelated handlers, chosen by kind, and
 * receives its inputs through four untyped captured values plus the call argument. The handlers
 * cover a scroll animation step, setup of a text field session, builders for the carousel, odds
 * and schedule lists, starting a capture session, a navigation callback, drawing a field diagram
 * on a canvas, clamping an animation frame, driving a looping transition from frame times, and
 * updating a preference-backed recent-items store. Each branch casts first to fourth and p1 to the
 * types that kind needs. A mismatched combination fails with ClassCastException on the first cast.
 * Branches share no state beyond the objects they are handed, and the Ref holders they mutate
 * carry results back to the caller.
 */
package app.compose.lambda

import android.os.Bundle
import animation.AnimatedValue
import animation.AnimationFrame
import animation.AnimationUtils
import animation.AnimationValueState
import animation.LoopingAnimation
import animation.LoopingTransition
import callbacks.SessionCallbacks
import capture.CaptureConfig
import capture.CaptureHandle
import capture.CaptureManager
import capture.CaptureTarget
import carousel.CarouselItemContent
import carousel.CarouselState
import androidx.compose.runtime.internal.ComposableLambda
import drawing.CanvasScope
import drawing.FillStyle
import drawing.StrokeStyle
import fieldview.FieldPosition
import gamecards.ByeCardContent
import gamecards.GameCardContent
import headers.HeaderContent
import input.InputService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import lazylist.ListScope
import lazylist.ListState
import metrics.ScreenDensity
import modifier.ItemModifier
import navigation.BackStackEntry
import navigation.Destination
import navigator.NavigationController
import node.EmptyResult
import node.NodeHost
import odds.EmptyOddsRow
import odds.OddsChartContent
import odds.OddsChartRow
import odds.OddsContent
import odds.OddsDividerContent
import odds.OddsHeaderContent
import odds.OddsLineRow
import odds.OddsLinesHeaderRow
import odds.OddsScreenState
import odds.OddsSplitContent
import odds.OddsSplitRow
import odds.OddsTotalRow
import odds.OddsTrendsRow
import app.gamedetail2.HeadToHeadRow
import odds.PreviousGameRow
import odds.PreviousGamesHeaderRow
import odds.PreviousGamesLabelsRow
import prefkeys.PreferenceKeys
import prefread.PrefReads
import prefs.MutablePrefs
import prefs.PrefKey
import recent.RecentItemsStore
import runtime.MutableValueState
import runtime.ReadableValue
import schedule.ByeItem
import schedule.CalendarHeaderItem
import schedule.CalendarLineItem
import schedule.CalendarWeekItem
import schedule.GameItem
import schedule.HeaderItem
import schedule.ScheduleContent
import schedule.ScheduleState
import schedule.SpacerItem
import spacers.SpacerContent
import textfield.FieldController
import textfield.FieldOptions
import textfield.FieldSessionHolder
import theme.AppTheme
import unnamed.CaptureCallback

/**
 * Holds up to four captured values and a branch selector. The meaning and type of first, second,
 * third and fourth depend entirely on kind. Any kind other than 0 to 9 falls into the recent-items
 * branch.
 */
class MultiTaskLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 9 instance. The arguments are reordered here so that durationScale becomes
     * first and frameTimeOverride becomes second, which is where branch 9 reads them back.
     */
    constructor(
        frameTimeOverride: MutableValueState,
        transition: LoopingTransition,
        durationScale: Ref.FloatRef,
        scope: CoroutineScope
    ) : this(durationScale, frameTimeOverride, transition, scope, 9)

    /**
     * Dispatches on kind. Every branch returns Unit except branch 1 (the helper call's result),
     * branch 3 (EmptyResult) and the recent-items branch, which returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 advances a scroll by the part of the animated value not yet applied.
                // consumed carries the running total between frames, so the same FloatRef must be
                // reused for the whole animation.
                val consumed = first as Ref.FloatRef
                val controller = second as ScrollController
                val target = third as ScrollTarget
                val shouldStop = fourth as StopCondition
                val frame = p1 as AnimationFrame
                // For example, if the frame value is 120 and 100 has already been consumed, delta
                // is 20.
                val delta = (frame.valueState.value as Number).toFloat() - consumed.element
                if (!FloatTolerance.isNearZero(delta)) {
                    // stop as soon as a step could not be scrolled completely
                    if (!FloatTolerance.isNearZero(delta - controller.scrollBy(target, delta))) {
                        // scrollBy returns how much it actually moved. If it moved only 15 of 20,
                        // the leftover 5 is not near zero, so the animation is cancelled and
                        // consumed stays at its previous total.
                        frame.cancel()
                        return Unit
                    }
                    // Only deltas that were fully scrolled are added to the total, so consumed
                    // always matches what the controller has applied.
                    consumed.element += delta
                }
                // The stop condition sees the cumulative total, not the per-frame delta. This
                // check also runs when delta was near zero and no scroll happened.
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    frame.cancel()
                }
                return Unit
            }

            1 -> {
                // Kind 1 stores fresh session callbacks on the holder from the controller, input
                // service and options, then returns the result of a helper call on the same
                // holder.
                val holder = first as FieldSessionHolder
                val controller = second as FieldController
                val inputService = third as InputService
                val options = fourth as FieldOptions
                // This assignment comes before the helper call, so the helper sees the new
                // callbacks on the holder.
                holder.sessionCallbacks = SessionCallbacks(controller, inputService, options)
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a(holder, 6)
            }

            2 -> {
                // Kind 2 adds one list item per carousel entry to the receiving ListScope. Each
                // item's composable content gets the click handler, coroutine scope and list
                // state.
                val carousel = first as CarouselState
                val onClick = second as (Any?) -> Any?
                val scope = third as CoroutineScope
                val listState = fourth as ListState
                val rowScope = p1 as ListScope
                // The item count is read once, at the moment the list is built, so the number of
                // rows equals the current size of carousel.items.
                val count = (carousel.items as Collection<*>).size
                val keyFactory = ItemKeyFactory(carousel, 27)
                val itemContent = CarouselItemContent(onClick, scope, listState, carousel)
                ListScope.addItems(rowScope, count, keyFactory, ComposableLambda(true, -1583965738, itemContent))
                return Unit
            }

            3 -> {
                // Kind 3 starts a capture session only while the host is attached. A detached host
                // gets no session and no handle, but the branch still returns EmptyResult.
                val host = first as NodeHost
                val manager = second as CaptureManager
                val target = third as CaptureTarget
                val config = fourth as CaptureConfig
                if (host.isAttached()) {
                    val owner = host.owner
                    val infoState = host.infoState
                    val extraState = host.extraState
                    // The callback is built before the handle exists, so it receives an empty
                    // ObjectRef. The ref is filled at the end of this block, which lets the
                    // callback reach the handle later.
                    val handleRef = Ref.ObjectRef<Any?>()
                    val callback = CaptureCallback(owner, infoState, handleRef, 15)
                    val session = manager.session
                    // The session starts with the target, config, callback and the host's extra
                    // state. The handle that wraps it is then published to the manager, the ref
                    // and the host.
                    session.start(target, config, callback, extraState)
                    val handle = CaptureHandle(manager, session)
                    // The same handle object is stored in three places (manager.current, handleRef
                    // and host.captureHandle), so all of them refer to one session.
                    manager.current.set(handle)
                    handleRef.element = handle
                    host.captureHandle = handle
                }
                return EmptyResult()
            }

            4 -> {
                // Kind 4 handles a back-stack entry. It sets the shared navigated flag before
                // adding the entry, so the caller can tell that this callback ran.
                val navigated = first as Ref.BooleanRef
                val navController = second as NavigationController
                val destination = third as Destination
                val args = fourth as Bundle?
                val entry = p1 as BackStackEntry
                // The flag is set to true unconditionally. It is never reset here, so it records
                // that this callback ran at least once.
                navigated.element = true
                // The entry is added for the captured destination and arguments, with an empty
                // list as the fourth argument.
                navController.addEntry(destination, args, entry, emptyList())
                return Unit
            }

            5 -> {
                // Kind 5 turns the odds screen model into list items. Each row type adds its
                // content item, and most also add a separator item. The trends and previous-games
                // header rows add their separator before their content.
                val model = first as OddsScreenState
                val onTrendsClick = second as (Any?) -> Any?
                val onPreviousGamesClick = third as (Any?) -> Any?
                val onRowClick = fourth as (Any?) -> Any?
                val listScope = p1 as ListScope
                // The index passed to each OddsDividerContent is the row's position in
                // model.rows(), so a separator can depend on where its row sits.
                model.rows().forEachIndexed { index, row ->
                    when (row) {
                        is OddsLinesHeaderRow -> {
                            // Section headers and labels use fixed string keys. Data rows use
                            // row.id. Separators pass null as the key.
                            val header = OddsHeaderContent(row, 0)
                            ListScope.addItem(listScope, "odds-lines-header", null, ComposableLambda(true, -18167450, header), 2)
                        }
                        is OddsLineRow -> {
                            // The same RowContent type serves line, total and labels rows, and the
                            // second argument differs per row type.
                            val content = RowContent(row, 23)
                            ListScope.addItem(listScope, row.id, null, ComposableLambda(true, -2092866915, content), 2)
                            val divider = OddsDividerContent(model, index, 0)
                            ListScope.addItem(listScope, null, null, ComposableLambda(true, -919238906, divider), 3)
                        }
                        is OddsTotalRow -> {
                            val content = RowContent(row, 24)
                            ListScope.addItem(listScope, row.id, null, ComposableLambda(true, 8961630, content), 2)
                            val divider = OddsDividerContent(model, index, 1)
                            ListScope.addItem(listScope, null, null, ComposableLambda(true, 1182589639, divider), 3)
                        }
                        is OddsTrendsRow -> {
                            // Separators that do not depend on the row come from shared
                            // OddsContent instances, not from new composable lambdas.
                            ListScope.addItem(listScope, null, null, OddsContent.trendsDivider, 3)
                            // The trends header and each previous game or head-to-head row forward
                            // taps to the click handlers captured in second, third or fourth.
                            val header = RowClickContent(23, row, onTrendsClick)
                            ListScope.addItem(listScope, "odds-trends-header", null, ComposableLambda(true, -1010549112, header), 2)
                        }
                        is OddsChartRow -> {
                            val content = OddsChartContent(row, 0)
                            ListScope.addItem(listScope, row.id, null, ComposableLambda(true, -82348576, content), 2)
                            ListScope.addItem(listScope, null, null, OddsContent.chartDivider, 3)
                        }
                        is OddsSplitRow -> {
                            val content = OddsSplitContent(row, 0)
                            ListScope.addItem(listScope, row.id, null, ComposableLambda(true, 2019479969, content), 2)
                            val divider = OddsDividerContent(model, index, 2)
                            ListScope.addItem(listScope, null, null, ComposableLambda(true, -1101859318, divider), 3)
                        }
                        is PreviousGamesHeaderRow -> {
                            ListScope.addItem(listScope, null, null, OddsContent.previousGamesDivider, 3)
                            val header = RowClickContent(24, row, onPreviousGamesClick)
                            ListScope.addItem(listScope, "previous-games-header", null, ComposableLambda(true, 999969227, header), 2)
                        }
                        is PreviousGamesLabelsRow -> {
                            val labels = RowContent(row, 25)
                            ListScope.addItem(listScope, "previous-games-labels", null, ComposableLambda(true, 1928169763, labels), 2)
                            ListScope.addItem(listScope, null, null, OddsContent.labelsDivider, 3)
                        }
                        is PreviousGameRow -> {
                            val content = RowClickContent(25, row, onRowClick)
                            ListScope.addItem(listScope, row.id, null, ComposableLambda(true, -264968988, content), 2)
                            val divider = OddsDividerContent(model, index, 3)
                            ListScope.addItem(listScope, null, null, ComposableLambda(true, 908659021, divider), 3)
                        }
                        is HeadToHeadRow -> {
                            val content = RowClickContent(26, row, onRowClick)
                            ListScope.addItem(listScope, row.id, null, ComposableLambda(true, 1836859557, content), 2)
                            val divider = OddsDividerContent(model, index, 4)
                            ListScope.addItem(listScope, null, null, ComposableLambda(true, -1284479730, divider), 3)
                        }
                        is EmptyOddsRow -> {
                            // An empty-odds row adds only the shared empty content, with no key
                            // and no separator.
                            ListScope.addItem(listScope, null, null, OddsContent.emptyContent, 3)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The bottom spacer is appended after the loop in every case, even when
                // model.rows() is empty. A row of any other type throws
                // NoWhenBranchMatchedException before this line is reached.
                ListScope.addItem(listScope, null, null, OddsContent.bottomSpacer, 3)
                return Unit
            }

            6 -> {
                // Kind 6 builds the schedule list. Header and calendar-header items become sticky
                // headers, and every other item becomes a plain item tagged with a content-type
                // string such as "game" or "bye".
                val schedule = first as ScheduleState
                val modifier = second as ItemModifier
                val onItemClick = third as (Any?) -> Any?
                val onGameAction = fourth as (Any?) -> Any?
                val listScope = p1 as ListScope
                // The index is the item's position in schedule.items. It is passed to game and bye
                // cards together with the schedule itself.
                schedule.items.forEachIndexed { index, item ->
                    when (item) {
                        is SpacerItem -> {
                            val content = SpacerContent(item, 2)
                            // Keys come from item.key for spacers, headers and calendar entries,
                            // from gameId for games and from id for byes. These must stay unique
                            // across the list.
                            listScope.item(item.key, "spacer", ComposableLambda(true, -1922749210, content))
                        }
                        is HeaderItem -> {
                            val content = HeaderContent(item, 16)
                            listScope.stickyHeader(item.key, "header", ComposableLambda(true, -1542350053, content))
                        }
                        is GameItem -> {
                            // Game cards get both captured callbacks: onItemClick from third and
                            // onGameAction from fourth.
                            val content = GameCardContent(modifier, item, schedule, index, onItemClick, onGameAction)
                            listScope.item(item.gameId, "game", ComposableLambda(true, -919192850, content))
                        }
                        is ByeItem -> {
                            val content = ByeCardContent(schedule, index, item, modifier)
                            listScope.item(item.id, "bye", ComposableLambda(true, -785605939, content))
                        }
                        is CalendarHeaderItem -> {
                            val content = HeaderContent(item, 15)
                            listScope.stickyHeader(item.key, "cal-header", ComposableLambda(true, -1141589320, content))
                        }
                        is CalendarWeekItem -> {
                            // Calendar week rows forward taps to onItemClick. Calendar line items
                            // reuse one shared content instance.
                            val content = RowClickContent(29, item, onItemClick)
                            listScope.item(item.key, "cal-week", ComposableLambda(true, -518432117, content))
                        }
                        is CalendarLineItem -> listScope.item(item.key, "cal-line", ScheduleContent.calendarLine)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // As in the odds branch, a shared bottom spacer always closes the list, and an
                // unknown item type throws NoWhenBranchMatchedException.
                ListScope.addItem(listScope, null, null, ScheduleContent.bottomSpacer, 3)
                return Unit
            }

            7 -> {
                // Kind 7 draws a field diagram. It draws the outlined field rectangle split into a
                // three by three grid, a five-line goal shape along the bottom edge, and
                // optionally a direction marker beside the goal.
                val density = first as ScreenDensity
                val position = second as FieldPosition
                val theme = third as AppTheme
                val markerAlpha = fourth as AnimatedValue
                val canvas = p1 as CanvasScope
                val fill = FillStyle.fill
                // The stroke is one density unit less than the screen density, but at least 1. A
                // density of 3 gives a stroke of 2, and a density of 1.5 gives 1.
                val strokeWidth = Math.max(density.density() - 1.0f, 1.0f)
                // the canvas is split into a 48 x 52 grid; offsets and sizes are packed as (x shl 32) or y
                val rowHeight = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) / 52.0f
                val columnWidth = Float.fromBits((canvas.size() shr 32).toInt()) / 48.0f
                // With a 480 by 520 canvas, columnWidth and rowHeight are both 10, the field is
                // 170 wide, and it is centred at fieldLeft = (480 - 170) / 2 = 155.
                val fieldWidth = columnWidth * 17.0f
                // Yard values count up from the bottom row. With startYard 40 and endYard 10,
                // fieldTop is (52 - 40) * 10 = 120, fieldBottom is 420 and fieldHeight is 300.
                val fieldTop = (52.0f - position.startYard) * rowHeight
                val fieldBottom = rowHeight * (52.0f - position.endYard)
                val fieldLeft = (Float.fromBits((canvas.size() shr 32).toInt()) - fieldWidth) / 2.0f
                val fieldHeight = fieldBottom - fieldTop
                // Each point or size is packed into one Long, with the x or width float bits in
                // the high 32 bits and the y or height float bits in the low 32 bits. Masking y
                // with 0xffffffffL stops its sign bit from spilling into x.
                CanvasScope.drawRectDefault(
                    canvas,
                    theme.palette.lineColor,
                    (fieldLeft.toRawBits().toLong() shl 32) or (fieldTop.toRawBits().toLong() and 0xffffffffL),
                    (fieldWidth.toRawBits().toLong() shl 32) or (fieldHeight.toRawBits().toLong() and 0xffffffffL),
                    0.0f,
                    StrokeStyle(0, 0, strokeWidth, 0.0f, 30),
                    null,
                    104
                )
                val palette = theme.palette
                val three = 3f
                // The two vertical grid lines sit at one third and two thirds of the field width.
                // In the example they are at x ≈ 211.7 and x ≈ 268.3.
                val firstColumnX = fieldWidth / three + fieldLeft
                canvas.drawLine(
                    palette.lineColor,
                    (firstColumnX.toRawBits().toLong() shl 32) or (fieldTop.toRawBits().toLong() and 0xffffffffL),
                    (firstColumnX.toRawBits().toLong() shl 32) or (fieldBottom.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )
                val two = 2f
                val secondColumnX = fieldWidth * two / three + fieldLeft
                canvas.drawLine(
                    palette.lineColor,
                    (secondColumnX.toRawBits().toLong() shl 32) or (fieldTop.toRawBits().toLong() and 0xffffffffL),
                    (secondColumnX.toRawBits().toLong() shl 32) or (fieldBottom.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )
                // The two horizontal lines split the field height into thirds. In the example they
                // are at y = 220 and y = 320, spanning from x = 155 to fieldRight = 325.
                val firstRowY = fieldHeight / three + fieldTop
                val fieldRight = fieldLeft + fieldWidth
                canvas.drawLine(
                    palette.lineColor,
                    (fieldLeft.toRawBits().toLong() shl 32) or (firstRowY.toRawBits().toLong() and 0xffffffffL),
                    (fieldRight.toRawBits().toLong() shl 32) or (firstRowY.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )
                val secondRowY = fieldHeight * two / three + fieldTop
                canvas.drawLine(
                    palette.lineColor,
                    (fieldLeft.toRawBits().toLong() shl 32) or (secondRowY.toRawBits().toLong() and 0xffffffffL),
                    (fieldRight.toRawBits().toLong() shl 32) or (secondRowY.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )
                // The goal opening is 19 columns wide, two more than the field, so in the example
                // it is 190 wide and starts at x = 145.
                val goalWidth = (two + 17.0f) * columnWidth
                val five = 5f

                // The two goal-coloured lines drawn first run from a point centred 5 above the
                // bottom edge, (240, 515) in the example, out to the goal corners 20 above the
                // bottom, at x = 145 and x = 335.
                val apexX1 = Float.fromBits((canvas.size() shr 32).toInt()) / two
                val apexY1 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - five
                val goalLeftX1 = (Float.fromBits((canvas.size() shr 32).toInt()) - goalWidth) / 2.0f
                val goalY1 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 20.0f
                canvas.drawLine(
                    palette.goalColor,
                    (apexX1.toRawBits().toLong() shl 32) or (apexY1.toRawBits().toLong() and 0xffffffffL),
                    (goalLeftX1.toRawBits().toLong() shl 32) or (goalY1.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )

                val apexX2 = Float.fromBits((canvas.size() shr 32).toInt()) / two
                val apexY2 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - five
                val goalRightX2 = (Float.fromBits((canvas.size() shr 32).toInt()) - goalWidth) / 2.0f + goalWidth
                val goalY2 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 20.0f
                canvas.drawLine(
                    palette.goalColor,
                    (apexX2.toRawBits().toLong() shl 32) or (apexY2.toRawBits().toLong() and 0xffffffffL),
                    (goalRightX2.toRawBits().toLong() shl 32) or (goalY2.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )

                // These lines join each goal corner at y = 500 to the matching field-width corner
                // 40 above the bottom, at x = 155 and x = 325 on y = 480.
                val goalLeftX3 = (Float.fromBits((canvas.size() shr 32).toInt()) - goalWidth) / 2.0f
                val goalY3 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 20.0f
                val baseLeftX3 = (Float.fromBits((canvas.size() shr 32).toInt()) - fieldWidth) / 2.0f
                val baseY3 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 40.0f
                canvas.drawLine(
                    palette.goalColor,
                    (goalLeftX3.toRawBits().toLong() shl 32) or (goalY3.toRawBits().toLong() and 0xffffffffL),
                    (baseLeftX3.toRawBits().toLong() shl 32) or (baseY3.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )

                val goalRightX4 = (Float.fromBits((canvas.size() shr 32).toInt()) - goalWidth) / 2.0f + goalWidth
                val goalY4 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 20.0f
                val baseRightX4 = (Float.fromBits((canvas.size() shr 32).toInt()) - fieldWidth) / 2.0f + fieldWidth
                val baseY4 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 40.0f
                canvas.drawLine(
                    palette.goalColor,
                    (goalRightX4.toRawBits().toLong() shl 32) or (goalY4.toRawBits().toLong() and 0xffffffffL),
                    (baseRightX4.toRawBits().toLong() shl 32) or (baseY4.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )

                // This closes the shape with a horizontal line across the field width, 40 above
                // the bottom edge.
                val baseLeftX5 = (Float.fromBits((canvas.size() shr 32).toInt()) - fieldWidth) / 2.0f
                val baseY5 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 40.0f
                val baseRightX5 = (Float.fromBits((canvas.size() shr 32).toInt()) - fieldWidth) / 2.0f + fieldWidth
                val baseRightY5 = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 40.0f
                canvas.drawLine(
                    palette.goalColor,
                    (baseLeftX5.toRawBits().toLong() shl 32) or (baseY5.toRawBits().toLong() and 0xffffffffL),
                    (baseRightX5.toRawBits().toLong() shl 32) or (baseRightY5.toRawBits().toLong() and 0xffffffffL),
                    strokeWidth
                )

                val direction = position.direction
                // A null direction draws no marker. Only ordinals 0 and 1 are handled, and any
                // other ordinal throws.
                if (direction != null) {
                    val markerColor = palette.markerColor
                    // the marker sits right of the field for the first direction, at the left edge for the second
                    val markerTopLeft = when (direction.ordinal) {
                        0 -> {
                            // With the example sizes, ordinal 0 places the marker at x = (480 +
                            // 170) / 2 + 20 = 345, which is 20 right of the field's right edge.
                            // Ordinal 1 places it at x = 10.
                            val x = (Float.fromBits((canvas.size() shr 32).toInt()) + fieldWidth) / 2.0f + 20.0f
                            val y = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 40.0f
                            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                        }
                        1 -> {
                            val y = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - 40.0f
                            (10.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The marker fills the side margin minus 30. In the example that is (480 -
                    // 170) / 2 - 30 = 125, so it ends 20 before the field on the left, or 10
                    // before the canvas edge on the right.
                    val markerWidth = (Float.fromBits((canvas.size() shr 32).toInt()) - fieldWidth) / 2.0f - 30.0f
                    // The size is packed with the width in the high bits and a fixed height of 20
                    // in the low bits. The alpha is read from the animated value each time this
                    // runs.
                    canvas.fillRect(
                        markerColor,
                        markerTopLeft,
                        (20.0f.toRawBits().toLong() and 0xffffffffL) or (markerWidth.toRawBits().toLong() shl 32),
                        (markerAlpha.currentValue() as Number).toFloat(),
                        fill
                    )
                }
                return Unit
            }

            8 -> {
                // Kind 8 handles one animation frame. It copies the frame into the animatable's
                // state, and if the value lies outside the animatable's bounds it snaps to the
                // bound and ends the animation.
                val animatable = first as AnimatedValue
                val state = second as AnimationValueState
                val onUpdate = third as ((Any?) -> Any?)?
                val clamped = fourth as Ref.BooleanRef
                val frame = p1 as AnimationFrame

                // The frame's state is copied into the animatable first, so the bounds check and
                // the onUpdate callback both see the latest frame.
                AnimationUtils.updateState(frame, animatable.internalState)

                val frameValue = frame.valueState
                // The clamped value is compared with the raw frame value. A difference means the
                // frame went out of bounds.
                val bounded = AnimatedValue.clampToBounds(animatable, frameValue.value)
                // On a hit, both the internal state and the external state receive the bounded
                // value. onUpdate runs before the frame is cancelled, and the clamped flag records
                // the hit for the caller.
                if (bounded != frameValue.value) {
                    // the value hit a bound: store it and stop the animation
                    animatable.internalState.valueState.value = bounded
                    state.valueState.value = bounded
                    onUpdate?.invoke(animatable)
                    frame.cancel()
                    clamped.element = true
                } else {
                    // Within bounds, only onUpdate runs, and the animation continues.
                    onUpdate?.invoke(animatable)
                }
                return Unit
            }

            9 -> {
                // Kind 9 runs once per frame time for a looping transition. It computes a play
                // time scaled by the duration scale and sets each unfinished animation's value at
                // that time.
                val frameTimeOverride = second as MutableValueState
                val transition = third as LoopingTransition
                val durationScale = first as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTime = p1 as Long
                // A non-null override in frameTimeOverride replaces the incoming frame time as the
                // play time. The restart below still uses the real frame time as the new start.
                val override = frameTimeOverride.value as ReadableValue?
                val playTime = if (override != null) (override.value as Number).toLong() else frameTime
                val startTime = transition.startTimeNanos
                val animations = transition.animations
                // restart every animation on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE ||
                    durationScale.element != AnimationUtils.durationScale(scope.coroutineContext)
                ) {
                    // A start time of Long.MIN_VALUE marks a transition that has never run.
                    // Restarting sets the start to this frame and marks every animation to take a
                    // fresh offset.
                    transition.startTimeNanos = frameTime
                    val items = animations.items
                    val size = animations.size
                    for (i in 0 until size) {
                        (items[i] as LoopingAnimation).startPending = true
                    }
                    // The current scale is cached in the shared FloatRef, so a later change of
                    // scale on the coroutine context triggers another restart.
                    durationScale.element = AnimationUtils.durationScale(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A scale of zero jumps every animation straight to its target value. startPending
                // stays set, so the animations restart cleanly once the scale becomes nonzero.
                if (scale == 0.0f) {
                    val items = animations.items
                    val size = animations.size
                    for (i in 0 until size) {
                        val animation = items[i] as LoopingAnimation
                        val target = animation.animation.targetValue
                        animation.valueState.value = target
                        animation.startPending = true
                    }
                } else {
                    // Elapsed real time is divided by the scale. For example, 1,000,000 ns after
                    // the start at scale 0.5 gives a play time of 2,000,000 ns.
                    val playTimeNanos = ((playTime - transition.startTimeNanos) / scale).toLong()
                    val items = animations.items
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = items[i] as LoopingAnimation
                        // Finished animations are skipped, so their values stay at the last frame
                        // they computed.
                        if (!animation.finished) {
                            animation.pendingFlag.state.value = false
                            if (animation.startPending) {
                                animation.startPending = false
                                // An animation that is pending starts at the current play time, so
                                // its elapsed time begins at zero.
                                animation.startOffsetNanos = playTimeNanos
                            }
                            val elapsed = playTimeNanos - animation.startOffsetNanos
                            val value = animation.animation.valueAt(elapsed)
                            animation.valueState.value = value
                            // The finished state is recomputed from the same elapsed time that
                            // produced the value.
                            animation.finished = animation.animation.isFinishedAt(elapsed)
                        }
                        if (!animation.finished) {
                            allFinished = false
                        }
                    }
                    // The transition is marked running while at least one animation is unfinished.
                    // With no animations at all, it reports not running.
                    transition.runningState.value = !allFinished
                }
                return Unit
            }

            else -> {
                // The recent-items branch records itemId in the string set under idsKey. It keeps
                // a shared count of stored ids and remembers the last id written, all inside the
                // MutablePrefs given as p1.
                val store = first as RecentItemsStore
                val itemId = second as String
                val keyName = third as String
                val idsKey = fourth as PrefKey
                val prefs = p1 as MutablePrefs
                val zero = 0L
                // If this id was also the last one recorded, nothing is counted again. The id is
                // moved only when it is stored under a key whose name differs from keyName.
                if ((PrefReads.getOrDefault(prefs, RecentItemsStore.lastIdKey, "") as String) == itemId) {
                    val existingKey = store.keyHolding(prefs, itemId)
                    // When the id is being moved, it is removed from every set and added to the
                    // set under idsKey. A copy of the set is written back, never the set that was
                    // read.
                    if (existingKey != null && existingKey.name != keyName) {
                        synchronized(store) {
                            store.removeEverywhere(prefs, itemId)
                            val ids = HashSet(PrefReads.getOrDefault(prefs, idsKey, HashSet<Any?>()) as Collection<*>)
                            ids.add(itemId)
                            prefs.putSet(idsKey, ids)
                        }
                    }
                } else {
                    // For an id that was not the last one recorded, storedKey tells whether it is
                    // already stored somewhere. That decides whether the count grows.
                    val countKey = RecentItemsStore.countKey
                    val storedKey = store.keyHolding(prefs, itemId)
                    var count = PrefReads.getOrDefault(prefs, countKey, zero) as Long
                    // Trimming runs when adding this new item would bring the count to exactly 30.
                    if (storedKey == null && count + 1L == 30L) {
                        // limit reached: drop the smallest stored entry
                        synchronized(store) {
                            // The count is read again under the lock, so the decrement uses the
                            // value current at that moment, not the one read before locking.
                            val lockedCount = PrefReads.getOrDefault(prefs, countKey, zero) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldest: String? = null
                            // The scan visits every set-valued preference and keeps the
                            // lexicographically smallest string found, along with the key name and
                            // set it came from.
                            for ((key, entryValue) in prefs.asMap().entries) {
                                if (entryValue is Set<*>) {
                                    for (candidate in entryValue as Set<String>) {
                                        // A candidate replaces the current choice only if it
                                        // compares strictly smaller. On a tie, the first one found
                                        // is kept.
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (key as PrefKey).name
                                        oldest = candidate
                                        oldestSet = entryValue
                                    }
                                }
                            }
                            // The chosen string is removed from a copy of its set, and the copy is
                            // written back under the same key name as a string-set key.
                            val remaining = HashSet(oldestSet)
                            remaining.remove(oldest)
                            prefs.putSet(PreferenceKeys.stringSetKey(oldestKeyName), remaining)
                            val lockedCountKey = RecentItemsStore.countKey
                            // For example, a count of 29 with a new id triggers trimming. The
                            // count drops to 28 here, and the final write below brings it back to
                            // 29.
                            count = lockedCount - 1L
                            prefs.put(lockedCountKey, count)
                        }
                    }
                    // An id already stored under a different key name is removed from every set
                    // before it is added to the set under idsKey.
                    if (storedKey != null && storedKey.name != keyName) {
                        synchronized(store) {
                            store.removeEverywhere(prefs, itemId)
                        }
                    }
                    // As above, the existing set is copied before itemId is added, so a stored id
                    // is not duplicated.
                    val ids = HashSet(PrefReads.getOrDefault(prefs, idsKey, HashSet<Any?>()) as Collection<*>)
                    ids.add(itemId)
                    prefs.putSet(idsKey, ids)
                    // The count grows only for an id that was not stored before. A move between
                    // keys leaves it unchanged.
                    prefs.put(RecentItemsStore.countKey, if (storedKey == null) count + 1L else count)
                    // The id is recorded as the last one, so an immediate repeat takes the shorter
                    // branch above.
                    prefs.put(RecentItemsStore.lastIdKey, itemId)
                }
                // This branch returns null, not Unit.
                return null
            }
        }
    }
}
