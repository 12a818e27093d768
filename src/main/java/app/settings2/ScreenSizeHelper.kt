/*
 * Measures the activity's window in dp, recomputing the metrics on every call.
 */
package app.settings2

import android.app.Activity
import androidx.window.layout.WindowMetricsCalculator
import kotlin.math.min

class ScreenSizeHelper(val activity: Activity) {

    val windowInfo = android.support.v4.media.session.b_2.b(activity)

    fun computeWindowMetrics() =
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)

    /**
     * For example, 1080x2340 px at density 2.625 is about 411x891 dp; the width fails the 600 dp
     * test, so the result is false.
     */
    fun isLargeScreen(): Boolean {
        val metrics = computeWindowMetrics()
        val heightDp = metrics.bounds.height().toFloat() / metrics.density
        val widthDp = metrics.bounds.width().toFloat() / metrics.density
        return heightDp > 480F && widthDp > 600F
    }

    /**
     * Returns the smaller side minus two cloud heights. For example, 411 dp with 40 dp clouds
     * gives 331, and the result can go negative.
     */
    fun getContentDimensionDp(cloudHeightDp: Float): Float {
        val metrics = computeWindowMetrics()
        val heightDp = metrics.bounds.height().toFloat() / metrics.density
        val widthDp = metrics.bounds.width().toFloat() / metrics.density
        return min(heightDp, widthDp) - cloudHeightDp * 2
    }
}
