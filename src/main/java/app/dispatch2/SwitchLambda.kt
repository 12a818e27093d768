/*
 * Implements a one-argument function object whose behavior is fixed by the integer kind given at
 * construction. invoke casts the stored receiver and the incoming argument to the types that case
 * expects, then runs that case. The cases cover node value lookups, snapshot read recording,
 * lazy-list content building, URL byte encoding, scroll consumption with a fractional carry, and
 * border drawing for generic, rounded and rectangular outlines. A receiver or argument of the
 * wrong type for the kind throws ClassCastException at the cast. Any kind outside 0 through 16
 * runs the final case, which prunes daily usage preferences.
 */
package app.dispatch2

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.glance.appwidget.protobuf.y0_2
import base.DrawContentLambda
import app.baseball2.MatchDetailContent
import app.baseball2.Pitch2
import border.CachedBorderDrawLambda
import collection.ObjectIntMap
import common.CaseIndexHolder
import app.baseball.ContentRenderer
import coroutines.Cancellable
import datastore.MutablePreferences
import datastore.PreferencesKey
import draw.DrawNode
import drawing.PathDrawLambda
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import encoding.UrlEncoding
import foundation.BorderCache
import foundation.BorderNode
import foundation.RectBorderDrawLambda
import foundation.RoundRectBorderDrawLambda
import androidx.compose.foundation.ScrollState
import app.bradevan.BradeVanViewModel
import geometry.RoundRect
import geometry.Size
import app.compose.lambda.LambdaWrapper
import gestures.ScrollableContainerNode
import graphics.AndroidPath
import androidx.compose.ui.graphics.ColorFilter
import graphics.Colors
import graphics.GenericOutline
import graphics.Graphics
import graphics.GraphicsUtils
import androidx.compose.ui.graphics.ImageBitmap
import graphics.ImageConfig
import graphics.RectangleOutline
import graphics.RoundedOutline
import androidx.compose.ui.graphics.SolidColor
import input.InputHandler
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import androidx.compose.foundation.lazy.LazyListScope
import app.functions2.ComposeScope
import messages.MessageContent
import messages.MessageSingletons
import app.messages.Penalty
import app.messages.Period
import node.NodeUtils
import node.TraversableNode
import rects.RoundRects
import resources.ResourceProvider
import androidx.compose.runtime.internal.ComposableLambda
import shapes.CornerRadii
import sizes.IntSizes
import snapshot.StateObserver
import androidx.compose.runtime.DisposableEffectScope
import app.teamlist.TeamListState
import teamstats.Content
import teamstats.TeamStatsSingletons
import text.TextEvent
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import usage.DailyUsageStore

/**
 * Lambda that dispatches on [kind]; each case is a separate lambda body.
 */
class SwitchLambda(@JvmField val kind: Int, @JvmField val receiver: Any?, extra: Any?) : (Any?) -> Any? {

    /**
     * Secondary constructor that takes the receiver first and the kind second. It passes null for
     * extra, which the primary constructor accepts but does not store.
     */
    constructor(receiver: Any?, kind: Int) : this(kind, receiver, null)

    /**
     * Each branch returns explicitly, so the result depends on the kind. Side-effect cases return
     * Unit, and the traversal cases return true or a negated flag. The scroll and density cases
     * return a Float, case 10 returns a teamId, and the usage case returns null. Case 12 returns
     * whatever the chosen onDrawWithContent call returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val node = receiver as ContextMenuNode
                val scope = p1 as ComposeScope
                // Looks up AndroidCompositionLocals_androidKt.b through NodeUtils.currentValueOf
                // as seen from this node, then passes it together with the scope to onProvide.
                node.onProvide.invoke(scope, NodeUtils.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            1 -> {
                // Here the roles flip: the receiver is the scope, and the argument is the block
                // that runs against it.
                val scope = receiver as ComposeScope
                (p1 as (ComposeScope) -> Any?).invoke(scope)
                return Unit
            }
            2 -> {
                val action = receiver as SwitchLambda
                val node = p1 as TraversableNode
                // Only TextContextMenuDataNode instances may carry this traversal key, so any
                // other node fails immediately instead of being skipped.
                if (node !is TextContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                // The stored action receives the node's G value, and this case always returns true
                // once the action has run.
                action.invoke(node.G)
                return true
            }
            3 -> {
                val observer = receiver as StateObserver
                // Reads are recorded under observer.lock, so concurrent reads do not race on the
                // lazily created values map. currentMap and currentScope must already be set, or
                // the !! throws NullPointerException.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var values = scopeMap.currentValues
                    // The per-scope value map is created on the first read. It is stored both as
                    // the current map and in scopeValues under the scope, so later reads in the
                    // same scope reuse it.
                    if (values == null) {
                        values = ObjectIntMap()
                        scopeMap.currentValues = values
                        scopeMap.scopeValues.set(scope, values)
                    }
                    // The read object is recorded against the current token and scope in the map
                    // that was just ensured.
                    scopeMap.recordRead(p1, token, scope, values)
                }
                return Unit
            }
            4 -> {
                val messageContent = receiver as MessageContent
                val scope = p1 as LazyListScope
                // Items are emitted in list order. A Period becomes a sticky header keyed by its
                // key with content type period, and a Penalty becomes an ordinary item with
                // content type penalty.
                for (value in messageContent.items) {
                    if (value is Period) {
                        scope.stickyHeader(value.key, "period", ComposableLambda(true, -781734899, ContentRenderer(value, 10)))
                    } else if (value is Penalty) {
                        scope.item(value.key, "penalty", ComposableLambda(true, 1056933290, LambdaWrapper(value, 27)))
                    } else {
                        // Any other item type aborts the whole list build with
                        // NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The footer is added once after all items, even when the item list is empty.
                LazyListScope.itemWithDefaults(scope, null, null, MessageSingletons.footer, 3)
                return Unit
            }
            5 -> {
                val provider = receiver as ResourceProvider
                val effectScope = p1 as DisposableEffectScope
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a(provider, 12)
            }
            6 -> {
                val viewModel = receiver as BradeVanViewModel
                viewModel.isInitialLoad = p1 as Boolean?
                return Unit
            }
            7 -> {
                val pitch = receiver as Pitch2
                val drawScope = p1 as DrawScope
                // Draws a circle in the pitch's color, passing 18.0f and 0L and leaving the
                // remaining parameters to the call's defaults.
                DrawScope.drawCircleWithDefaults(drawScope, pitch.color, 18.0f, 0L, 124)
                return Unit
            }
            8 -> {
                (receiver as InputHandler).handle(p1 as TextEvent)
                return Unit
            }
            9 -> {
                val body = receiver as Content
                val scope = p1 as LazyListScope
                // Each section is laid out in order: a leading item built from the section index,
                // then a sticky header keyed by header.key, then the rows.
                body.sections.forEachIndexed { sectionIndex, section ->
                    LazyListScope.itemWithDefaults(scope, null, null, ComposableLambda(true, -455850776, CaseIndexHolder(sectionIndex, 2)), 3)
                    val header = section.header
                    val rows = section.rows
                    LazyListScope.stickyHeaderWithDefaults(scope, header.key, ComposableLambda(true, 482449652, ContentRenderer(section, 17)), 2)
                    rows.forEachIndexed { rowIndex, row ->
                        LazyListScope.itemWithDefaults(scope, null, null, ComposableLambda(true, -1284583309, MatchDetailContent(3, row, section)), 3)
                        // Dividers go only between rows. With three rows, rows 0 and 1 each add a
                        // divider and row 2 does not, giving two dividers; a one-row section gets
                        // none.
                        if (rowIndex < rows.lastIndex) {
                            LazyListScope.itemWithDefaults(scope, null, null, TeamStatsSingletons.divider, 3)
                        }
                    }
                }
                // A single footer follows all sections.
                LazyListScope.itemWithDefaults(scope, null, null, TeamStatsSingletons.footer, 3)
                return Unit
            }
            10 -> {
                val items = receiver as TeamListState
                val index = p1 as Int
                // Maps a list position to the teamId stored at that position, so the index must
                // lie within items.items.
                return items.items[index].teamId
            }
            11 -> {
                val encoder = receiver as StringBuilder
                val byte = p1 as Byte
                // A space (byte 32) becomes %20 rather than a plus sign.
                if (byte.toInt() == 32) {
                    encoder.append("%20")
                } else if (!UrlEncoding.unreservedBytes.contains(byte) && !UrlEncoding.safeBytes.contains(byte)) {
                    encoder.append(UrlEncoding.percentEncode(byte))
                } else {
                    encoder.append(byte.toInt().toChar())
                }
                return Unit
            }
            12 -> {
                val border = receiver as BorderNode
                val cacheScope = p1 as DrawNode
                val width = border.width
                // A border is built only when the width in pixels is not negative and the node's
                // smaller side is positive; otherwise the else branch at the end runs. The width
                // is scaled by getDensity(), so 1.5dp at density 2 gives 3px.
                return if (cacheScope.getDensity() * width >= 0.0f && Size.minDimension(cacheScope.params.getSize()) > 0.0f) {
                    // A width of exactly 0dp is drawn as a one-pixel hairline rather than nothing.
                    // Any other width is rounded up to whole pixels.
                    val strokeWidth = if (Dp.areEqual(border.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil((cacheScope.getDensity() * border.width).toDouble()).toFloat()
                    }
                    val minDimension = Size.minDimension(cacheScope.params.getSize())
                    // The stroke is capped at half the smaller side, rounded up. For a 100x40 node
                    // a 3px stroke stays 3, but a 30px stroke becomes ceil(20) = 20.
                    val inset = Math.min(strokeWidth, ceil((minDimension / 2f).toDouble()).toFloat())
                    val halfInset = inset / 2f
                    // Packs halfInset into both 32-bit halves, x in the high half and y in the low
                    // half, giving the top-left of a stroke centered inside the node. With inset 3
                    // this is (1.5, 1.5).
                    val topLeft = (halfInset.toRawBits().toLong() shl 32) or (halfInset.toRawBits().toLong() and 0xffffffffL)
                    // Width and height come from the high and low halves of the packed node size
                    // and are each shrunk by the full inset. A 100x40 node with inset 3 gives a
                    // 97x37 border size.
                    val insetWidth = Float.fromBits((cacheScope.params.getSize() shr 32).toInt()) - inset
                    val insetHeight = Float.fromBits((cacheScope.params.getSize() and 0xffffffffL).toInt()) - inset
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    // Because inset is capped at ceil(minDimension / 2), filling happens only when
                    // that cap rounds up. A 41px smaller side with a wide stroke gives inset 21
                    // and 42 > 41, so it fills; a 40px side gives 40 > 40, which is false.
                    val doubleInset = inset * 2f
                    // When the stroke is wider than the shape, the whole shape is drawn filled.
                    val fillShape = doubleInset > Size.minDimension(cacheScope.params.getSize())
                    // The outline is created at the full node size, and its concrete kind selects
                    // one of the three drawing strategies below.
                    val outline = border.shape.createOutline(cacheScope.params.getSize(), cacheScope.params.getLayoutDirection(), cacheScope)
                    when (outline) {
                        is GenericOutline -> {
                            val brush = border.brush
                            val path = outline.path
                            if (fillShape) {
                                // When filling, the outline itself goes to the draw lambda with
                                // the brush, and no bitmap is built.
                                cacheScope.onDrawWithContent(PathDrawLambda(24, outline, brush))
                            } else {
                                val colorFilter: ColorFilter?
                                val config: Int
                                // A solid brush yields a color filter made from the same color at
                                // full alpha and requests config 1. Any other brush gets no filter
                                // and config 0. Both values feed the bitmap decision below.
                                if (brush is SolidColor) {
                                    val tint = Colors.withAlpha(1.0f, brush.color)
                                    colorFilter = ColorFilter(tint, 5)
                                    config = 1
                                } else {
                                    colorFilter = null
                                    config = 0
                                }
                                // The path's bounds set the bitmap size and origin. top and left
                                // are kept for the translation that moves those bounds to the
                                // bitmap's origin.
                                val bounds = path.getBounds()
                                val top = bounds.top
                                val left = bounds.left
                                // The cache, and its path, bitmap, canvas and draw scope, are each
                                // created lazily once per BorderNode and then reused. Each redraw
                                // resets them rather than reallocating.
                                if (border.cache == null) {
                                    border.cache = BorderCache()
                                }
                                val cache = border.cache!!
                                var borderPath = cache.path
                                if (borderPath == null) {
                                    borderPath = GraphicsUtils.newPath()
                                    cache.path = borderPath
                                }
                                borderPath.reset()
                                val rectLeft = bounds.left
                                val rectBottom = bounds.bottom
                                val rectRight = bounds.right
                                val rectTop = bounds.top
                                // NaN bounds are rejected through GraphicsUtils.throwIllegalState
                                // before the rectangle is added to the path.
                                if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                    GraphicsUtils.throwIllegalState("Invalid rectangle, make sure no value is NaN")
                                }
                                // The RectF is allocated once on the cached path and overwritten
                                // with the bounds each time. It is then added to the path as a
                                // counter-clockwise rectangle.
                                if (borderPath.rectF == null) {
                                    borderPath.rectF = RectF()
                                }
                                borderPath.rectF!!.set(rectLeft, rectTop, rectRight, rectBottom)
                                borderPath.internalPath.addRect(borderPath.rectF!!, Path.Direction.CCW)
                                // Cut the outline out of its bounding rectangle.
                                borderPath.op(borderPath, path, 0)
                                val bitmapRef = Ref.ObjectRef<ImageBitmap>()
                                // Each side of the bounds is rounded up to whole pixels, and the
                                // result is packed with width high and height low. Bounds 10.2
                                // wide and 5.5 tall give an 11x6 bitmap.
                                val bitmapWidth = ceil((bounds.right - left).toDouble()).toFloat().toInt()
                                val bitmapSize = (ceil((bounds.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or (bitmapWidth.toLong() shl 32)
                                val currentCache = border.cache!!
                                var imageBitmap = currentCache.imageBitmap
                                var canvas = currentCache.canvas
                                val currentConfig = if (imageBitmap != null) ImageConfig(imageBitmap.config()) else null
                                // configMatches is true when the cached bitmap's config value is
                                // 0. Otherwise it requires an existing bitmap whose config equals
                                // the requested config.
                                val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                    val currentConfig2 = if (imageBitmap != null) ImageConfig(imageBitmap.config()) else null
                                    currentConfig2 != null && config == currentConfig2.value
                                } else {
                                    true
                                }
                                // The cached bitmap is reused only while it is large enough and has a fitting config.
                                val canReuse = imageBitmap != null && canvas != null &&
                                    !(Float.fromBits((cacheScope.params.getSize() shr 32).toInt()) > imageBitmap.bitmap.width.toFloat()) &&
                                    !(Float.fromBits((cacheScope.params.getSize() and 0xffffffffL).toInt()) > imageBitmap.bitmap.height.toFloat()) &&
                                    configMatches
                                // Reuse compares the cached bitmap against the node size, while a
                                // new bitmap is sized from the path bounds. The new bitmap and its
                                // canvas are written back to the cache for later redraws.
                                if (!canReuse) {
                                    imageBitmap = Graphics.createImageBitmap((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config)
                                    currentCache.imageBitmap = imageBitmap
                                    canvas = Graphics.createCanvas(imageBitmap)
                                    currentCache.canvas = canvas
                                }
                                var drawScope = currentCache.drawScope
                                if (drawScope == null) {
                                    drawScope = CanvasDrawScope()
                                    currentCache.drawScope = drawScope
                                }
                                val drawContext = drawScope.drawContext
                                val drawParams = drawScope.drawParams
                                // The cached draw scope is pointed at the bitmap's canvas and
                                // size, using this node's density and layout direction. The
                                // previous four values are saved so they can be written back after
                                // drawing.
                                val imageSize = IntSizes.toSize(bitmapSize)
                                val layoutDirection = cacheScope.params.getLayoutDirection()
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = cacheScope
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = canvas!!
                                drawParams.size = imageSize
                                canvas.save()
                                // The bitmap is cleared with Colors.clearColor over its full size
                                // first, so pixels from an earlier draw into a reused bitmap do
                                // not remain.
                                DrawScope.drawRectWithDefaults(drawScope, Colors.clearColor, 0L, imageSize, 0.0f, null, null, 58)
                                // Translating by minus left and minus top moves the top-left of
                                // the path bounds to the bitmap origin. The outer finally block
                                // undoes this translation.
                                val translateX = -left
                                val translateY = -top
                                (drawContext.transform as DrawTransform).translate(translateX, translateY)
                                try {
                                    // The outline is stroked with a width of doubleInset, so the
                                    // stroke reaches inset pixels to each side of the path.
                                    DrawScope.drawPathWithDefaults(drawScope, outline.path, brush, 0.0f, Stroke(0, 0, doubleInset, 0.0f, 30), 52)
                                    val drawWidth = Float.fromBits((drawScope.getSize() shr 32).toInt())
                                    // The scale factors enlarge the cut-out path by one pixel
                                    // across the width and height of the draw area, scaled about
                                    // its center. For a 200px-wide area, scaleX is 201 / 200 =
                                    // 1.005.
                                    val scaleX = (drawWidth + 1f) / Float.fromBits((drawScope.getSize() shr 32).toInt())
                                    val scaleY = (Float.fromBits((drawScope.getSize() and 0xffffffffL).toInt()) + 1f) /
                                        Float.fromBits((drawScope.getSize() and 0xffffffffL).toInt())
                                    val center = drawScope.getCenter()
                                    val savedSize = drawContext.getSize()
                                    drawContext.getCanvas().save()
                                    try {
                                        (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                        // The cut-out path (the bounds minus the outline) is drawn
                                        // with the same brush under the scaled transform. Canvas
                                        // state and size are restored in the finally block.
                                        DrawScope.drawPathWithDefaults(drawScope, borderPath, brush, 0.0f, null, 28)
                                    } finally {
                                        drawContext.getCanvas().restore()
                                        drawContext.setSize(savedSize)
                                    }
                                } finally {
                                    (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                                }
                                // The canvas state and the saved draw parameters are restored,
                                // undoing the setup above.
                                canvas.restore()
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                // The finished bitmap travels through the ObjectRef to
                                // CachedBorderDrawLambda, together with the bounds, the packed
                                // bitmap size and the color filter chosen above.
                                imageBitmap!!.bitmap.prepareToDraw()
                                bitmapRef.element = imageBitmap
                                cacheScope.onDrawWithContent(CachedBorderDrawLambda(bounds, bitmapRef, bitmapSize, colorFilter))
                            }
                        }
                        is RoundedOutline -> {
                            val brush = border.brush
                            val roundRect = outline.roundRect
                            // A simple rounded rectangle skips path building. The lambda receives
                            // the top-left corner radius, the inset values, and the packed
                            // top-left and border size.
                            if (RoundRects.isSimple(roundRect)) {
                                val cornerRadius = roundRect.topLeftRadius
                                val stroke = Stroke(0, 0, inset, 0.0f, 30)
                                cacheScope.onDrawWithContent(RoundRectBorderDrawLambda(fillShape, brush, cornerRadius, halfInset, inset, topLeft, borderSize, stroke))
                            } else {
                                if (border.cache == null) {
                                    border.cache = BorderCache()
                                }
                                val cache = border.cache!!
                                var borderPath = cache.path
                                if (borderPath == null) {
                                    borderPath = GraphicsUtils.newPath()
                                    cache.path = borderPath
                                }
                                borderPath.reset()
                                // The cached path is reset and refilled with the full rounded
                                // rectangle on every redraw.
                                AndroidPath.addRoundRect(borderPath, roundRect)
                                if (!fillShape) {
                                    // Subtract the inner rounded rectangle, shrunk by the stroke width.
                                    val innerPath = GraphicsUtils.newPath()
                                    // The inner rectangle runs from (inset, inset) to (width -
                                    // inset, height - inset), and each corner radius is shrunk by
                                    // the inset. For a 100x40 shape with inset 3, that is (3, 3)
                                    // to (97, 37).
                                    val right = roundRect.getWidth() - inset
                                    val bottom = roundRect.getHeight() - inset
                                    val topLeftRadius = CornerRadii.shrink(inset, roundRect.topLeftRadius)
                                    val topRightRadius = CornerRadii.shrink(inset, roundRect.topRightRadius)
                                    val bottomLeftRadius = CornerRadii.shrink(inset, roundRect.bottomLeftRadius)
                                    val bottomRightRadius = CornerRadii.shrink(inset, roundRect.bottomRightRadius)
                                    AndroidPath.addRoundRect(innerPath, RoundRect(inset, inset, right, bottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                                    borderPath.op(borderPath, innerPath, 0)
                                }
                                // The same path draw lambda serves both the filled case and the
                                // ring case; only the path contents differ.
                                cacheScope.onDrawWithContent(PathDrawLambda(23, borderPath, brush))
                            }
                        }
                        else -> {
                            // RectangleOutline is the last accepted kind, and any other outline
                            // type throws.
                            if (outline !is RectangleOutline) {
                                throw NoWhenBranchMatchedException()
                            }
                            val brush = border.brush
                            // Filling covers the whole node from the origin. Stroking draws an
                            // inset-wide stroke centered on the rectangle at halfInset, so for a
                            // 100x40 node with inset 3 the stroke's outer edge meets the node's
                            // edges.
                            val rectTopLeft = if (fillShape) 0L else topLeft
                            val rectSize = if (fillShape) cacheScope.params.getSize() else borderSize
                            val style = if (fillShape) Fill.instance else Stroke(0, 0, inset, 0.0f, 30)
                            cacheScope.onDrawWithContent(RectBorderDrawLambda(brush, rectTopLeft, rectSize, style))
                        }
                    }
                } else {
                    // No border is prepared on this path; only DrawContentLambda(24) is
                    // registered.
                    cacheScope.onDrawWithContent(DrawContentLambda(24))
                }
            }
            13 -> {
                val found = receiver as Ref.BooleanRef
                val node = p1 as TraversableNode
                var hit = false
                // Once a match has been found, every later node also counts as a hit. Before that,
                // a node is a hit only if its G flag is set, and the ScrollableContainerNode cast
                // throws for any other node type.
                if (!found.element) {
                    if ((node as ScrollableContainerNode).G) {
                        hit = true
                    }
                } else {
                    hit = true
                }
                found.element = hit
                // The result is the negated flag, so it is true until the first hit and false from
                // then on.
                return !hit
            }
            14 -> {
                val scrollState = receiver as ScrollState
                val delta = p1 as Float
                val value = scrollState.value
                // The target position is the current integer value plus the scroll delta plus the
                // fractional remainder left by the previous call.
                val absolute = value.getIntValue() + delta + scrollState.accumulator
                val clamped = y0_2.r(absolute, 0.0f, scrollState.maxValue.getIntValue().toFloat())
                // inRange holds when y0_2.r returns the target unchanged. For value 10,
                // accumulator 0.3 and delta 5.4, the target is 15.7, consumed is 5.7 and rounds to
                // 6. The value becomes 16, and 5.4 is returned.
                val inRange = absolute == clamped
                val consumed = clamped - value.getIntValue()
                val rounded = Math.round(consumed)
                value.setIntValue(value.getIntValue() + rounded)
                // The fractional part is carried over to the next scroll.
                scrollState.accumulator = consumed - rounded
                // When y0_2.r changed the target, only the consumed amount is reported instead of
                // the full delta.
                return if (!inRange) consumed else delta
            }
            15 -> {
                val density = receiver as Density
                p1 as Float
                // Converts androidx.compose.material.a.a_4 to pixels using the receiver density.
                return density.toPx(androidx.compose.material.a.a_4)
            }
            16 -> {
                val job = receiver as Cancellable
                // The job is cancelled with a null cause, whatever Throwable arrives.
                val cause = p1 as Throwable?
                job.cancel(null)
                return Unit
            }
            else -> {
                // Runs for every kind other than 0 through 16. A Set-valued preference is kept
                // only if it holds today's key from store.dayKey, and it is then trimmed to just
                // that key; otherwise it is removed. Entries that are not sets, countKey included,
                // are left alone by the loop.
                val store = receiver as DailyUsageStore
                val preferences = p1 as MutablePreferences
                val countKey = DailyUsageStore.countKey
                var count = 0L
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as PreferencesKey
                        val value = entry.value as Set<*>
                        val today = store.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            // Only today's entry is kept in the set.
                            preferences.set(key, java.util.Set.of(today))
                            count += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                // countKey ends up holding how many sets contained today's key. With three sets,
                // two of which hold today, two are trimmed, one is removed and a count of 2 is
                // stored. With no matches, the key is removed instead of storing zero.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences.set(countKey, count)
                }
                return null
            }
        }
    }
}
