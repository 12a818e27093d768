/*
 * Creates a FrameLayout for a Context. In every mode it fills the parent's width, takes its height
 * from b_2.L applied to heightRatio and density, and uses the same gravity value. Mode 0 also logs
 * the formatted heightRatio through AppLogger. Mode 1 inflates view_admob_native into the frame.
 * Mode 2 and any other value return the bare frame.
 */
package app.ads3

import android.content.Context
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.AppLogger
import app.functions.l_2
import com.scores.schedule.stats.football.nfl.R
import androidx.compose.ui.unit.Density
import q3.f_2

class AdViewFactory(
    val heightRatio: Float,
    val density: Density,
    val mode: Int,
) : l_2<Context, Any?> {
    override fun invoke(context: Context): Any? {
        return when (mode) {
            0 -> FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    b_2.L(heightRatio, density),
                    49,
                )
            }.also { adView ->
                AppLogger.write(AppLogger.tagOf(adView), "** factory height=" + f_2.b(heightRatio))
            }
            1 -> FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    b_2.L(heightRatio, density),
                    49,
                )
                // Passing the frame as root attaches the inflated views as its children, which is
                // what lets AdSlotSync mode 0 read the first child as its native view.
                LayoutInflater.from(context).inflate(R.layout.view_admob_native, this)
            }
            2 -> FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    b_2.L(heightRatio, density),
                    49,
                )
            }
            else -> FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    b_2.L(heightRatio, density),
                    49,
                )
            }
        }
    }
}
