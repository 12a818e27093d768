package app.render

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import app.functions2.Counter
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeSource

/**
 * A [Painter] which cross-fades from one [Painter] to another over [duration].
 *
 * @param start the top (start) painter
 * @param end the bottom (end) painter
 * @param scale scale parameter used to determine the aspect ratio scaling to be used if the input
 * and output have different aspect ratios. This painter's intrinsic size will be the max of two input painters.
 * @param duration duration of the cross-fade.
 * @param reverse whether [start] fades out while [end] fades in; otherwise [start] stays at full alpha
 */
class CrossfadePainter(
    start: Painter?,
    private val end: Painter?,
    private val scale: ContentScale,
    private val duration: Duration,
    private val reverse: Boolean,
) : Painter() {
    private var wait:Counter = Counter(0)
    private var start: Painter? = start
    private val source = TimeSource.Monotonic
    private var startTimeMark: TimeSource.Monotonic.ValueTimeMark? = null
    private var done = false
    private var colorFilter: ColorFilter? = null
    private var alp: Float = 1f
    /**
     * Computed once at construction. A null painter counts as Size.Zero, and either side
     * Unspecified makes the result Unspecified. For example, 100x50 and 80x120 give 100x120.
     */
    override val intrinsicSize: Size = run {
        val startIntrinsicSize = start?.intrinsicSize ?: Size.Zero
        val endIntrinsicSize = end?.intrinsicSize ?: Size.Zero
        when {
            startIntrinsicSize == Size.Unspecified || endIntrinsicSize == Size.Unspecified -> Size.Unspecified
            else -> {
                val width = max(startIntrinsicSize.width, endIntrinsicSize.width)
                val height = max(startIntrinsicSize.height, endIntrinsicSize.height)
                Size(width, height)
            }
        }
    }

    override fun setAlpha(alpha: Float): Boolean {
        alp = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }


    override fun DrawScope.onDraw() {
        // If we've finished the transition, only draw [end].
        if (done) {
            drawPainter(end, alpha = alp)
            return
        }

        // The clock starts on the first draw, not at construction, so the fade begins when the
        // painter is first shown.
        val mark = startTimeMark ?: source.markNow().also { startTimeMark = it }
        // Fraction of the duration elapsed, e.g. 150ms of 300ms gives 0.5. It is clamped for
        // alpha, but done uses the unclamped value.
        var dt = (mark.elapsedNow() / duration).toFloat()
        val t = dt.coerceIn(0f,1f)
        var at = alp;
        // With reverse, start fades as end rises. At alp 1 and t 0.25, start draws at 0.75 and end
        // at 0.25.
        if(reverse) at = alp - alp * t;
        // We reached the end of the transition, draw the final frame and clear references.
        done = dt>=1f
        drawPainter(start, alpha = at)
        drawPainter(end, alpha = t * alp)
        if (done) {
            // Releases start after the final frame. Later draws take the done branch and paint
            // only end.
            this@CrossfadePainter.start = null
        } else {
            // Changing the counter state schedules the next frame.
            wait.value = wait.value+1;
        }
    }

    private fun DrawScope.drawPainter(painter: Painter?, alpha:Float) {
        // A null painter or a non-positive alpha draws nothing, which skips the faded-out start.
        if(painter==null || alpha<=0f) return
        val boundsSize = size
        val srcSize = painter.intrinsicSize
        val dstSize = if (srcSize.isUnspecified || srcSize.isEmpty() || boundsSize.isUnspecified || boundsSize.isEmpty()) {
            boundsSize
        } else {
            // Compute the output size that applies the given scaling strategy from [srcSize] to
            // [boundsSize].
            srcSize * scale.computeScaleFactor(srcSize, boundsSize)
        }

        when {
            boundsSize.isUnspecified || boundsSize.isEmpty() -> {
                // Without usable bounds, draw at the computed size without centering.
                painter.apply { draw(dstSize,alpha,this@CrossfadePainter.colorFilter) }
            }
            else -> {
                // Centers dstSize in the bounds. The offset goes negative when the content is
                // larger: bounds 100 and dst 140 give dx -20.
                val dx = (boundsSize.width - dstSize.width) / 2.0f
                val dy = (boundsSize.height - dstSize.height) / 2.0f
                drawContext.transform.inset(dx, dy, dx, dy)
                try {
                    painter.apply{ draw(dstSize,alpha,this@CrossfadePainter.colorFilter) }
                }
                finally {
                    // Undone in finally, so the shared transform is restored even if draw throws.
                    drawContext.transform.inset(-dx, -dy, -dx, -dy)
                }
            }
        }
    }
}
