/*
 * Wraps several unrelated callbacks in one Function1, where the constructor fixes caseId and three
 * captured values and invoke picks the branch. Each branch casts the captured values and the
 * argument to the types it expects. Case 0 advances a value animation by one frame and reports the
 * change. Case 1 builds a frame layout that hosts a WebView for ad content. Case 2 places an item
 * at an animated or fixed x. Case 3 feeds an animation frame into a scroll consumer up to a signed
 * limit. Any other id draws content and then a translated, rotated image. Case 1 returns its
 * layout and every other branch returns Unit.
 */
package app.compose.lambda

import android.content.Context
import android.support.v4.media.session.DimensionUtils
import android.webkit.WebView
import android.widget.FrameLayout
import ads2.AdFailedEvent
import ads.mediation.AdWebViewClient
import animation.AnimationFrame
import animation.FloatVector
import animnodes.SlideOffsetNode
import canvasstate.CanvasRestore
import drawing.DrawScopes
import graphics.BitmapImage
import graphics.PaintColorFilter
import lists.ListScrollConsumer
import app.util.AppLogger
import app.util.ErrorLogger
import nodes.NodeDrawScope
import placement.PlaceableItem
import placement.PlacementScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import units.ScreenDensity
import java.util.logging.Logger
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * Function adapter with a captured float, dispatching on [caseId].
 */
class MixedActionLambda : Function1<Any?, Any?> {

    /**
     * Picks the branch in invoke; any value other than 0 to 3 runs the image drawing branch.
     */
    val caseId: Int
    /**
     * Its meaning depends on the case: elapsed-time divisor in case 0, layout height in dp in case
     * 1, fallback x in case 2, signed limit in case 3, and x translation in the drawing branch.
     */
    val capturedFloat: Float
    val capturedFirst: Any?
    val capturedSecond: Any?

    constructor(float: Float, first: Any?, second: Any?, id: Int) {
        this.caseId = id
        this.capturedFloat = float
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * If the captured values or the argument do not match the types the chosen case expects, the
     * casts throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val state = capturedFirst as FlingState
                val onDelta = capturedSecond as Function1<Any?, Any?>
                val longValue = p1 as Long

                // Long.MIN_VALUE marks that no frame has been seen yet, so on the first frame the
                // elapsed time is zero.
                if (state.lastFrameTime == Long.MIN_VALUE) {
                    state.lastFrameTime = longValue
                }

                val current = state.value
                val currentVector = FloatVector(current)
                val interpolationFactor = capturedFloat
                val target = FlingState.targetVector
                // With a factor of 0 the play time is the whole duration, so the value jumps to
                // its end. Otherwise elapsed time is scaled, e.g. 16,000,000 ns since the last
                // frame with factor 2 gives a play time of 8,000,000.
                val playTime = if (interpolationFactor == 0.0f) {
                    state.spec.durationNanos(FloatVector(current), target, state.velocity)
                } else {
                    ((longValue - state.lastFrameTime) / interpolationFactor).roundToLong()
                }
                // The value and the velocity are both sampled from the same start vector and the
                // old velocity, so the velocity field is replaced only after the value has been
                // read.
                val newValue = (state.spec.valueAtNanos(playTime, currentVector, target, state.velocity) as FloatVector).value
                state.velocity = state.spec.velocityAtNanos(playTime, currentVector, target, state.velocity) as FloatVector
                state.lastFrameTime = longValue
                // The delta is old minus new; e.g. a value going from 100 to 60 reports 40.
                val delta = state.value - newValue
                state.value = newValue

                // The callback's result is discarded and the branch falls through to return Unit.
                onDelta.invoke(delta)
            }
            1 -> {
                val onAdEvent = capturedSecond as Function1<Any?, Any?>
                val context = p1 as Context

                val frameLayout = FrameLayout(context)
                val density: ScreenDensity = DimensionUtils.density(context)
                val height = DimensionUtils.dpToPx(capturedFloat, density)
                // Width -1 is MATCH_PARENT and gravity 49 is TOP or CENTER_HORIZONTAL, so the
                // layout fills the width at the captured dp height.
                frameLayout.layoutParams = FrameLayout.LayoutParams(-1, height, 49)

                // If creating or configuring the WebView throws, the error is logged, a failure
                // event is sent to the ad callback, and the empty layout is still returned.
                try {
                    val webView = WebView(context)
                    // The WebView height is fixed at 52 dp, whatever the captured layout height.
                    val webViewHeight = DimensionUtils.dpToPx(52f, DimensionUtils.density(context))
                    webView.layoutParams = FrameLayout.LayoutParams(-1, webViewHeight, 49)
                    webView.webViewClient = AdWebViewClient(onAdEvent, context)
                    frameLayout.addView(webView)
                } catch (t: Throwable) {
                    val logger: Logger = AppLogger.loggerFor(frameLayout)
                    ErrorLogger.record(t)
                    AppLogger.log(6, null, t, logger)
                    onAdEvent.invoke(AdFailedEvent("WebView not available"))
                }
                return frameLayout
            }
            2 -> {
                val placeable = capturedFirst as PlaceableItem
                val node = capturedSecond as SlideOffsetNode
                val scope = p1 as PlacementScope

                val offsetAnimation = node.offsetAnimation
                // A running offset animation takes priority over the captured fallback. toInt
                // truncates toward zero, e.g. 12.7 gives 12 and -3.9 gives -3.
                val x = (if (offsetAnimation != null) (offsetAnimation.currentValue() as Number).toFloat() else capturedFloat).toInt()
                PlacementScope.place(scope, placeable, x, 0)
            }
            3 -> {
                val consumed = capturedFirst as Ref.FloatRef
                val consumer: ScrollDeltaConsumer = capturedSecond as ListScrollConsumer
                val frame = p1 as AnimationFrame

                // With a positive limit the target is min(frame value, limit), and with a negative
                // limit it is max(frame value, limit). With a zero limit the target stays 0.
                // Example: with limit 50, a frame value of 80 gives 50 and a frame value of 30
                // gives 30.
                var limit = capturedFloat
                var target = 0.0f
                if (limit > 0.0f) {
                    val floatValue = (frame.valueState.value as Number).toFloat()
                    if (!(floatValue > limit)) {
                        limit = floatValue
                    }
                    target = limit
                } else if (limit < 0.0f) {
                    val floatValue = (frame.valueState.value as Number).toFloat()
                    if (!(floatValue < limit)) {
                        limit = floatValue
                    }
                    target = limit
                }

                // The consumed ref holds the running total already passed on, so only the
                // remainder up to the target is offered.
                val delta = target - consumed.element
                // The animation is cancelled if the consumer took a different amount than offered,
                // or if the target was clamped away from the frame value.
                if (delta != consumer.consume(delta) || target != (frame.valueState.value as Number).toFloat()) {
                    frame.cancelAnimation()
                }
                // The total advances by the full delta even when the consumer took less.
                consumed.element += delta
            }
            else -> {
                val translateX = capturedFloat
                val image = capturedFirst as BitmapImage
                val colorFilter = capturedSecond as PaintColorFilter?
                val scope = p1 as NodeDrawScope

                // Content is drawn first so the image lands on top of it.
                scope.drawContent()
                val drawContext = scope.canvasScope.drawContext
                val previousSize = drawContext.getSize()
                // The save is paired with the restore in finally, so the canvas state is restored
                // even if drawing throws.
                drawContext.getCanvas().save()

                try {
                    val transform = drawContext.transform as DrawTransform
                    transform.translate(translateX, 0.0f)
                    // Rotation is applied after the translation, so it happens in the translated
                    // coordinates.
                    transform.rotate(45.0f, 0L)
                    DrawScopes.drawImage(scope, image, 0L, colorFilter, 46)
                } finally {
                    CanvasRestore.restore(drawContext, previousSize)
                }
            }
        }
        return Unit
    }

    /**
     * Same fields as the first constructor, with the parameters in a different order.
     */
    constructor(first: Any?, float: Float, second: Function1<Any?, Any?>, id: Int) {
        this.caseId = id
        this.capturedFirst = first
        this.capturedFloat = float
        this.capturedSecond = second
    }

    /**
     * Used only for the placement branch, with the animated node and the fallback x.
     */
    constructor(first: PlaceableItem, second: SlideOffsetNode, float: Float) {
        this.caseId = 2
        this.capturedFirst = first
        this.capturedSecond = second
        this.capturedFloat = float
    }
}
