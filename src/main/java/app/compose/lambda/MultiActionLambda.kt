/*
 * Packs many unrelated callbacks into one Function1 that holds five captured values and a caseId.
 * invoke casts these values and its argument to what the chosen case needs. The branches do the
 * following: drain one drag event into shared refs (returning a Boolean), fill lazy-list content
 * for stats tables (cases 1, 5, 7 and 9), write crash-report custom keys, and register a result
 * launcher (returning a dispose callback). Others load an ad URL once per slot, draw a text
 * cursor, pass a slice of back-stack entries to a navigation handler, and fill a text-input
 * session. Captured references are fixed at construction, and mutable state lives in the Ref
 * holders and MutableValue objects shared with the caller.
 */
package app.compose.lambda

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import ads.AdLoadedEvent
import ads2.UniqueAdSlot
import adweb.WebAdRenderer
import androidx.fragment.app.ResultContract
import androidx.glance.appwidget.protobuf.LocaleFormat
import backstack.BackStackEntry
import callbacks.RowClickLambda
import channels.EventChannel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.DisposeLambda
import com.selterex.domain.model.app.AppKt
import com.selterex.domain.model.league.StoreKt
import composition.ComposableBlock
import crashlytics.CustomKeysBuilder
import geometry.Bounds
import graphics.PaintBrush
import graphics.PaintFactory
import input.TextInputHandler
import launcher.LauncherHolder
import app.lineups.Lineups
import lists.ListScope
import app.util.AppLogger
import navigation.NavigationHandler
import nodes.CompositionLocals
import nodes.NodeDrawScope
import offsets.OffsetMapper
import paint.PaintWrapper
import platform.KeyboardController
import platform.PlatformLocals
import app.stats.PlayerStatsState
import preferences.AdFreeStatus
import preferences.AppSettingsImpl
import resultcallbacks.StateResultCallback
import results.ResultRegistry
import sections.SectionRows
import settings.AppSettings
import stablelists.StableList
import state.MutableValue
import statstable.NoteHeaderLambda
import app.gamestats.PlayerStats2
import statstable.StatsTableComposables
import statstable.TableNote
import tables.TableSection
import teamstats.TeamStatsState
import textfield.CursorDefaults
import textfield.TextFieldState
import textinput.EditorOptions
import textinput.EditorValue
import textui.CursorState
import textui.FieldBinding
import textui.LegendRows
import textui.SessionState
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Function adapter that dispatches on [caseId] to one of several captured actions.
 */
class MultiActionLambda : Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke; any value outside 0 to 9 runs the text-session branch.
     */
    val caseId: Int
    val capturedFirst: Any?
    val capturedSecond: Any?
    val capturedThird: Any?
    val capturedFourth: Any?
    val capturedFifth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        caseId: Int
    ) {
        this.caseId = caseId
        this.capturedFirst = first
        this.capturedSecond = second
        this.capturedThird = third
        this.capturedFourth = fourth
        this.capturedFifth = fifth
    }

    /**
     * A captured value or argument of the wrong type for the chosen case makes its cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val queue = capturedFirst as DragEventQueue
                val latestDelta = capturedSecond as Ref.ObjectRef<Any?>
                val consumedDelta = capturedThird as Ref.FloatRef
                val scrollLogic = capturedFourth as ScrollLogic
                val moved = capturedFifth as Ref.BooleanRef
                val floatValue = p1 as Float

                // If no event is waiting, none of the refs change and false is returned.
                val event = DragEventQueue.pollEvent(queue.events as EventChannel)
                if (event != null) {
                    queue.consume(event)
                    // The new event is merged into the previous accumulated delta, and the merged
                    // offset is turned into a float through the scroll logic.
                    val merged = (latestDelta.element as DragDelta).merge(event)
                    latestDelta.element = merged
                    consumedDelta.element = scrollLogic.toFloat(scrollLogic.reverseIfNeeded(merged.offset))
                    // moved becomes true only when the converted delta differs from the argument
                    // by more than a negligible amount, and false otherwise.
                    moved.element = !FloatTolerance.isNegligible(consumedDelta.element - floatValue)
                }
                // Tells the caller whether an event was taken, so it can keep polling.
                return event != null
            }
            1 -> {
                val sections = capturedFirst as StableList
                val stats = capturedSecond as PlayerStats2
                val onLegendClick = capturedThird as Function1<Any?, Any?>
                val items = capturedFourth as StableList
                val onRowClick = capturedFifth as Function1<Any?, Any?>
                val scope = p1 as ListScope

                // Sections are added in list order, and each row click goes through a
                // RowClickLambda wrapping onRowClick. The id is 1 here and 3, 12 and 13 in the
                // other table cases.
                for (section in sections as Iterable<TableSection>) {
                    SectionRows.addSection(scope, section, items, RowClickLambda(1, onRowClick))
                }

                val notes = stats.notes
                if (notes != null) {
                    // Each note adds three items in order (separator, sticky header, content), so
                    // the header sticks above its own content.
                    for (note in notes as Iterable<TableNote>) {
                        ListScope.addItem(scope, null, null, StatsTableComposables.noteSeparator, 3)
                        val header = NoteHeaderLambda(note, 1)
                        ListScope.addStickyItem(scope, null, ComposableBlock(true, 1998467848, header), 3)
                        val content = PairContentLambda(5, note, stats)
                        ListScope.addItem(scope, null, null, ComposableBlock(true, 1895058429, content), 3)
                    }
                }

                // The legend is appended last, and only when the state has one.
                val legendRowState = stats.legendRowState
                if (legendRowState != null) {
                    LegendRows.addLegend(scope, legendRowState, onLegendClick)
                }
                return Unit
            }
            2 -> {
                val appSettings = capturedFirst as AppSettings
                val context = capturedSecond as Context
                val adFreeStatus = capturedThird as AdFreeStatus
                val installed = capturedFourth as String
                val installedVersion = capturedFifth as String
                val keys = p1 as CustomKeysBuilder

                // This downcast throws if appSettings is a different implementation.
                val settings = appSettings as AppSettingsImpl
                keys.key("store", StoreKt.getAnalyticsValue(settings.store))
                keys.key("league", AppKt.getAnalyticsValue(settings.app))
                // Takes the device's default time zone ID at the moment the keys are built.
                val id = TimeZone.getDefault().getID()
                keys.key("timezone", id)
                keys.key("locale", LocaleFormat.localeString(context))
                // ads_removed is written straight into the custom-key map rather than through
                // key(), as the text "true" or "false".
                val adsRemoved = adFreeStatus.isAdsRemoved()
                (keys.builder.customKeys as HashMap<String, String>).put("ads_removed", adsRemoved.toString())
                // The install strings are passed through unchanged from the captured values.
                keys.key("installed", installed)
                keys.key("installed_version", installedVersion)
                return Unit
            }
            3 -> {
                val holder = capturedFirst as LauncherHolder
                val registry = capturedSecond as ResultRegistry
                val key = capturedThird as String
                val contract = capturedFourth as ResultContract
                val resultState = capturedFifth as MutableValue

                // Registration stores the launcher in the holder, with a callback built around
                // resultState. The returned DisposeLambda captures the same holder and serves as
                // the cleanup for this registration.
                holder.launcher = registry.register(key, contract, StateResultCallback(resultState, 16))
                return DisposeLambda(holder, 2)
            }
            4 -> {
                val currentSlot = capturedFirst as MutableValue
                val slot = capturedSecond as UniqueAdSlot
                val renderer = capturedThird as WebAdRenderer
                val debugText = capturedFourth as String
                val onAdEvent = capturedFifth as Function1<Any?, Any?>
                val group: ViewGroup = p1 as FrameLayout

                // The slot id guards the load, so repeated calls for the same slot do nothing and
                // only a new slot triggers a load.
                if (currentSlot.value != slot.uniqueId) {
                    currentSlot.value = slot.uniqueId
                    val url: Uri = renderer.url
                    // Only a WebView in the first child position is used. Otherwise the slot id is
                    // still recorded, but nothing loads and no event is sent.
                    val childAt: View? = group.getChildAt(0)
                    val webView = if (childAt is WebView) childAt else null
                    if (webView != null) {
                        webView.loadUrl(url.toString())
                        // The loaded event is sent right after loadUrl is called, not when the
                        // page finishes.
                        onAdEvent.invoke(AdLoadedEvent)
                        AppLogger.debug(AppLogger.loggerFor(renderer), "$debugText loaded $url")
                    }
                }
                return Unit
            }
            5 -> {
                val sections = capturedFirst as StableList
                val stats = capturedSecond as TeamStatsState
                val onLegendClick = capturedThird as Function1<Any?, Any?>
                val items = capturedFourth as StableList
                val onRowClick = capturedFifth as Function1<Any?, Any?>
                val scope = p1 as ListScope

                // Same list building as case 1 but with no notes section, and row clicks use id 3.
                for (section in sections as Iterable<TableSection>) {
                    SectionRows.addSection(scope, section, items, RowClickLambda(3, onRowClick))
                }

                val legendRowState = stats.legendRowState
                if (legendRowState != null) {
                    LegendRows.addLegend(scope, legendRowState, onLegendClick)
                }
                return Unit
            }
            6 -> {
                val cursorState = capturedFirst as CursorState
                val offsetMapper = capturedSecond as OffsetMapper
                val value = capturedThird as EditorValue
                val fieldState = capturedFourth as TextFieldState
                val brush = capturedFifth as PaintBrush
                val scope = p1 as NodeDrawScope

                // Content is drawn first so the cursor line sits on top of the text.
                scope.drawContent()
                val canvasScope = scope.canvasScope
                val alpha = cursorState.cursorAlpha.floatValue()
                // A zero alpha, for example during a blink, skips all cursor work.
                if (alpha != 0.0f) {
                    val selection = value.selection
                    // The selection is a packed Long, and the cursor offset is its upper 32 bits.
                    val cursorOffset = (selection shr 32).toInt()
                    // The rect below is taken at the offset mapped into the transformed text.
                    val transformedOffset = offsetMapper.mapOffset(cursorOffset)
                    val layoutResult = fieldState.layoutResult()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.layout.cursorRect(transformedOffset)
                    } else {
                        // Without a layout the rect is all zero, so the line has zero height and
                        // its x clamps to halfWidth.
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }

                    // The stroke width is the floor of the thickness in pixels, at least 1; e.g.
                    // 2.6 px gives 2 and 0.4 px gives 1.
                    var width = Math.floor(scope.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val halfWidth = width / 2

                    // Keep the cursor line fully inside the drawing area
                    var x = cursorRect.left + halfWidth
                    // The canvas width is the float stored in the upper 32 bits of the packed
                    // size. Example: width 300 and halfWidth 1 give maxX 299, so a rect left of
                    // 305 becomes 299. Because halfWidth is applied last, it wins when the canvas
                    // is narrower than the stroke.
                    val maxX = Float.fromBits((canvasScope.getSize() shr 32).toInt()) - halfWidth
                    if (x > maxX) {
                        x = maxX
                    }
                    val clampedX = if (!(x < halfWidth)) x else halfWidth

                    // Odd widths are centred on a half pixel to stay crisp
                    val lineX = if (width.toInt() % 2 == 1) {
                        Math.floor(clampedX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clampedX.toDouble()).toFloat()
                    }

                    val top = cursorRect.top
                    // Packs x into the upper 32 bits and y into the lower 32 bits as raw float
                    // bits, the same layout used for the size above.
                    val lineStart = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    val lineEnd = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)

                    val canvas = canvasScope.drawParams.canvas
                    var strokePaint: PaintWrapper? = canvasScope.strokePaint
                    // The stroke paint is created once and cached on canvasScope, so later frames
                    // reuse it.
                    if (strokePaint == null) {
                        strokePaint = PaintFactory.create()
                        strokePaint.setStyle(1)
                        canvasScope.strokePaint = strokePaint
                    }
                    val paint = strokePaint.paint as Paint
                    // The brush is applied first with the cursor alpha. Each remaining property is
                    // then set only when it differs from the value this line needs, which resets
                    // anything left on the shared cached paint.
                    brush.applyTo(alpha, canvasScope.getSize(), strokePaint)
                    if (strokePaint.colorFilter != null) {
                        strokePaint.setColorFilter(null)
                    }
                    if (strokePaint.blendMode != 3) {
                        strokePaint.setBlendMode(3)
                    }
                    if (paint.strokeWidth != width) {
                        strokePaint.setStrokeWidth(width)
                    }
                    if (paint.strokeMiter != 4.0f) {
                        paint.strokeMiter = 4.0f
                    }
                    if (strokePaint.getStrokeCap() != 0) {
                        strokePaint.setStrokeCap(0)
                    }
                    if (strokePaint.getStrokeJoin() != 0) {
                        strokePaint.setStrokeJoin(0)
                    }
                    if (!paint.isFilterBitmap) {
                        strokePaint.setFilterQuality(1)
                    }
                    // Draws a vertical line at lineX from the rect's top to its bottom.
                    canvas.drawLine(lineStart, lineEnd, strokePaint)
                }
                return Unit
            }
            7 -> {
                val sections = capturedFirst as StableList
                val lineups = capturedSecond as Lineups
                val onLegendClick = capturedThird as Function1<Any?, Any?>
                val items = capturedFourth as StableList
                val onRowClick = capturedFifth as Function1<Any?, Any?>
                val scope = p1 as ListScope

                for (section in sections as Iterable<TableSection>) {
                    // Same list building as case 5, with row-click id 12.
                    SectionRows.addSection(scope, section, items, RowClickLambda(12, onRowClick))
                }

                val legendRowState = lineups.legendRowState
                if (legendRowState != null) {
                    LegendRows.addLegend(scope, legendRowState, onLegendClick)
                }
                return Unit
            }
            8 -> {
                val booleanRef = capturedFifth as Ref.BooleanRef
                val entries = capturedFirst as ArrayList<Any?>
                val consumedCount = capturedSecond as Ref.IntRef
                val handler = capturedThird as NavigationHandler
                val bundle = capturedFourth as Bundle
                val entry = p1 as BackStackEntry

                // Records that this callback ran, whether or not the entry is found.
                booleanRef.element = true
                // indexOf compares with equals. An entry not in the list gives an empty slice and
                // leaves the counter unchanged.
                val index = entries.indexOf(entry)
                val itemsList: List<Any?>
                if (index != -1) {
                    val end = index + 1
                    // Takes the entries from the last consumed position through this entry.
                    // Example: a count of 2 and an index of 4 give items 2, 3 and 4, and the count
                    // becomes 5. subList returns a view of entries, and throws if the index lies
                    // before the count.
                    itemsList = entries.subList(consumedCount.element, end)
                    consumedCount.element = end
                } else {
                    itemsList = emptyList()
                }
                // The handler gets the destination, the captured bundle, the entry and the slice.
                handler.handle(entry.destination, bundle, entry, itemsList)
                return Unit
            }
            9 -> {
                val sections = capturedFirst as StableList
                val stats = capturedSecond as PlayerStatsState
                val onLegendClick = capturedThird as Function1<Any?, Any?>
                val items = capturedFourth as StableList
                val onRowClick = capturedFifth as Function1<Any?, Any?>
                val scope = p1 as ListScope

                for (section in sections as Iterable<TableSection>) {
                    // Same list building as case 5, with row-click id 13.
                    SectionRows.addSection(scope, section, items, RowClickLambda(13, onRowClick))
                }

                val legendRowState = stats.legendRowState
                if (legendRowState != null) {
                    LegendRows.addLegend(scope, legendRowState, onLegendClick)
                }
                return Unit
            }
            else -> {
                val value = capturedFirst as EditorValue
                val binding = capturedSecond as FieldBinding
                val options = capturedThird as EditorOptions
                val inputHandler = capturedFourth as TextInputHandler
                val onValueChange = capturedFifth as Function1<Any?, Any?>
                val session = p1 as SessionState

                val node = binding.node
                // Every call overwrites the session fields with the latest captured values.
                session.value = value
                session.options = options
                session.inputHandler = inputHandler
                session.onValueChange = onValueChange
                // With no node, both states and the keyboard controller become null.
                session.primaryState = node?.primaryState
                session.secondaryState = node?.secondaryState
                session.keyboardController = if (node != null) {
                    CompositionLocals.read(node, PlatformLocals.keyboardController) as KeyboardController
                } else {
                    null
                }
                return Unit
            }
        }
    }

    /**
     * Builds the back-stack branch; the parameters come in a different order from the fields but
     * map to the same slots.
     */
    constructor(
        fifth: Ref.BooleanRef,
        first: ArrayList<*>,
        second: Ref.IntRef,
        third: NavigationHandler,
        fourth: Bundle
    ) {
        this.caseId = 8
        this.capturedFifth = fifth
        this.capturedFirst = first
        this.capturedSecond = second
        this.capturedThird = third
        this.capturedFourth = fourth
    }
}
